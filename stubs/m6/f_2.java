/*
 * Stand-in for the Kotlin runtime's sequence builders.
 */
package m6;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;

public class f_2 {
    /** seed, next(seed), next(next(seed)), ... up to the first null. */
    public static <T> e_2<T> r(T seed, Function<? super T, ? extends T> next) {
        return () -> new Iterator<T>() {
            private T item = seed;

            @Override
            public boolean hasNext() {
                return item != null;
            }

            @Override
            public T next() {
                if (item == null) {
                    throw new NoSuchElementException();
                }
                T result = item;
                item = next.apply(item);
                return result;
            }
        };
    }
}
