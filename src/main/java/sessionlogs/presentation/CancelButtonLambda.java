/*
 * Renders the localized cancel label as the content of a button row. The Function3 entry point
 * unboxes the row scope, composer and change flags and passes them to render, which emits a single
 * text node. One shared instance is wrapped by the confirm-disabling-logs singletons holder under
 * the same key that render passes to tracing.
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
final class CancelButtonLambda implements Function3 {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    CancelButtonLambda() {
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object object, Object object2, Object object3) {
        // Argument order follows the Function3 contract: row scope first, composer second, boxed
        // int flags third. A mismatched type fails here with a ClassCastException.
        render((RowScope) object, (Composer) object2, ((Number) object3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TransparentTermiusButton");
        // Rendering is skipped only when the masked flags equal 16 and the composer allows
        // skipping. For example, flags 16 give 16&17=16 and skip, while flags 17 give 17 and
        // always render.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-964803103, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-964803103.<anonymous> (ConfirmDisablingLogsDialog.kt:60)");
        }
        // The final mask 262142 has bits 1 through 17 set and bit 0 clear, so only the first
        // argument, the label, is supplied and every other text setting keeps its default.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.cancel, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
