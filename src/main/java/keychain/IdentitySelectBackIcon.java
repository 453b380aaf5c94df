/*
 * Draws the back-arrow icon for the identity selection screen. Its description comes from a string
 * resource. The shared instance is wrapped by IdentitySelectSingletons, and the runtime calls it
 * through invoke.
 */
package keychain;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class IdentitySelectBackIcon implements Function2 {
    public static final IdentitySelectBackIcon instance = new IdentitySelectBackIcon();

    /**
     * The body is skipped when the low two bits of $changed equal 2 and the composer allows
     * skipping. Otherwise the auto-mirrored arrow is drawn, and Compose flips it in right-to-left
     * layouts. The content description is resolved from resources on each pass, so it follows the
     * current locale.
     */
    public final void renderBackIcon(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1940976157, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-1940976157.<anonymous> (ComposeIdentitySelectScreen.kt:223)");
            }

            Material3Bridges.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the runtime's arguments; wrong types throw a ClassCastException.
        this.renderBackIcon((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
