/*
 * Composable body, shared as a single Function2 instance, that shows the vaults screen with a
 * newly remembered navigation controller.
 */
package vaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.Navigator;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class VaultsTopBarContent implements Function2 {
    public static final VaultsTopBarContent INSTANCE = new VaultsTopBarContent();

    VaultsTopBarContent() {
    }

    private void drawContent(Composer composer, int changed) {
        // Skips when the flags masked with 3 equal 2, meaning nothing changed, and the composer
        // permits skipping. Otherwise the screen is composed, with tracing around it when a trace
        // is running.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1301708006, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.ComposableSingletons$VaultsScreenKt.lambda$-1301708006.<anonymous> (VaultsScreen.kt:177)");
            }

            // Passes an empty array to NavHostControllerKt.rememberNavController and relies on the defaults of showVaultsScreen,
            // signalled by the mask 14, for its other parameters.
            VaultsScreen.showVaultsScreen(NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), null, null, null, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

    }

    /**
     * Unboxes the change flags from the Number that the runtime passes in.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        drawContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
