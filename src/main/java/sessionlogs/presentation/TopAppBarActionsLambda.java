/*
 * Composes a Surface whose content is the wrapped navigation-icon lambda fetched from
 * LogsStorageScreenTopAppBarComposables; every other Surface argument is null or zero. That holder
 * wraps INSTANCE under key -2028286340, the same key traced here.
 */
package sessionlogs.presentation;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TopAppBarActionsLambda implements Function2 {
    public static final TopAppBarActionsLambda INSTANCE = new TopAppBarActionsLambda();

    TopAppBarActionsLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Flags 2 satisfy 2 & 3 == 2 and allow skipping; flags 3 always rebuild the Surface.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2028286340, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$-2028286340.<anonymous> (LogsStorageScreenTopAppBar.kt:64)");
            }
            // The content is read from the holder's static field on each run, so it is always the
            // one instance created when that class was initialised.
            bridges.Material3Bridges.Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, LogsStorageScreenTopAppBarComposables.INSTANCE.getNavigationIconContent(), composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
