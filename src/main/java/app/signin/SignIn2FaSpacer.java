/*
 * Emits a fixed-size empty Spacer of size 20, which WelcomeSignIn2FaComposables holds as its
 * spacer lambda for leaving room between elements.
 */
package app.signin;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

final class SignIn2FaSpacer implements Function2 {
    public static final SignIn2FaSpacer instance = new SignIn2FaSpacer();

    public final void render(Composer it, int changed) {
        // When the flags show no change and the composer is skipping, the spacer group is skipped.
        if ((changed & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1047794182, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-1047794182.<anonymous> (WelcomeSignIn2FAScreen.kt:210)");
        }
        // The Spacer draws nothing; the size modifier alone sets how much room it takes.
        androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 20), it, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the composer, unboxes changed and calls render.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
