package com.welveno.radio;

/**
 * Declares no members; the class body is empty.
 */
public final class R$anim {
}
