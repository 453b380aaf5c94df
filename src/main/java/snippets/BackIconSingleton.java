/*
 * Composable body that draws the auto-mirrored back arrow icon with the localized back content
 * description. When the flags and composer allow, it skips; otherwise it emits the icon between
 * trace events that run only while tracing is on. SnippetHostsComposables wraps it under key
 * -258789897 as backIconLambda.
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

final class BackIconSingleton implements Function2<Composer, Integer, Unit> {
    public static final BackIconSingleton INSTANCE = new BackIconSingleton();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Only bits 0 and 1 are tested: $changed 2 gives 2 and allows a skip, while 3 or 0 forces
        // the icon to be emitted.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-258789897, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$-258789897.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:499)");
        }
        Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
