package com.welveno.radio;

/**
 * Empty class body with no fields or methods declared here.
 */
public final class R$string {
}
