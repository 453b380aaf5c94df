/*
 * Supplies empty leading-slot content for the identity selection screen. The body emits no UI and
 * only brackets itself with trace markers when tracing is on. It is wrapped once in
 * IdentitySelectSingletons.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class IdentitySelectLeadingPlaceholder implements Function2 {
    public static final IdentitySelectLeadingPlaceholder instance = new IdentitySelectLeadingPlaceholder();

    /**
     * Even when not skipped, nothing is drawn. The only difference from the skipped path is the
     * optional trace start and end, whose key matches the wrapper key 745002266.
     */
    public final void renderLeadingPlaceholder(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(745002266, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$745002266.<anonymous> (ComposeIdentitySelectScreen.kt:249)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw a ClassCastException if the runtime passes other types.
        this.renderLeadingPlaceholder((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
