package helper;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the device's display density.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
