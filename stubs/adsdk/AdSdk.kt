// Stand-in for the maker's ad SDK entry point (adsdk.AdSdk): holds the context and configuration
// App gives it and its coroutine scope. It shows no splash ad and tracks nothing, so its lifecycle
// callbacks do nothing.
package adsdk

import adconfig.AdSdkConfig
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AdSdk {
    lateinit var context: Context

    var config: AdSdkConfig? = null

    fun requireConfig(): AdSdkConfig = config ?: throw IllegalStateException("AdSdk config is not set.")

    val scopeLazy: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    private val splashAdManager: Application.ActivityLifecycleCallbacks = NoAdLifecycleCallbacks()

    /** Warm-start splash ads: none in this build. */
    fun splashAdManager(): Application.ActivityLifecycleCallbacks = splashAdManager

    val lifecycleTrackerLazy: Lazy<Application.ActivityLifecycleCallbacks> = lazy { NoAdLifecycleCallbacks() }

    private class NoAdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
