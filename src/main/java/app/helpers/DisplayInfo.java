/*
 * Captures the current display's density, scaled density and pixel size from an activity at
 * construction, and converts dp values to pixels.
 */
package app.helpers;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayInfo {
    private float density;
    private int heightPixels;
    private float scaledDensity;
    private int widthPixels;

    public DisplayInfo(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.density = displayMetrics.density;
        this.scaledDensity = displayMetrics.scaledDensity;
        this.widthPixels = displayMetrics.widthPixels;
        this.heightPixels = displayMetrics.heightPixels;
    }

    public static int dpToPx(int i) {
        // Uses the system-wide density, not the captured one, and adds 0.5 before truncating,
        // which rounds non-negative input to the nearest pixel; for example 10 dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) ((((float) i) * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    public float getScaledDensity() {
        return this.scaledDensity;
    }
}
