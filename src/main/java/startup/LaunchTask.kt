/*
 * A task is skipped when isEnabled returns false at the moment the chain reaches it.
 */
package startup

/**
 * One step of the main screen's start-up chain. A task that runs must call [LaunchChain.next]
 * when it is done, so the chain goes on.
 */
interface LaunchTask {
    fun isEnabled(): Boolean

    fun execute(chain: LaunchChain)
}
