package app.collect;

import java.util.Collection;
import java.util.Map;

/**
 * Maps a key to a collection of values, which get returns.
 */
public interface MultiValueMap {
    void clear();

    boolean put(Object obj, Object obj2);

    boolean remove(Object obj, Object obj2);

    int size();

    Map asMap();

    Collection get(Object obj);

    Collection values();
}
