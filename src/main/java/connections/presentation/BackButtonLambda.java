/*
 * Draws the auto-mirrored back-arrow icon with a localized content description, as one shared
 * composable lambda body.
 */
package connections.presentation;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class BackButtonLambda implements Function2 {
    public final static BackButtonLambda instance = new BackButtonLambda();
    public final void renderBackIcon(Composer composer, int changed) {
        // Returns early only when bit 0 of changed (the force bit) is clear, bit 1 is set and the
        // composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key 1911915044 is the same one NewConnectionSingletons wraps this lambda with,
            // so the two must change together.
            ComposerKt.traceEventStart(1911915044, changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$1911915044.<anonymous> (NewConnectionScreen.kt:343)");
        }
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        // Casts the composer, unboxes the Number flags and returns Unit, adapting the typed render
        // method to the untyped Function2 call.
        this.renderBackIcon((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }
}
