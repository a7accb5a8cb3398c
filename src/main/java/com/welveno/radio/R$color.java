package com.welveno.radio;

/**
 * Empty class with no fields, methods or nested types declared.
 */
public final class R$color {
}
