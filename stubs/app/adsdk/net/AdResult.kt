// Stand-in for the maker's ad SDK request result (app.adsdk.net): a request either succeeds with
// its data or fails with a code and message.
package app.adsdk.net

class AdError(val code: Int, val message: String)

sealed class AdResult {
    class Success(val data: Any?) : AdResult()
    class Failure(val error: AdError) : AdResult()
}

/** Runs the request; an exception becomes a Failure (code -1) and is handed to onError. */
suspend fun <T> executeRequest(call: suspend () -> T, onError: (AdError) -> Unit): AdResult {
    return try {
        AdResult.Success(call())
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        val error = AdError(-1, e.message ?: e.toString())
        onError(error)
        AdResult.Failure(error)
    }
}
