/*
 * Contract for a map whose keys each hold a collection of values, with boolean results from put
 * and remove.
 */
package app.collect;

import java.util.Collection;
import java.util.Map;

public interface MultiValueMap {
    void clear();

    boolean put(Object key, Object value);

    boolean remove(Object key, Object value);

    int size();

    Map asMap();

    Collection get(Object key);

    Collection values();
}
