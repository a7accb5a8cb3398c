/*
 * A Koin component that lazily builds the bundle handed to the ad SDK and a background scope. The
 * scope pairs SupervisorJob with Dispatchers.IO, so one failed child does not cancel its siblings.
 * The previous default handler is captured when this object is constructed. If this instance is
 * installed as the default handler after that, it still passes exceptions on to the earlier
 * handler.
 */
package environment

import android.content.Context
import app.adsdk.LocalRepositoryFactory
import com.welveno.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import provider.ChannelProvider
import timber.log.Timber

/**
 * What the app hands the ad SDK at start-up, its own background scope, and the crash catcher:
 * an uncaught exception is logged and then passed on to the handler that was in place before.
 */
class AppEnvironment(private val context: Context) : Thread.UncaughtExceptionHandler, KoinComponent {

    /** No ad server and no statistics service are configured in this build: those two stay null. */
    class Dependencies(
        val adApi: Lazy<Any?>,
        val adRepository: Lazy<Any?>,
        val channelProvider: Lazy<ChannelProvider>,
        val statistics: Lazy<Any?>,
        val adCache: Lazy<Any?>,
        val appInfo: Any?,
    )

    val dependencies: Lazy<Dependencies> = lazy {
        /**
         * inject is itself lazy, so the ChannelProvider is looked up in Koin only when
         * channelProvider.value is first read.
         */
        Dependencies(
            adApi = lazyOf(null),
            adRepository = lazy(LocalRepositoryFactory),
            channelProvider = inject<ChannelProvider>(),
            statistics = lazyOf(null),
            adCache = lazyOf(AdLocalCache),
            appInfo = context.applicationInfo,
        )
    }

    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in thread %s", thread.name)
        previousHandler?.uncaughtException(thread, throwable)
    }
}
