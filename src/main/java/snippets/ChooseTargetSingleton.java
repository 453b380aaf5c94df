/*
 * Composable body that draws the localized choose-target label in the theme's onPrimary color
 * rather than primary. SnippetHostsComposables wraps it as chooseTargetLambda under key
 * 1958514241, matching its trace key.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class ChooseTargetSingleton implements Function2<Composer, Integer, Unit> {
    public static final ChooseTargetSingleton INSTANCE = new ChooseTargetSingleton();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // $changed 2 allows the skip when the composer is skipping; 3 or 0 re-emits the label.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The skip path returns before traceEventStart, so no end event is owed on that path.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1958514241, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$1958514241.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:339)");
        }
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.choose_target, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getOnPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
