package com.welveno.radio;

/**
 * Empty class; it declares no fields, methods or nested types.
 */
public final class R$xml {
}
