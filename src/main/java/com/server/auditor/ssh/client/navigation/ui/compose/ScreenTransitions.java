/*
 * Holds one fade-in and one fade-out transition. Both are built once at class load and returned by
 * the getters to every caller, so every screen that uses them shares the same instances.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationSpecKt;

public final class ScreenTransitions {

    public static final ScreenTransitions instance = new ScreenTransitions();
    private static final androidx.compose.animation.EnterTransition enterTransition;
    private static final androidx.compose.animation.ExitTransition exitTransition;

    private ScreenTransitions() {
    }

    static {
        // Both fades last 100 ms with no delay and start or end at alpha 0. Entry eases with
        // FastOutSlowIn, while exit runs linearly, so content leaves at a steady rate.
        enterTransition = androidx.compose.animation.EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(100, 0, EasingKt.getFastOutSlowInEasing()),
                0.0F);
        exitTransition = androidx.compose.animation.EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(100, 0, EasingKt.getLinearEasing()),
                0.0F);
    }

    public final androidx.compose.animation.EnterTransition getEnterTransition() {
        return enterTransition;
    }

    public final androidx.compose.animation.ExitTransition getExitTransition() {
        return exitTransition;
    }
}
