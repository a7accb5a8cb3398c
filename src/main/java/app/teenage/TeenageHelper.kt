/*
 * Server access for teenage mode. loadMode asks the Api for the server time. ModeRequest.request
 * runs any such call and folds its data or its error into a ModeResult.
 */
package app.teenage

import app.teenage.result.ModeFailure
import app.teenage.result.ModeResult
import app.teenage.result.ModeSuccess
import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.service.Api
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The server calls of teenage mode, injected into TeenageModeManager as its helper.
 */
class TeenageHelper : KoinComponent {
    val mode = ModeRequest()

    /** The server's current time, epoch milliseconds as text in the response's data. */
    suspend fun loadMode(): ApiResponse<String> = get<Api>().getServiceAlignTime(HashMap())

    class ModeRequest {
        /** Runs the call; a response without data, or any error, gives a ModeFailure. */
        suspend fun <T> request(block: suspend () -> ApiResponse<T>, onError: (Throwable) -> Unit): ModeResult<T> {
            return try {
                val data = block().data
                // Null data gives a failure without calling onError; onError runs only when the
                // call throws.
                if (data != null) ModeSuccess(data) else ModeFailure(IllegalStateException("empty response"))
            } catch (e: Exception) {
                onError(e)
                ModeFailure(e)
            }
        }
    }
}
