/*
 * Static only; the private constructor keeps it from being instantiated.
 */
package tools;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the device's display density.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dp(int dp) {
        // Uses the system metrics, e.g. density 2.75 turns 10 dp into 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
