/*
 * Concrete BaseIterator over a supplied iterator, adding nothing of its own.
 */
package app.collect;

import java.util.Iterator;

public final class IteratorWrapper extends BaseIterator {
    public IteratorWrapper(Iterator backingIterator) {
        super(backingIterator);
    }
}
