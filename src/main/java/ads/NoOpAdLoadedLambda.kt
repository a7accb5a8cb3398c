package ads

import adsdk.Ad
import kotlin.jvm.internal.Lambda

/**
 * 不做任何操作的广告回调。
 */
object NoOpAdLoadedLambda : Lambda<Unit>(1), Function1<Ad, Unit> {
    /**
     * Empty body: the loaded ad is ignored and nothing is stored.
     */
    override fun invoke(ad: Ad) {}

    /** `NoOpAdLoadedLambda()` (BaseListAdAdapter's call form) gives this same callback. */
    operator fun invoke(): NoOpAdLoadedLambda = this
}
