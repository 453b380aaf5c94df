/*
 * Fills a button row with one text label: the localized continue title, styled with the app
 * theme's body2 typography. The typed invoke does the drawing, and the Object invoke unboxes the
 * arguments for callers that hold only a Function3. Its single shared instance is wrapped as the
 * blue-button lambda in WelcomeSignUpEnterPasswordComposables.
 */
package app.welcome.vault;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

final class ContinueButtonTextLambda implements Function3 {
    public static final ContinueButtonTextLambda INSTANCE = new ContinueButtonTextLambda();

    ContinueButtonTextLambda() {
    }

    public final void invoke(RowScope buttonScope, Composer composer, int changed) {
        // Throws at once if the row scope is null, before any composer state is read or changed.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$BlueBrandButton");
        // Nothing changed and the composer may skip this group
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Tracing is optional, and the start and end calls use the same check, so they always
            // come in pairs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(934462339, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$934462339.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:326)");
            }
            int titleRes = R.string.continue_title;
            // Only the text and the style are chosen here; the remaining arguments are nulls,
            // zeros and false, and Text fills them with its own defaults.
            bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(titleRes, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBody2(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object buttonScope, Object composer, Object changed) {
        // The third argument must be a Number, or the cast fails; the result is always Unit.
        invoke((RowScope) buttonScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
