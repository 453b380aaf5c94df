/*
 * Draws the paste icon from the drawable resource ic_welcome_code_paste at size 20, with no
 * content description and an unspecified tint. WelcomeSignUpCheckEmailComposables wraps the shared
 * instance and exposes it through getPasteIconLambda, and invoke unpacks the composer and flags
 * before calling render.
 */
package app.welcome.vault;

import androidx.compose.material3.IconKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.VectorResources_androidKt;

final class PasteIconLambda implements Function2 {
    public static final PasteIconLambda instance = new PasteIconLambda();

    public final void render(Composer composer, int i) {
        // Low flag bits of 2 with skipping allowed mean the icon is unchanged, so its group is
        // skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2068356770, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$2068356770.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:256)");
        }
        // Color.Unspecified as the tint leaves the vector's own colours as drawn, and the null
        // description gives accessibility services no label for the icon.
        bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_welcome_code_paste, composer, 54), null, bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 20), bridges.UiGraphicsBridges.getUnspecified(), composer, 3504, 0);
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
