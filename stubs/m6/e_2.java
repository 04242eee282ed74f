/*
 * Stand-in for the Kotlin runtime's lazy sequence.
 */
package m6;

import java.util.Iterator;

public interface e_2<T> extends Iterable<T> {
    @Override
    Iterator<T> iterator();
}
