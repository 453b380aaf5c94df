/*
 * Supplies the label of an accent button row: one Text with the create_account string resource,
 * with every other Text argument null, zero or false. The RowScope receiver is only null-checked.
 * ViewLogsOnDesktopPromoComposables wraps INSTANCE under key 1500913714, which is also the trace
 * key.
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

final class ViewLogsOnDesktopPromoCreateAccountLambda implements Function3 {
    public static final ViewLogsOnDesktopPromoCreateAccountLambda INSTANCE = new ViewLogsOnDesktopPromoCreateAccountLambda();

    ViewLogsOnDesktopPromoCreateAccountLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope AccentTermiusButton, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        // A non-forced call is skipped on a skipping composer. Flags 16 give 16 & 17 = 16 and
        // qualify, while 17 gives 17 and the label is rebuilt.
        if ((i10 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tracer is used only while a trace is running. traceEventEnd below uses the same
            // check, so the start and end calls stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1500913714, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ViewLogsOnDesktopPromoScreenKt.lambda$1500913714.<anonymous> (ViewLogsOnDesktopPromoScreen.kt:197)");
            }
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.create_account, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
