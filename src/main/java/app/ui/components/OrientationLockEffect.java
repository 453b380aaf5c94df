/*
 * Cleanup returned by lockScreenOrientation's effect: on dispose it finds the hosting Activity and
 * sets its requested orientation to -1, Android's unspecified value, handing the choice back to
 * the system.
 */
package app.ui.components;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

public final class OrientationLockEffect implements DisposableEffectResult {
    final Context context;

    public OrientationLockEffect(Context context) {
        this.context = context;
    }

    @Override
    public void dispose() {
        ScreenUtilKt.findActivity(this.context).setRequestedOrientation(-1);
    }
}
