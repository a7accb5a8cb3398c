/*
 * A sealed pair of results. ModeFailure extends ModeResult<Nothing>, so covariance lets it stand
 * for any T.
 */
package app.teenage.result

/** Result of a teenage mode request: the response's data, or the error that stopped it. */
sealed class ModeResult<out T>

class ModeSuccess<out T>(val data: T) : ModeResult<T>()

class ModeFailure(val error: Throwable) : ModeResult<Nothing>()
