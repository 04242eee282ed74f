/*
 * Stand-in for the Kotlin runtime's sequence without nulls; its iterator is c_2$a.
 */
package m6;

import java.util.Iterator;

public class c_2<T> implements e_2<T> {
    final e_2<T> source;

    public c_2(e_2<T> source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<T> iterator() {
        return (Iterator<T>) new c_2$a(this);
    }
}
