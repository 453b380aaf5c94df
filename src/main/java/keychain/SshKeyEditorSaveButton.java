/*
 * Draws the save action of the SSH key editor: a filled check icon whose content description is
 * the literal "Save". SshKeyEditorSingletons wraps INSTANCE as a composable lambda, and the
 * runtime calls it through invoke.
 */
package keychain;

import androidx.compose.material3.IconKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CheckKt;

/**
 * Holds no state, so one shared INSTANCE serves every use.
 */
final class SshKeyEditorSaveButton implements Function2 {
    public static final SshKeyEditorSaveButton INSTANCE = new SshKeyEditorSaveButton();

    SshKeyEditorSaveButton() {
    }

    public final void render(Composer composer, int changed) {
        // When the flags report no forced or pending change (low bits exactly 2) and the composer
        // is skipping, the icon from the previous pass is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-668381982, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyEditorScreenKt.lambda$-668381982.<anonymous> (ComposeSshKeyEditorScreen.kt:348)");
        }
        bridges.Material3Bridges.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Function2 entry point: casts the composer, unboxes the changed flags and passes both to
     * render.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
