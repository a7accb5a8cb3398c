/*
 * Drops the stored ad and leaves AdState's flags untouched.
 */
package ads

import kotlin.jvm.internal.Lambda

/**
 * 清除 AdState 中保存的广告。
 */
class ClearAdStateLambda(private val adState: AdState) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        adState.ad = null
    }
}
