/*
 * Carries a shared int counter, an item list and a mode together as a Callback.
 */
package app.channel

import callback.Callback
import kotlin.jvm.internal.Ref

class ChannelBundle(
    val counter: Ref.IntRef,
    val items: ArrayList<*>,
    val mode: Int
) : Callback
