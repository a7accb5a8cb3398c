package com.welveno.radio;

/**
 * Declares no members at all; the class body stays empty.
 */
public final class R$drawable {
}
