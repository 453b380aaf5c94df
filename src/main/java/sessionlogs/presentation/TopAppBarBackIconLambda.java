/*
 * Draws the auto-mirrored filled back arrow, so it flips in right-to-left layouts. The back_label
 * string resource is its content description. LogsStorageScreenTopAppBarComposables wraps INSTANCE
 * under key -1318644746 and exposes it through getBackIconContent; the same key goes to the
 * tracer.
 */
package sessionlogs.presentation;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TopAppBarBackIconLambda implements Function2 {
    public static final TopAppBarBackIconLambda INSTANCE = new TopAppBarBackIconLambda();

    TopAppBarBackIconLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Flags 2 give 2 & 3 == 2 and may skip when the composer allows it; flags 3 force the icon
        // to be emitted again.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1318644746, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$-1318644746.<anonymous> (LogsStorageScreenTopAppBar.kt:50)");
            }
            // The description string is resolved through the composer on each composition that is
            // not skipped.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
