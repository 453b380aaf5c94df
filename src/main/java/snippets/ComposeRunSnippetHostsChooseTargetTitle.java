/*
 * Shows the localized choose-target title in the theme's title typography for the run snippet host
 * selection screen. ComposeRunSnippetHostsSingletons wraps INSTANCE once under key -1499329947,
 * which matches the trace key. The boxed invoke unboxes the flag integer before calling the typed
 * invoke.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class ComposeRunSnippetHostsChooseTargetTitle implements Function2 {
    public static final ComposeRunSnippetHostsChooseTargetTitle INSTANCE = new ComposeRunSnippetHostsChooseTargetTitle();

    ComposeRunSnippetHostsChooseTargetTitle() {
    }

    public final void invoke(Composer composer, int i) {
        // The body runs unless the low two flag bits are exactly 2 and skipping is allowed.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1499329947, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-1499329947.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:441)");
            }
            // Of the eighteen leading arguments only the text and the style carry values; 131070
            // marks indices 1 to 16 as defaulted.
            Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.choose_target, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
