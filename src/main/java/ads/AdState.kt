/*
 * A plain mutable record: nativeAd starts null and the four flags start false, and callers set
 * each flag on its own.
 */
package ads

import adsdk.Ad

/**
 * One ad slot in a list (BaseListAdAdapter): the ad the SDK loaded into it and the slot's load
 * state.
 */
class AdState {
    var nativeAd: Ad? = null

    /** The lambdas' name for [nativeAd]. */
    var ad: Ad?
        get() = nativeAd
        set(value) {
            // Writing ad writes nativeAd, so both names always read the same ad.
            nativeAd = value
        }

    var isLoading: Boolean = false
    var isLoaded: Boolean = false
    var isFailed: Boolean = false
    var isClosed: Boolean = false
}
