/*
 * Supplies the label of a button row: one Text showing the manage string resource. Every other
 * Text argument is null, zero or false. The RowScope receiver is only null-checked.
 * OversizedUnsyncedLogsPromoComposables wraps INSTANCE under key -1820132866, which is also the
 * trace key.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class OversizedUnsyncedLogsPromoManageLambda implements Function3 {
    public static final OversizedUnsyncedLogsPromoManageLambda INSTANCE = new OversizedUnsyncedLogsPromoManageLambda();

    OversizedUnsyncedLogsPromoManageLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope LightGrayTermiusButton, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(LightGrayTermiusButton, "$this$LightGrayTermiusButton");
        // With flags 16, 16 & 17 equals 16, so a skipping composer keeps the previous label. When
        // bit 0 is set, as in 17, the Text is emitted again.
        if ((i10 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1820132866, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$OversizedUnsyncedLogsPromotionKt.lambda$-1820132866.<anonymous> (OversizedUnsyncedLogsPromotion.kt:70)");
            }
            // The string is read through the composer with flag 6. The trailing three ints after
            // the composer are the Text call's flag values.
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.manage, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
