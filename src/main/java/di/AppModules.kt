/*
 * A function object passed to Koin's start-up. Invoking it registers the Android context first,
 * then a fixed map of string properties that definitions can read by key, then the four module
 * lists.
 */
package di

import android.app.Application
import app.action.KoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * App's Koin declaration (kind 5): the application context, the agreement/policy page addresses
 * PrivacyDialogHelper reads, the server's base address Api is built on, and the app's four modules.
 * No real server is set up in this build, so the addresses point at localhost.
 */
class AppModules(private val app: Application, private val kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        // This makes the Application available to every definition through Koin's androidContext()
        // or as a Context.
        koinApplication.androidContext(app)
        koinApplication.properties(
            mapOf(
                "serviceUrl" to "https://localhost/service",
                "policyUrl" to "https://localhost/policy",
                "memberUrl" to "https://localhost/member",
                "personUrl" to "https://localhost/person",
                "thirdUrl" to "https://localhost/third",
                "baseUrl" to "https://localhost/",
            )
        )
        koinApplication.modules(
            KoinModules.baseModule,
            KoinModules.channelViewModels,
            KoinModules.otherViewModels,
            KoinModules.serverModule,
        )
    }
}
