/*
 * Renders the localized select-package title as Text styled with the theme's title typography. It
 * is packaged as a stateless composable body that ComposePackageSelectSingletons wraps once under
 * this body's trace key. The two-argument invoke unboxes the flags and delegates to the typed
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

final class ComposePackageSelectTitle implements Function2 {
    public static final ComposePackageSelectTitle INSTANCE = new ComposePackageSelectTitle();

    ComposePackageSelectTitle() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2012686706, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageSelectScreenKt.lambda$2012686706.<anonymous> (ComposePackageSelectScreen.kt:97)");
            }
            // 131070 sets bits 1 through 16 of the defaults mask, so every argument between the
            // text (index 0) and the style (index 17) takes its default. Only the text and the
            // style are supplied.
            Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.select_package, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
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
