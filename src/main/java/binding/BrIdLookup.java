/*
 * A static table with capacity 1 holding a single entry; any other id reads back null from
 * SparseArray.get.
 */
package binding;

import android.util.SparseArray;

/**
 * BR id to name, read by DataBinderMapperImpl.convertBrIdToString. No layout declares a variable,
 * so the only id is 0, "_all".
 */
public class BrIdLookup {
    public static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
        keys.put(0, "_all");
    }
}
