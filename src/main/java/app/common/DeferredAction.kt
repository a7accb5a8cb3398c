/*
 * A function object with no arguments; each invoke calls showResult on the sound-line test
 * fragment it holds.
 */
package app.common

import com.welveno.radio.ui.main.SoundLineTestFragment

/** Kind 8: after the ad, the sound-line test shows its result. */
@Suppress("UNUSED_PARAMETER")
class DeferredAction(private val fragment: SoundLineTestFragment, kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.showResult()
    }
}
