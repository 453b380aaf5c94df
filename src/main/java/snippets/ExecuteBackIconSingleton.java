/*
 * Composable body that draws the default Close icon, described with the same localized back string
 * as the arrow icons. ExecuteSnippetComposables wraps it as executeBackIcon under key 332167934,
 * the key its trace call reports.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ExecuteBackIconSingleton implements Function2<Composer, Integer, Unit> {
    public static final ExecuteBackIconSingleton INSTANCE = new ExecuteBackIconSingleton();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // $changed 2 permits skipping while the composer is skipping; 3 or 0 re-emits the icon.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(332167934, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeExecuteSnippetConnectionsScreenKt.lambda$332167934.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:117)");
        }
        // Icons.INSTANCE.getDefault() selects the default filled icon set for Close.
        Material3Bridges.Icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
