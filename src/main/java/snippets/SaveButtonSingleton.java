/*
 * Composable body that draws the filled Check icon with the fixed content description "Save"
 * instead of a string resource, so the description is the same in every locale.
 * PackageEditorComposables wraps it under key 788871447, matching its trace key.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SaveButtonSingleton implements Function2<Composer, Integer, Unit> {
    public static final SaveButtonSingleton INSTANCE = new SaveButtonSingleton();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // $changed 2 allows a skip if the composer is skipping; 3 or 0 emits the icon again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(788871447, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageEditorScreenKt.lambda$788871447.<anonymous> (ComposePackageEditorScreen.kt:178)");
        }
        Material3Bridges.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Save", null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
