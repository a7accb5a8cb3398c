package com.welveno.radio;

/**
 * Declares no members; nothing is defined inside this class.
 */
public final class R$layout {
}
