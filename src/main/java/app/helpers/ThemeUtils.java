/*
 * Resolves theme attributes, reads the night-mode bits from the configuration, and maps the app's
 * theme setting (0, 1 or 2) both to an AppCompat night mode and to an app style.
 */
package app.helpers;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;

import com.server.auditor.ssh.client.R;

public abstract class ThemeUtils {

    public static int resolveThemeAttribute(Context context, int attribute) {
        // A null context gives 0 instead of an exception. The attribute is resolved with
        // references followed, and data holds the final value.
        if (context != null) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(attribute, typedValue, true);
            return typedValue.data;
        }
        return 0;
    }

    public static int getUiModeNightFlags(Context context) {
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so this keeps only the night bits.
        return context.getResources().getConfiguration().uiMode & 0x30;
    }

    public static boolean isNightMode(Context context) {
        // 0x20 is Configuration.UI_MODE_NIGHT_YES.
        return getUiModeNightFlags(context) == 0x20;
    }

    public static void setNightMode(int theme) {
        int mode;
        switch (theme) {
            case 0:
                mode = 1; // MODE_NIGHT_NO
                break;
            case 1:
                mode = 2; // MODE_NIGHT_YES
                break;
            case 2:
                mode = -1; // MODE_NIGHT_FOLLOW_SYSTEM
                break;
            default:
                // Any other value falls back to light, as 0 does.
                mode = 1;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /**
     * Only 0 picks TermiusLight; 1, 2 and any other value pick TermiusDark. Because Android
     * applies the theme to views inflated afterwards, call this before the content view is set.
     */
    public static void applyTheme(Context context, int theme) {
        switch (theme) {
            case 0:
                context.setTheme(R.style.TermiusLight);
                break;
            case 1:
                context.setTheme(R.style.TermiusDark);
                break;
            case 2:
                context.setTheme(R.style.TermiusDark);
                break;
            default:
                context.setTheme(R.style.TermiusDark);
        }
    }
}
