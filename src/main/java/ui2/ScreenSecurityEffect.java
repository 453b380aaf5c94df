/*
 * Compose disposal handler that acts on the window of the context it was given. The window is
 * changed only when the context is an AppCompatActivity whose window is non-null. Any other
 * context, including a plain Context or another Activity subclass, makes dispose a no-op.
 */
package ui2;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * [DisposableEffectResult] which removes the secure flag from the window on disposing
 */
public final class ScreenSecurityEffect implements DisposableEffectResult {
    final Context context;

    public ScreenSecurityEffect(Context context) {
        this.context = context;
    }

    @Override
    public void dispose() {
        Context context = this.context;
        Activity activity;
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else {
            activity = null;
        }

        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

    }
}
