/*
 * Supplies the run-snippet button's label as a row-scoped composable body, drawing the localized
 * run-snippet text in the theme's button typography. ComposeRunSnippetHostsSingletons wraps
 * INSTANCE as the screen's only Function3 lambda. The three-argument invoke casts the row scope
 * and composer, unboxes the flags and calls render.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.RowScope;

final class ComposeRunSnippetHostsRunButtonLabel implements Function3 {
    public static final ComposeRunSnippetHostsRunButtonLabel INSTANCE = new ComposeRunSnippetHostsRunButtonLabel();

    ComposeRunSnippetHostsRunButtonLabel() {
    }

    public final void render(RowScope rowScope, Composer composer, int i) {
        // The row scope receiver must be non-null, but render never reads it when drawing.
        Intrinsics.checkNotNullParameter(rowScope, "$this$AccentTermiusButton");
        // Here the skip test uses 17 and 16: flags 16 with a skipping composer jump to the group
        // end, while 17 or 0 draw the label.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-54267215, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-54267215.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:399)");
            }
            Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.run_snippet, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
