/*
 * Turns a plain Comparator into an OrderingBase. compare, equals, hashCode and toString are all
 * passed to the wrapped comparator, so two wrappers are equal exactly when their wrapped
 * comparators are equal.
 */
package app.collect;

import java.io.Serializable;
import java.util.Comparator;

public final class WrappedComparator extends OrderingBase implements Serializable {
    public final Comparator comparator;

    public WrappedComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Null arguments are handled, or rejected, only by the wrapped comparator.
        return comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof WrappedComparator) {
            // Compares the wrapped comparators, keeping equals consistent with hashCode.
            return comparator.equals(((WrappedComparator) other).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
