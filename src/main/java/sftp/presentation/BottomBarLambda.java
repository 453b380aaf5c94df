/*
 * Draws the filled Close icon, tinted with the theme's icon color, as a composable body that takes
 * a Composer and its change bits. SftpAnnouncementLambdas wraps the shared instance under key
 * -397071594, which is also the key traced here. TopBarLambda has the same body.
 */
package sftp.presentation;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

final class BottomBarLambda implements Function2 {

    public static final BottomBarLambda instance = new BottomBarLambda();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The body is skipped when the low two change bits equal 2 and the composer allows
        // skipping. A recomposition with nothing new then keeps the previous output.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -397071594,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-397071594.<anonymous> (SftpAnnouncement.kt:313)"
            );
        }

        // The tint is read from AppTheme colors through the current composer, so it follows
        // whatever theme is active at composition time.
        bridges.Material3Bridges.Icon(
                androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                null,
                null,
                AppTheme.INSTANCE.getColors($composer, 6).getIconTint(),
                $composer,
                48,
                4
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException.
        arrangementArrangement((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
