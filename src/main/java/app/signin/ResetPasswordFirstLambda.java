/*
 * Renders a single auto-mirrored back-arrow icon as a composable body with no parameters. invoke
 * unboxes the change flags and forwards them to Content. ResetPasswordSingletons wraps the shared
 * instance under key -1423331863, which is the same key Content traces.
 */
package app.signin;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ResetPasswordFirstLambda implements Function2 {
    public static final ResetPasswordFirstLambda instance = new ResetPasswordFirstLambda();

    public final void Content(Composer composer, int changed) {
        // Bit 0 of changed forces recomposition. The body is skipped only when bit 0 is clear, bit
        // 1 is set and the composer allows skipping. skipToGroupEnd then keeps the icon emitted
        // last time.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1423331863, changed, -1,
                    "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1423331863.<anonymous> (WelcomeSignInResetPasswordScreen.kt:258)");
        }
        // Passes the auto-mirrored ArrowBack vector, which flips in right-to-left layouts,
        // together with two nulls and the unspecified colour value to the icon bridge.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
