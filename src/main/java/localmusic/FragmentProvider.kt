package localmusic

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * 返回所持有的 Fragment。
 */
class FragmentProvider(private val fragment: Fragment, kind: Int) : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Returns the held fragment, which FragmentViewModelLambda uses as its ViewModelStoreOwner.
     */
    override fun invoke(): Fragment = fragment
}
