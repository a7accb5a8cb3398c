/*
 * Called by PrivacyTask; consent is already stored when onPrivacyAgreed runs.
 */
package startup

/**
 * Told the user's answer to the privacy dialog (MainActivity implements it).
 */
interface PrivacyListener {
    fun onPrivacyAgreed()

    fun onPrivacyDisagreed()
}
