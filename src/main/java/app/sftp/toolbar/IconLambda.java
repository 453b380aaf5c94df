/*
 * Draws the filled Search icon in the theme icon colour, sized through the bridges helper with the
 * value 16. invoke casts its two arguments and calls renderIcon, which either skips the group or
 * emits the icon between the optional trace start and end. INSTANCE is wrapped in
 * SftpPageToolbarComposables under key 2104300058, the same key passed to traceEventStart here.
 */
package app.sftp.toolbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

final class IconLambda implements Function2 {
    /**
     * Shared instance used as the body of the cached composable lambda.
     */
    public static final IconLambda INSTANCE = new IconLambda();

    public final void renderIcon(Composer composer, int changed) {
        // This uses the same skip rule as the filter menu: low bits equal to 2 plus composer.getSkipping()
        // leads to composer.skipToGroupEnd() only.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2104300058,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp."
                                + "ComposableSingletons$SftpPageToolbarActionsRowKt.lambda$2104300058"
                                + ".<anonymous> "
                                + "(SftpPageToolbarActionsRow.kt:172)"
                );
            }
            ImageVector painter = SearchKt.getSearch(Icons.Filled.INSTANCE);
            long color = AppTheme.INSTANCE.getColors(composer, 6).getIconColor();
            // The null second argument means the icon has no content description.
            bridges.Material3Bridges.Icon(
                    painter,
                    null,
                    bridges.FoundationLayoutBridges.size(Modifier.Companion, 16),
                    color,
                    composer,
                    0x1b0,
                    0
            );
            // Ends the trace only when one is in progress, mirroring the start check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(
            Object p0,
            Object p1
    ) {
        // p1 must be a Number; its int value becomes the change mask passed to renderIcon.
        renderIcon(
                (Composer) p0,
                ((Number) p1).intValue()
        );
        return Unit.INSTANCE;
    }
}
