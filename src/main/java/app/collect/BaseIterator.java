/*
 * A delegating iterator base. Subclasses may override next to change elements, while hasNext and
 * remove are final and always delegate.
 */
package app.collect;

import java.util.Iterator;

/**
 * Hands every call on to the iterator it wraps.
 */
public abstract class BaseIterator implements Iterator {
    public final Iterator backingIterator;

    protected BaseIterator(Iterator backingIterator) {
        // A null iterator fails here, at construction, rather than on first use.
        if (backingIterator == null) {
            throw new NullPointerException();
        }
        this.backingIterator = backingIterator;
    }

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public Object next() {
        return backingIterator.next();
    }

    @Override
    public final void remove() {
        backingIterator.remove();
    }
}
