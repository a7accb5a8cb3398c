package com.welveno.android.repository.network.api.service;

import com.welveno.android.repository.network.api.ApiResponse;
import com.welveno.android.repository.network.api.model.CreateOrderResponse;
import com.welveno.android.repository.network.api.model.PaymentOrderResponse;
import com.welveno.android.repository.network.api.model.UserAssetInfoResponse;
import com.welveno.android.repository.network.api.model.UserInfoResponse;
import com.welveno.android.repository.network.api.model.VipListResponse;

import java.util.HashMap;

import ta.d;
import ta.e;
import ta.o_2;

/**
 * Every call sends its parameters as a map of string pairs and completes through the continuation
 * with an ApiResponse wrapping the typed model.
 */
public interface Api {
    @e
    @o_2("/login/doRegisterTourist")
    Object doRegisterTourist(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<UserInfoResponse>> continuation);

    @e
    @o_2("/login/doWechatLogin")
    Object doWechatLogin(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<UserInfoResponse>> continuation);

    @e
    @o_2("/login/doMobileLogin")
    Object doMobileLogin(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<UserInfoResponse>> continuation);

    @e
    @o_2("/login/doLoginOut")
    Object doLoginOut(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<UserInfoResponse>> continuation);

    /**
     * Only this call leaves the response body untyped, accepting any Object.
     */
    @e
    @o_2("/login/sendMobileCode")
    Object sendMobileCode(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<? extends Object>> continuation);

    @e
    @o_2("/customer/info")
    Object getUserInfo(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<UserInfoResponse>> continuation);

    @e
    @o_2("/customer/asset")
    Object getUserAssetInfo(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<UserAssetInfoResponse>> continuation);

    @e
    @o_2("/order/vipList")
    Object getVipList(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<VipListResponse>> continuation);

    @e
    @o_2("/order/create")
    Object createOrder(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<CreateOrderResponse>> continuation);

    @e
    @o_2("/order/payment")
    Object paymentOrder(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<PaymentOrderResponse>> continuation);

    /**
     * Unlike the other entries, this one names a full URL rather than a path, and its payload is a
     * plain String.
     */
    @e
    @o_2("https://report-api.service.example/currentTime")
    Object getServiceAlignTime(@d HashMap<String, String> hashMap, s7.e<? super ApiResponse<String>> continuation);
}
