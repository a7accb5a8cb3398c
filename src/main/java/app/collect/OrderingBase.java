/*
 * A stateless abstract base; its protected constructor lets only subclasses create instances.
 */
package app.collect;

import java.util.Comparator;

/**
 * A comparator used as an ordering; subclasses supply compare.
 */
public abstract class OrderingBase implements Comparator {
    protected OrderingBase() {
    }
}
