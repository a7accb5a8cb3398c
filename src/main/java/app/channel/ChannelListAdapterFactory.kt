/*
 * A singleton function object that builds a new ChannelListAdapter on every call.
 */
package app.channel

import com.welveno.radio.ui.mychannel.adapter.ChannelListAdapter

object ChannelListAdapterFactory : () -> ChannelListAdapter {
    override fun invoke() = ChannelListAdapter()
}
