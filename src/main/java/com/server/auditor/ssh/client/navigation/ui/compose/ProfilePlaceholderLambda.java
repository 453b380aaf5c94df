/*
 * Empty composable that ProfileScreenComposables exposes as placeholderLambda under key 193417524,
 * and that ProfileHeaderLambda passes to the top app bar.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class ProfilePlaceholderLambda implements kotlin.jvm.functions.Function2 {
    public static final ProfilePlaceholderLambda INSTANCE = new ProfilePlaceholderLambda();

    public final void render(Composer composer, int i) {
        // Even with nothing to emit, the usual skip check runs: i & 3 equal to 2 and a skipping
        // composer end the group at once.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(193417524, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ProfileScreenKt.lambda$193417524.<anonymous> (ProfileScreen.kt:72)");
        }
        // Emits no UI; the optional trace start and end calls bracket an empty body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
