// Stand-in for the maker's ad SDK repository (app.adsdk.repository): the requests go to the ad
// server, which this build does not have, so each one fails with an IOException.
package app.adsdk.repository

import java.io.IOException

class AdRepository {
    fun noServer(what: String): Nothing = throw IOException("no ad server in this build ($what)")
}

suspend fun blacklistRequest(repository: AdRepository): Any? = repository.noServer("blacklist")

suspend fun deviceReportRequest(repository: AdRepository): Any? = repository.noServer("device report")
