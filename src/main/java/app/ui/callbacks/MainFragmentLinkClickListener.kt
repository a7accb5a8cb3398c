/*
 * Click callback that opens one of three fixed web pages through the fragment, picked by kind.
 */
package app.ui.callbacks

import android.view.View
import com.welveno.radio.ui.main.MainFragment

/**
 * MainFragment 中三个外部网页链接的点击回调。
 */
class MainFragmentLinkClickListener(
    private val fragment: MainFragment,
    private val kind: Int,
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        // Kinds 0 and 1 pick the first two pages; any other value, negative included, opens the
        // third.
        when (kind) {
            0 -> fragment.openBrowser("https://www.ximalaya.com/radio/")
            1 -> fragment.openBrowser("https://www.ximalaya.com/category/")
            else -> fragment.openBrowser("https://www.radio.cn/pc-portal/home/index.html")
        }
    }
}
