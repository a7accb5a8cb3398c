package app.dialogs;

import com.tencent.mmkv.MMKV;

import core.LazyValue;
import util.LazyUtils;

public abstract class MmkvSettings {
    /**
     * The MMKV instance is created on the first getMmkv() call, not when the class loads.
     */
    public static final LazyValue mmkvLazy = LazyUtils.lazyOf(MmkvInstanceSupplier.sixthProvider);

    /**
     * The runtime type of defaultValue picks the typed read. Any other type, such as Float,
     * returns null without reading anything.
     */
    public static Object getSetting(Object defaultValue,
        String key) {
        com.bumptech.glide.e.F(defaultValue, "defaultValue");
        if (defaultValue instanceof String) {
            var h = getMmkv().h(key, (String) defaultValue);
            return h;
        }

        if (defaultValue instanceof Integer) {
            var d = getMmkv().d(((Number) defaultValue).intValue(), key);
            return Integer.valueOf(d);
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(getMmkv().b(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(getMmkv().e(((Number) defaultValue).longValue(), key));
        }
        return null;
    }

    public static MMKV getMmkv() {
        return (MMKV) mmkvLazy.getValue();
    }

    /**
     * Values that are not String, Integer, Boolean or Long are ignored, and nothing is stored for
     * them.
     */
    public static void putSetting(Object value,
        String key) {
        com.bumptech.glide.e.F(value, "value");
        if (value instanceof String) {
            getMmkv().n(key, (String) value);
        } else if (value instanceof Integer) {
            getMmkv().k(((Number) value).intValue(), key);
        } else if (value instanceof Boolean) {
            getMmkv().o(key, (Boolean) value);
        } else if (value instanceof Long) {
            getMmkv().l(((Number) value).longValue(), key);
        }
    }
}
