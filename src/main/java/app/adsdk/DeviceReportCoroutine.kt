/*
 * Sends the device-info report request using the AdRepository from AdSdkHolder and only logs the
 * outcome: an info line on success, or the error code and message on failure.
 */
package app.adsdk

import app.adsdk.log.AdLog
import app.adsdk.net.AdResult
import app.adsdk.net.executeRequest
import app.adsdk.repository.AdRepository
import app.adsdk.repository.deviceReportRequest

/**
 * 上报设备信息。
 */
internal suspend fun reportDeviceInfo() {
    val repository = AdSdkHolder.repository() as AdRepository
    val result = executeRequest({ deviceReportRequest(repository) }, { })

    when (result) {
        is AdResult.Success -> {
            AdLog.info("CJAdSdk.AdReport", "设备信息上报成功。}")
        }
        is AdResult.Failure -> {
            AdLog.error("CJAdSdk.AdReport", "设备信息上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
    }
}
