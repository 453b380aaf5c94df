/*
 * Supplies empty trailing-slot content for the identity selection screen. Apart from optional
 * trace markers, the body emits nothing. It is wrapped once in IdentitySelectSingletons.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class IdentitySelectTrailingPlaceholder implements Function2 {
    public static final IdentitySelectTrailingPlaceholder instance = new IdentitySelectTrailingPlaceholder();

    /**
     * No UI is emitted on either path. The unskipped path only adds trace start and end calls
     * keyed 337978780, the same key its wrapper uses.
     */
    public final void renderTrailingPlaceholder(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(337978780, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$337978780.<anonymous> (ComposeIdentitySelectScreen.kt:299)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw a ClassCastException if the runtime passes other types.
        this.renderTrailingPlaceholder((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
