/*
 * Sets up the process when Android creates the application: it starts Koin, builds an AdSdkConfig
 * from the environment's dependencies and stores it in AdSdk before any ad job is launched. Native
 * libraries, Timber logging, Umeng pre-init, MMKV, a network callback and the ad coroutines
 * follow. After them come the default exception handler, the Room database and the teenage-mode
 * manager. Global holders are checked for null or an initialized flag, so each is set up only
 * once. The order matters: appEnvironment is first read after startKoin, and teenage-mode settings
 * are read only after MMKV.initialize.
 */
package com.welveno.radio

import activity.ActivityStack
import adconfig.AdSdkConfig
import adsdk.AdSdk
import adsdk.ConfigJob
import adsdk.PostInitJob
import adsdk.PreloadJob
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.apkchannel.ApkChannelReader
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.sysinfo.CpuDataNativeProvider
import com.welveno.radio.database.RadioDatabase
import com.welveno.radio.teenage.TeenageModeManager
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.umeng.commonsdk.UMConfigure
import db.DatabaseHelper
import di.AppModules
import environment.AppEnvironment
import environment.EnvironmentJob
import injection.InstanceProvider
import logging.NetworkUtils
import logging.SdkLog
import app.dialogs.ChannelReaderHolder
import app.dialogs.MmkvSettings
import teenmode.TeenageModeHolder
import app.teenage.TeenageModeLoadCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import provider.ChannelProvider
import timber.log.Timber
import viewmodel.ViewModelInitializer

class App : Application(), KoinComponent {
    /**
     * Resolved on first access under a lock; onCreate first reads it only after startKoin has run.
     */
    private val appEnvironment: AppEnvironment by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceProvider(this, 11))

    private val channelProvider: ChannelProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceProvider(this, 12))

    /**
     * Returns the instance that startKoin registers globally; calling it before startKoin throws
     * IllegalStateException.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun onCreate() {
        super.onCreate()
        val modules = AppModules(this, 5)
        // 启动 Koin
        startKoin(modules)
        val environment = appEnvironment

        // 注册 Activity 栈
        if (ActivityStack.instance == null) {
            val activityStack = ActivityStack()
            activityStack.activities = java.util.Stack()
            activityStack.current = null
            ActivityStack.instance = activityStack
            registerActivityLifecycleCallbacks(activityStack)
        }

        val dependencies = environment.dependencies.value
        // The last argument is true only when the APK channel string equals "005".
        val config = AdSdkConfig(
            dependencies.adApi.value,
            dependencies.adRepository.value,
            dependencies.channelProvider.value,
            dependencies.statistics.value,
            dependencies.adCache.value,
            dependencies.appInfo,
            // 是否为 005 渠道
            (ChannelReaderHolder.channelReader.value as ApkChannelReader).readChannel() == "005"
        )
        AdSdk.context = applicationContext

        // Both libraries load before CpuDataNativeProvider.initLibrary; a missing library throws
        // UnsatisfiedLinkError and aborts onCreate.
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")

        CpuDataNativeProvider.initLibrary()

        // 初始化日志
        val tree: Timber.Tree = SdkLog.tree
        // Planting the Forest into itself is refused with the same exception Timber uses.
        if (tree === Timber.Forest) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        Timber.plant(tree)

        SdkLog.log("CJAdSdk.Init", "AdSdk init start.")
        // The config must be stored before requireConfig reads it back; Umeng gets the channel
        // from that stored config.
        AdSdk.config = config
        val sdkConfig = AdSdk.requireConfig()
        val channel = (AdSdk.requireConfig().channelProvider as ApkChannelReader).readChannel()
        UMConfigure.preInit(applicationContext, sdkConfig.umengKey, channel)

        // mmkv
        SdkLog.log("CJAdSdk.Init", "init MMKV.")
        // MMKV files live under filesDir/mmkv and only error-level logs are emitted.
        MMKV.initialize(this, filesDir.absolutePath + "/mmkv", MMKVLogLevel.LevelError)

        // 初始化 本地缓存
        AdLocalCache.init()

        // 监听网络状态
        SdkLog.log("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // NetworkUtils receives callbacks for networks with internet capability on cellular or
        // Wi-Fi transport.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            NetworkUtils
        )

        val adSdkScope = AdSdk.scopeLazy
        // All three ad jobs share one AdSdk scope; the lifecycle callbacks are registered after
        // the config job and before the post-init job is launched.
        adSdkScope.value.launch(block = PreloadJob())
        adSdkScope.value.launch(block = ConfigJob(this, config))
        registerActivityLifecycleCallbacks(AdSdk.splashAdManager())
        registerActivityLifecycleCallbacks(AdSdk.lifecycleTrackerLazy.value)
        adSdkScope.value.launch(block = PostInitJob())

        // 初始化全局 异常捕获器
        Thread.setDefaultUncaughtExceptionHandler(environment)
        environment.scope.value.launch(block = EnvironmentJob(environment))

        // The database named db_radio is built once and kept in DatabaseHelper.database.
        if (DatabaseHelper.database == null) {
            DatabaseHelper.database = Room.databaseBuilder(this, RadioDatabase::class.java, "db_radio").build()
        }

        // 初始化青少年模式
        val teenageModeManager: TeenageModeManager = TeenageModeHolder.manager
        // The flag is set before the settings are read, so a second pass skips the observer
        // registration.
        if (!teenageModeManager.initialized) {
            teenageModeManager.application = this
            ProcessLifecycleOwner.get().lifecycle.addObserver(teenageModeManager)
            teenageModeManager.initialized = true
            // Missing keys fall back to false, 0, 0 and an empty string.
            val isModeOpen = MmkvSettings.get(false, "KEY_MODE_IS_OPEN") as Boolean
            val appUseTime = MmkvSettings.get(0L, "KEY_APP_USE_TIME") as Long
            val recordTime = MmkvSettings.get(0L, "KEY_APP_USE_TIME_RECORD_TIME") as Long
            val password = MmkvSettings.get("", "KEY_PASSWORD") as String
            teenageModeManager.isModeOpen = isModeOpen
            teenageModeManager.password = password
            teenageModeManager.useTimeRecordTime = recordTime
            // A stored use time is kept only inside its current period; otherwise it restarts at
            // zero and is saved at once.
            if (teenageModeManager.isInCurrentPeriod(recordTime)) {
                teenageModeManager.appUseTime = appUseTime
            } else {
                teenageModeManager.appUseTime = 0L
                teenageModeManager.saveUseTime()
            }
            val onLoaded = ViewModelInitializer(teenageModeManager, 5)
            // Loading finishes asynchronously on the main thread, with ViewModelInitializer passed
            // as the callback.
            MainScope().launch(block = TeenageModeLoadCoroutine(teenageModeManager, onLoaded, null))
        }
    }
}
