/*
 * Default methods forward each first name to its second, so an implementer overrides whichever
 * name it uses and leaves the rest.
 */
package teenmode;

/**
 * Told by TeenageModeManager when the mode is turned on or off, and when the locked period (the
 * daily limit or 22:00-06:00) is over. Each call goes by two names, as the pages name them:
 * onModeChanged or onTeenageModeChanged, and onTimeLimitReached or onTeenageModeReset.
 */
public interface TeenageModeListener {
    /**
     * Overriding onModeChanged itself stops the forward to onTeenageModeChanged.
     */
    default void onModeChanged(boolean isOpen) {
        onTeenageModeChanged(isOpen);
    }

    default void onTimeLimitReached() {
        onTeenageModeReset();
    }

    /**
     * Empty by default, so events a page ignores need no code.
     */
    default void onTeenageModeChanged(boolean isOpen) {
    }

    default void onTeenageModeReset() {
    }
}
