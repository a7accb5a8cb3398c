package com.welveno.android.repository.network.api.model;

/**
 * Payload of the matching Api call (no screen reads its fields).
 */
public class CreateOrderResponse {
}
