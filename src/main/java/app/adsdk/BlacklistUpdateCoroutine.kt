/*
 * Sends the blacklist request and only logs the outcome: success logs AdConfigCache.isBlack() as
 * read after the request, and failure logs the error code and message.
 */
package app.adsdk

import app.adsdk.log.AdLog
import app.adsdk.net.AdResult
import app.adsdk.net.executeRequest
import app.adsdk.repository.AdRepository
import app.adsdk.repository.blacklistRequest
import com.welveno.android.ad.repository.localcache.AdConfigCache

/**
 * 更新黑名单。
 */
internal suspend fun updateBlacklist() {
    // The `as` cast throws ClassCastException if the holder's repository is not an AdRepository.
    val repository = AdSdkHolder.repository() as AdRepository
    val result = executeRequest({ blacklistRequest(repository) }, { })
    when (result) {
        is AdResult.Success -> {
            AdLog.info("CJAdSdk.Init", "更新黑名单成功， isBlack ${AdConfigCache.isBlack()}")
        }
        is AdResult.Failure -> {
            AdLog.error("CJAdSdk.Init", "更新黑名单失败。 code:${result.error.code}, message ${result.error.message}")
        }
    }
}
