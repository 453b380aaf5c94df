/*
 * Body of a composable lambda that receives a RowScope and draws the default-target button label
 * as Text in the theme's primary color. It skips when the change flags and composer allow, and
 * brackets the drawing with trace events only while tracing is active. SnippetHostsComposables
 * wraps it under the same key, 1164037038, that the trace call reports.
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

final class AccentButtonSingleton implements Function3<RowScope, Composer, Integer, Unit> {
    public static final AccentButtonSingleton INSTANCE = new AccentButtonSingleton();

    @Override
    public Unit invoke(RowScope buttonScope, Composer composer, Integer num) {
        content(buttonScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // With $changed 16 the masked value is 16 and a skipping composer jumps to the group end;
        // with 17 or 0 the label is emitted again.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1164037038, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$1164037038.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:298)");
        }
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.default_target_button_title, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
