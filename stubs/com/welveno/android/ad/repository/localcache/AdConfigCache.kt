// Stand-in for the maker's ad SDK config cache (com.welveno.android.ad): answers from the MMKV
// store what the ad server's config once wrote there. No ad server is reached in this build, so
// the business id stays empty and the blacklist flag false until something stores them.
package com.welveno.android.ad.repository.localcache

import com.tencent.mmkv.MMKV

object AdConfigCache {
    private const val KEY_BUSINESS_ID = "KEY_AD_BUSINESS_ID"
    private const val KEY_IS_BLACK = "KEY_AD_IS_BLACK"

    @JvmStatic
    fun getBusinessId(): String = MMKV.defaultMMKV().decodeString(KEY_BUSINESS_ID, "") ?: ""

    @JvmStatic
    fun isBlack(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_IS_BLACK, false)
}
