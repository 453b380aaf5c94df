package app.helpers;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import kotlin.jvm.internal.Intrinsics;

public abstract class VibrationHelper {
    /**
     * API 26 and above use a one-shot effect with the default amplitude. Older versions fall
     * back to the deprecated duration call.
     */
    public static final void vibrate(Vibrator vibrator, long vibrationDuration) {
        Intrinsics.checkNotNullParameter(vibrator, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(vibrationDuration);
        }
    }
}
