/*
 * A plain mutable envelope; fields left unfilled keep code 0, with msg and data null.
 */
package com.welveno.android.repository.network.api;

/**
 * The server's reply envelope: a status code, a message and the typed payload.
 */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
