/*
 * Emits a Spacer of size 20 that reserves fixed empty space wherever this composable lambda is
 * placed. WelcomeSignUpCheckEmailComposables wraps the shared instance and returns it from
 * getSpacerLambda. invoke casts the arguments and calls render.
 */
package app.welcome.vault;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SpacerKt;

final class SpacerLambda implements Function2 {
    public static final SpacerLambda instance = new SpacerLambda();

    public final void render(Composer composer, int i) {
        // With low flag bits of 2 and skipping allowed, the spacer is left as already composed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(438557537, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$438557537.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:247)");
        }
        // The Spacer draws nothing; it only occupies the fixed square in the parent's layout.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 20), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
