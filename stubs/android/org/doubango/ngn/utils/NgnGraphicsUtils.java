// Stand-in for the doubango SIP/video call stack (not served by any registry): bitmap and size helpers.
package org.doubango.ngn.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class NgnGraphicsUtils {

    private NgnGraphicsUtils() {
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // dp to pixels on this device's screen
    public static int getSizeInPixel(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
