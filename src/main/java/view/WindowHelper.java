package view;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Window helpers that work on every supported Android version. */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** Whether the window's content is laid out inside the system bars (false: edge to edge). */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
