/*
 * Composable body, taking a RowScope, that writes the localized cancel label in the theme's
 * primary color. ExecuteSnippetComposables wraps it under key -1269765759, the same key the trace
 * call reports.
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

final class CancelButtonSingleton implements Function3<RowScope, Composer, Integer, Unit> {
    public static final CancelButtonSingleton INSTANCE = new CancelButtonSingleton();

    @Override
    public Unit invoke(RowScope buttonScope, Composer composer, Integer num) {
        content(buttonScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$RedTermiusButton, Composer $composer, int $changed) {
        // Runs before the skip test, so a null scope throws even when the group would otherwise be
        // skipped.
        Intrinsics.checkNotNullParameter($this$RedTermiusButton, "$this$RedTermiusButton");
        // Bits 0 and 4 are tested: $changed 16 permits skipping when the composer is skipping; 17
        // or 0 re-emits the text.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are each guarded by isTraceInProgress, so they pair up only while
        // tracing stays on for the whole body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1269765759, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$-1269765759.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:197)");
        }
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.cancel, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
