/*
 * Draws the localized new terminal connection title in AppTheme's title typography, as a shared
 * composable lambda body that NewConnectionSingletons wraps under key 70286395.
 */
package connections.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.res.StringResources_androidKt;

final class NewTerminalTextLambda implements Function2 {
    public final static NewTerminalTextLambda instance = new NewTerminalTextLambda();
    public final void renderNewTerminalText(Composer composer, int changed) {
        // Returns early only when bit 0 of changed is clear, bit 1 is set and the composer may
        // skip, leaving the text from the previous composition in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(70286395, changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$70286395.<anonymous> (NewConnectionScreen.kt:288)");
        }
        // Only the string and the title style are given; every other Text argument is a null, zero
        // or false placeholder.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.new_terminal_connection, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        // Adapts the untyped Function2 call to renderNewTerminalText and always yields Unit.
        this.renderNewTerminalText((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }
}
