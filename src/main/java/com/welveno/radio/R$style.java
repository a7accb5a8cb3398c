package com.welveno.radio;

/**
 * Declares no members; the class holds nothing at all.
 */
public final class R$style {
}
