/*
 * Static helpers that detect a physical keyboard and show or hide the soft keyboard through
 * InputMethodManager.
 */
package app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class KeyboardUtils {
    public static boolean isHardwareKeyboardConnected(Context context) {
        int keyboard = context.getResources().getConfiguration().keyboard;
        int hardKeyboardHidden = context.getResources().getConfiguration().hardKeyboardHidden;
        // 2 is Configuration.KEYBOARD_QWERTY and 1 is HARDKEYBOARDHIDDEN_NO, so a QWERTY keyboard
        // must be present and exposed.
        return keyboard == 2 && hardKeyboardHidden == 1;
    }

    public static void toggleSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        if (imm != null) {
            // The flags are SHOW_FORCED and HIDE_IMPLICIT_ONLY.
            imm.toggleSoftInput(2, 1);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        // A missing service or a null view makes this a no-op rather than a crash.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
