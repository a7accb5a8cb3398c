// Stand-in for the maker's ad SDK local cache (com.welveno.android.ad): keeps the user's privacy
// consent in the MMKV store, so it survives a restart.
package com.welveno.android.ad.repository.localcache

import com.tencent.mmkv.MMKV

object AdLocalCache {
    private const val KEY_PRIVACY_AGREE = "KEY_AD_PRIVACY_AGREE"

    private var store: MMKV? = null

    /** Needs MMKV.initialize first (App.onCreate does it just before). */
    @JvmStatic
    fun init() {
        store = MMKV.defaultMMKV()
    }

    private fun store(): MMKV = store ?: MMKV.defaultMMKV().also { store = it }

    @JvmStatic
    fun isPrivacyAgree(): Boolean = store().decodeBool(KEY_PRIVACY_AGREE, false)

    @JvmStatic
    fun setPrivacyAgree(agree: Boolean) {
        store().encode(KEY_PRIVACY_AGREE, agree)
    }
}
