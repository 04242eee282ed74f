/*
 * Stand-in for the Kotlin runtime's iterator over a sequence without nulls.
 */
package m6;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class c_2$a implements Iterator<Object> {
    private final Iterator<?> items;
    private Object nextItem;

    public c_2$a(c_2<?> sequence) {
        items = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (nextItem == null && items.hasNext()) {
            nextItem = items.next();
        }
        return nextItem != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextItem = null;
        return result;
    }
}
