/*
 * Renders the identity selection screen's title in the theme's onSurface color. The shared
 * instance is wrapped once by IdentitySelectSingletons and called through invoke.
 */
package keychain;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class IdentitySelectTitle implements Function2
{
    public static final IdentitySelectTitle instance = new IdentitySelectTitle();


    /**
     * A non-skipped pass reads the title string and the theme color through the current composer,
     * so locale or theme changes appear on the next pass. The pass is skipped only when the low
     * two bits of $changed equal 2 and the composer allows it. The trace key matches the wrapper
     * key in IdentitySelectSingletons.
     */
    public final void renderTitle(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1511752381, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-1511752381.<anonymous> (ComposeIdentitySelectScreen.kt:216)");
            }

            // 131070 leaves every TextKt parameter at its default except the text and the color. The
            // color follows the theme's onSurface, so it updates when the theme changes.
            Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.select_identity, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getOnSurface(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the runtime's arguments; other types cause a ClassCastException.
        this.renderTitle((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
