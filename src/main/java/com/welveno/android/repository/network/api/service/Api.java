/*
 * Declares form-encoded POST endpoints that Retrofit turns into HTTP calls, written as Kotlin
 * suspend functions that take a string map and a Continuation. Every method has the same shape:
 * the map becomes the url-encoded request body, and the reply comes back wrapped in an ApiResponse
 * typed for that endpoint. Login, customer and order calls use root-relative paths, while the time
 * call names a full URL of its own.
 */
package com.welveno.android.repository.network.api.service;

import com.welveno.android.repository.network.api.ApiResponse;
import com.welveno.android.repository.network.api.model.CreateOrderResponse;
import com.welveno.android.repository.network.api.model.PaymentOrderResponse;
import com.welveno.android.repository.network.api.model.UserAssetInfoResponse;
import com.welveno.android.repository.network.api.model.UserInfoResponse;
import com.welveno.android.repository.network.api.model.VipListResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    /**
     * Each method returns Object because a suspend function seen from Java returns either its
     * result or the coroutine suspension marker; Kotlin callers receive the ApiResponse directly.
     */
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    Object doRegisterTourist(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/login/doWechatLogin")
    Object doWechatLogin(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    Object doMobileLogin(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/login/doLoginOut")
    Object doLoginOut(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    /**
     * The payload type is left open here, so a caller can only use the response data after casting
     * it.
     */
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    Object sendMobileCode(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<? extends Object>> continuation);

    @FormUrlEncoded
    @POST("/customer/info")
    Object getUserInfo(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/customer/asset")
    Object getUserAssetInfo(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<UserAssetInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/order/vipList")
    Object getVipList(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<VipListResponse>> continuation);

    @FormUrlEncoded
    @POST("/order/create")
    Object createOrder(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<CreateOrderResponse>> continuation);

    @FormUrlEncoded
    @POST("/order/payment")
    Object paymentOrder(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<PaymentOrderResponse>> continuation);

    /**
     * An absolute URL replaces the Retrofit base URL for this call alone, while the leading-slash
     * paths above resolve against the base URL's host root and drop any path the base URL has.
     */
    @FormUrlEncoded
    @POST("https://report-api.service.example/currentTime")
    Object getServiceAlignTime(@FieldMap HashMap<String, String> hashMap, Continuation<? super ApiResponse<String>> continuation);
}
