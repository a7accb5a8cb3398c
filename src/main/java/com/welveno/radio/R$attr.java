package com.welveno.radio;

/**
 * Declares no members; this class body is empty too.
 */
public final class R$attr {
}
