/*
 * Read-only two-way list iterator whose subclasses only supply elementAt. index is a cursor
 * between elements, ranging from 0 to size. next reads at the cursor and then advances, and
 * previous steps back and then reads. add and set always throw UnsupportedOperationException.
 */
package app.collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import util.IoUtils;

public abstract class IndexedListIterator extends AbstractIteratorBase implements ListIterator {
    public final int size;
    public int index;

    public abstract Object elementAt(int position);

    public IndexedListIterator(int size, int index) {
        super();
        IoUtils.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example with size 3 and index 0: returns elementAt(0) and leaves index at 1.
        int current = index;
        this.index = current + 1;
        return elementAt(current);
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // From index 2, previous sets index to 1 and returns elementAt(1), the same element the
        // last next call returned.
        int current = index - 1;
        this.index = current;
        return elementAt(current);
    }

    public final void rejectAdd(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        rejectAdd(element);
        // rejectAdd always throws, so this line is never reached.
        throw null;
    }

    public final void rejectSet(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        rejectSet(element);
        throw null;
    }
}
