/*
 * Draws the auto-mirrored back arrow with the localized back description for the run snippet host
 * selection screen, as a composable body that captures nothing. ComposeRunSnippetHostsSingletons
 * wraps its INSTANCE under key 1599912247, the same key traced here. The erased invoke converts
 * its boxed arguments and calls the typed one.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ComposeRunSnippetHostsBackIcon implements Function2 {
    public static final ComposeRunSnippetHostsBackIcon INSTANCE = new ComposeRunSnippetHostsBackIcon();

    ComposeRunSnippetHostsBackIcon() {
    }

    public final void invoke(Composer composer, int i) {
        // With flags 2 and a skipping composer the call jumps to the group end. Any other low two
        // bits, such as 0 or 3, run the body.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1599912247, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$1599912247.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:604)");
            }
            Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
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
