/*
 * Renders the code-paste icon, loaded as a vector drawable resource, with no description, a size
 * modifier of 20 and an unspecified tint. WelcomeSignIn2FaComposables holds it as its paste-icon
 * lambda.
 */
package app.signin;

import androidx.compose.material3.IconKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.VectorResources_androidKt;

final class SignIn2FaPasteIcon implements Function2 {
    public static final SignIn2FaPasteIcon instance = new SignIn2FaPasteIcon();

    public final void render(Composer it, int changed) {
        // Skips the group when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1625260741, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$-1625260741.<anonymous> (WelcomeSignIn2FAScreen.kt:219)");
        }
        // vectorResource loads the drawable through the composer, so it must run inside
        // composition. The size modifier fixes the icon's bounds instead of using the vector's own
        // size.
        bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_welcome_code_paste, it, 54), null, bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 20), bridges.UiGraphicsBridges.getUnspecified(), it, 3504, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the arguments and delegates to render.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
