/*
 * Renders the localized disable-logs label as the content of a button row in the
 * confirm-disabling-logs dialog. invoke unboxes the row scope, composer and flags and calls
 * render, which emits one text node between optional trace start and end calls. The dialog
 * singletons holder wraps the shared instance under the key that render also traces.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

/* compiled from: ConfirmDisablingLogsDialog.kt */
final class DisableLogsButtonLambda implements Function3 {
    public static final DisableLogsButtonLambda INSTANCE = new DisableLogsButtonLambda();

    DisableLogsButtonLambda() {
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object object, Object object2, Object object3) {
        render((RowScope) object, (Composer) object2, ((Number) object3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        // The row scope must be non-null even though render never reads it. A null scope throws
        // before the composer is touched.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentRedTermiusButton");
        // Flags of 16 (16&17=16) with a skipping composer reuse the previous output. Flags with
        // bit 0 set, such as 17, always render.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(94673912, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$94673912.<anonymous> (ConfirmDisablingLogsDialog.kt:51)");
        }
        // The trace end call is guarded by the same isTraceInProgress check as the start call, so
        // the trace events stay paired. The mask 262142 supplies only the label argument.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.disable_logs, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
