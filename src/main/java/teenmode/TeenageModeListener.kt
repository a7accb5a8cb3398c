package teenmode

/**
 * Told by TeenageModeManager when the mode is turned on or off, and when the locked period (the
 * daily limit or 22:00-06:00) is over.
 */
interface TeenageModeListener {
    fun onModeChanged(isOpen: Boolean)

    fun onTimeLimitReached()
}
