/*
 * Composable body that draws SftpErrorAlertDialog with a fixed title, a fixed message and an
 * action that does nothing. Compose calls invoke, which unboxes the composer and the change flags
 * and passes them to renderDialog.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class ErrorDialogPreviewLambda implements Function2 {
    public static final ErrorDialogPreviewLambda INSTANCE = new ErrorDialogPreviewLambda();

    private static final Unit returnUnit() {
        return Unit.INSTANCE;
    }

    public final void renderDialog(Composer composer, int changed) {
        // When the two low bits of changed equal 2 and the composer allows skipping, the group is
        // jumped over and nothing is redrawn; otherwise the dialog is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1696258620, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpErrorAlertDialogKt.lambda$1696258620.<anonymous> (SftpErrorAlertDialog.kt:94)");
        }
        composer.startReplaceGroup(1849434622);
        // The action is stored in the composition on the first run and read back afterwards, so
        // every recomposition hands the same Function0 instance to the dialog.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = (Function0) () -> returnUnit();
            composer.updateRememberedValue(value);
        }
        Function0 action = (Function0) value;
        composer.endReplaceGroup();
        SftpErrorAlertDialogKt.SftpErrorAlertDialog("Error title", "Error message", action, composer, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderDialog((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
