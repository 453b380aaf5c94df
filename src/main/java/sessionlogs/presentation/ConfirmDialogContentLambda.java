/*
 * Renders the confirmation question as a title-styled text with no parameters beyond the composer
 * and change flags. invoke unboxes those two arguments, and render emits the text. The single
 * instance is wrapped by the confirm-disabling-logs singletons holder and exposed as the dialog
 * content.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

/* compiled from: ConfirmDisablingLogsDialog.kt */
final class ConfirmDialogContentLambda implements Function2 {
    public static final ConfirmDialogContentLambda INSTANCE = new ConfirmDialogContentLambda();

    ConfirmDialogContentLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // With flags 2 (2&3=2) and a skipping composer, the previous output is kept. Any other
        // low-bit pattern, such as 3 or 0, renders again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1432315158, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-1432315158.<anonymous> (ConfirmDisablingLogsDialog.kt:64)");
        }
        // The mask 131070 has bits 1 through 16 set and bits 0 and 17 clear. This marks the label
        // and the theme title style, which is the eighteenth argument, as supplied.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.confirm_disabling_logs, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
