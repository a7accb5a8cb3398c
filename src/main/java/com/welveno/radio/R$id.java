package com.welveno.radio;

/**
 * Empty class; it holds no resource ids or other members.
 */
public final class R$id {
}
