/*
 * Base activity that applies the stored theme before creation and then lets content draw behind
 * the system bars. Its static helper sets or clears window flag bits and picks light or dark
 * status bar icons from a color's luminance. Subclasses can override getStatusBarStyle to choose a
 * different theme resource.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.helpers.ThemeUtils;

public abstract class TransparentStatusBarActivity extends TermiusBasicActivity {
    public static final StatusBarHelper Companion = new StatusBarHelper(null);
    public static final int PROMO_COLUMN_COUNT = 8;

    public static final class StatusBarHelper {

        private StatusBarHelper() {
        }

        public StatusBarHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final boolean isDarkColor(int color) {
            // A color counts as dark when its luminance is at most 0.5: white (1.0) gives 0, not
            // dark; black (0) gives 1, dark; luminance exactly 0.5 counts as dark.
            return 1.0F - ColorUtils.calculateLuminance(color) >= 0.5;
        }

        public final void setWindowFlag(Window window, int bits, boolean on) {
            Intrinsics.checkNotNullParameter(window, "win");
            WindowManager.LayoutParams winParams = window.getAttributes();
            if (on) {
                // Example: flags 0b0110 with bits 0b0010 stay 0b0110 when on is true and become
                // 0b0100 when on is false.
                winParams.flags = winParams.flags | bits;
            }
            else {
                winParams.flags = winParams.flags & ~bits;
            }

            // Writing the params back is what applies the change to the window.
            window.setAttributes(winParams);
        }

        public final void applyStatusBarStyle(AppCompatActivity activity, int statusBarColor) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
            Intrinsics.checkNotNullExpressionValue(insetsController, "getInsetsController(...)");

            // The contrast setting exists only from API 29, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.getWindow().setNavigationBarContrastEnforced(false);
            }
            // Light colors get the light status bar appearance with dark icons; dark colors get
            // light icons.
            if (!this.isDarkColor(statusBarColor)) {
                insetsController.setAppearanceLightStatusBars(true);
            } else {
                insetsController.setAppearanceLightStatusBars(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so views created afterwards use it.
        ThemeUtils.applyTheme(this, this.getStatusBarStyle());
        super.onCreate(savedInstanceState);
        // Passing false lets content extend behind the status and navigation bars, so layouts must
        // handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
    }

    protected int getStatusBarStyle() {
        return TermiusStorage.getInstance().getThemeResId();
    }
}
