/*
 * Reads and writes typed settings in one MMKV store, which MmkvInstanceSupplier.sixthProvider
 * creates lazily on first use. getSetting and putSetting choose the MMKV call from the runtime
 * type of the value and support String, Integer, Boolean and Long. The other accessors forward to
 * these two.
 */
package app.dialogs;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MmkvSettings {
    /**
     * Lazy defers all MMKV work until getMmkv is first called, and later calls reuse the same
     * instance.
     */
    public static final Lazy mmkvLazy = LazyKt.lazy(MmkvInstanceSupplier.sixthProvider);

    /** Another name for mmkvLazy. */
    public static final Lazy storeLazy = mmkvLazy;

    /**
     * The default picks the decode method and is returned when the key is absent. For example,
     * getSetting(5, "k") uses decodeInt and returns an Integer, while a Float or null default
     * returns null without reading.
     */
    public static Object getSetting(Object defaultValue,
        String key) {
        if (defaultValue instanceof String) {
            return getMmkv().decodeString(key, (String) defaultValue);
        }

        if (defaultValue instanceof Integer) {
            var intValue = getMmkv().decodeInt(key, ((Number) defaultValue).intValue());
            return Integer.valueOf(intValue);
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(getMmkv().decodeBool(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(getMmkv().decodeLong(key, ((Number) defaultValue).longValue()));
        }
        return null;
    }

    public static MMKV getMmkv() {
        return (MMKV) mmkvLazy.getValue();
    }

    /**
     * A value of any other type, or null, is dropped without writing anything.
     */
    public static void putSetting(Object value,
        String key) {
        if (value instanceof String) {
            getMmkv().encode(key, (String) value);
        } else if (value instanceof Integer) {
            getMmkv().encode(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            getMmkv().encode(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            getMmkv().encode(key, ((Number) value).longValue());
        }
    }
    // Other names callers use for the same store: get/put (SpUtils, App) and the typed puts (KvStore).
    public static Object get(Object defaultValue, String key) {
        return getSetting(defaultValue, key);
    }

    public static void put(Object value, String key) {
        putSetting(value, key);
    }

    public static void putBoolean(boolean value, String key) {
        putSetting(value, key);
    }

    public static void putString(String value, String key) {
        putSetting(value, key);
    }

    public static void putLong(long value, String key) {
        putSetting(value, key);
    }
}
