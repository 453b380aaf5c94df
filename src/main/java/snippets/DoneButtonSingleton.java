/*
 * Composable body, taking a RowScope, that writes the localized done label in the theme's primary
 * color. ExecuteSnippetComposables wraps it as doneButtonLambda under key -1274020093, which its
 * trace call repeats.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

final class DoneButtonSingleton implements Function3<RowScope, Composer, Integer, Unit> {
    public static final DoneButtonSingleton INSTANCE = new DoneButtonSingleton();

    @Override
    public Unit invoke(RowScope buttonScope, Composer composer, Integer num) {
        content(buttonScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
        // The null check on the scope runs before the skip test, so it applies on every call.
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // For $changed 16 the masked result is 16 and a skipping composer keeps the previous
        // output; 17 or 0 fails the test and the label is emitted.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1274020093, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$-1274020093.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:215)");
        }
        // The label comes from stringResource, so it follows the device locale and is read again
        // on each run that is not skipped.
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.done, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
