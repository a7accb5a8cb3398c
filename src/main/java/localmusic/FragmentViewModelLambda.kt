/*
 * Produces the view model a fragment asks for. invoke hands straight to createViewModel, which
 * branches on kind; each branch reads the owner from ownerProducer, takes that owner's
 * ViewModelStore, the fragment's creation extras and the fragment's Koin scope, and has Koin
 * resolve LocalMusicViewModel or MyChannelViewModel into that store. Nothing is cached here, so
 * repeat calls rely on the store to return the instance it already holds.
 */
package localmusic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.scope.Scope

/**
 * 按 kind 创建 ViewModel：
 *  - kind 0：`LocalMusicViewModel`；
 *  - 其它：`MyChannelViewModel`。
 * ViewModelStore 取自 ownerProducer 提供的 owner。
 */
class FragmentViewModelLambda(
    private val fragment: Fragment,
    ownerProducer: FragmentProvider,
    private val kind: Int,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * Kept as a plain Function0, so invoke returns an untyped owner that each branch casts to
     * ViewModelStoreOwner.
     */
    private val ownerProducer: Function0<Any?> = ownerProducer

    /**
     * Every kind other than 0, including negative values, yields MyChannelViewModel.
     */
    fun createViewModel(): ViewModel {
        when (kind) {
            0 -> {
                // The owner is fetched on each call and must be a ViewModelStoreOwner, or the cast
                // throws.
                val viewModelStore: ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
                // Creation extras always come from this fragment, even when the store belongs to
                // another owner.
                val extras: CreationExtras = fragment.defaultViewModelCreationExtras
                // Koin resolves the view model's own dependencies from the fragment's scope.
                val scope: Scope = fragment.getKoinScope()
                // Passing the store means a second call with the same owner gets the instance
                // already in that store rather than a new one.
                return resolveViewModel(LocalMusicViewModel::class, viewModelStore, extras = extras, scope = scope)
            }

            else -> {
                // Same steps as kind 0 with another class, so one owner's store can hold one
                // instance of each.
                val viewModelStore: ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras: CreationExtras = fragment.defaultViewModelCreationExtras
                val scope: Scope = fragment.getKoinScope()
                return resolveViewModel(MyChannelViewModel::class, viewModelStore, extras = extras, scope = scope)
            }
        }
    }

    /**
     * Both branches delegate the same way; createViewModel picks the ViewModel class from kind.
     */
    override fun invoke(): ViewModel {
        when (kind) {
            0 -> return createViewModel()
            else -> return createViewModel()
        }
    }
}
