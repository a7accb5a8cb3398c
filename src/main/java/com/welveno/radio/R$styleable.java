package com.welveno.radio;

/**
 * Holds one public static array that contains a single attribute resource id.
 */
public final class R$styleable {
    public static final int[] attrIds = {2130904625};
}
