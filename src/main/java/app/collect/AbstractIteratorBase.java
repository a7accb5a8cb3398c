/*
 * A base for read-only iterators: subclasses supply hasNext and next, and remove is final here.
 */
package app.collect;

import java.util.Iterator;

/**
 * An iterator that cannot remove: remove always throws UnsupportedOperationException.
 */
public abstract class AbstractIteratorBase implements Iterator {
    protected AbstractIteratorBase() {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
