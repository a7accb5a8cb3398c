/*
 * Runs the follow-up to an ad shown on the My Channel page. Types 1 to 3 open one of three fixed
 * web pages through the fragment's browser helper, and any other type returns the fragment-scoped
 * PlayerViewModel.
 */
package app.channel.actions

import androidx.lifecycle.ViewModelProvider
import com.welveno.radio.ui.mychannel.MyChannelFragment
import snow.player.lifecycle.PlayerViewModel

class MyChannelPageLambda(private val fragment: MyChannelFragment, private val type: Int) :
    Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (type) {
            1, 2, 3 -> openSite()
            else -> viewModel()
        }
    }

    private fun openSite(): Unit {
        when (type) {
            1 -> MyChannelFragment.openBrowser(fragment, "https://www.ximalaya.com/radio/")
            2 -> MyChannelFragment.openBrowser(fragment, "https://www.ximalaya.com/category/")
            else -> MyChannelFragment.openBrowser(fragment, "https://www.radio.cn/pc-portal/home/index.html")
        }
    }

    private fun viewModel(): PlayerViewModel {
        // Keyed on the fragment, this returns the same instance on each call while the fragment's
        // view model store lives.
        return ViewModelProvider(fragment).get(PlayerViewModel::class.java)
    }
}
