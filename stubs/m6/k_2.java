/*
 * Stand-in for the Kotlin runtime's mapped sequence.
 */
package m6;

import java.util.Iterator;
import java.util.function.Function;

public class k_2<T, R> implements e_2<R> {
    private final e_2<T> source;
    private final Function<? super T, ? extends R> map;

    public k_2(e_2<T> source, Function<? super T, ? extends R> map) {
        this.source = source;
        this.map = map;
    }

    @Override
    public Iterator<R> iterator() {
        Iterator<T> items = source.iterator();
        return new Iterator<R>() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public R next() {
                return map.apply(items.next());
            }
        };
    }
}
