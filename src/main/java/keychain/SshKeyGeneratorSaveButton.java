/*
 * Draws the save action of the SSH key generator: a filled check icon labelled with the literal
 * "Save". It draws the same icon as the editor's save button under a different group key.
 * SshKeyGeneratorSingletons wraps INSTANCE as a composable lambda.
 */
package keychain;

import androidx.compose.material3.IconKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CheckKt;

final class SshKeyGeneratorSaveButton implements Function2 {
    public static final SshKeyGeneratorSaveButton INSTANCE = new SshKeyGeneratorSaveButton();

    SshKeyGeneratorSaveButton() {
    }

    public final void render(Composer composer, int changed) {
        // With low change bits exactly 2 (no pending or forced change) and a skipping composer,
        // the icon from the previous pass is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-68004656, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyGeneratorScreenKt.lambda$-68004656.<anonymous> (ComposeSshKeyGeneratorScreen.kt:159)");
        }
        bridges.Material3Bridges.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Receives the runtime's composer and boxed flags, converts them, and hands them to render.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
