/*
 * Draws the label of a TextButton from inside its RowScope: the string
 * R.string.sftp_download_folder_dialog_change in the theme's button text style.
 * SftpDownloadFolderDialogLambdas wraps the shared instance under key 644461862, the key also used
 * for tracing here. Apart from the string and the key, the body matches CancelButtonLambda.
 */
package sftp.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class ChangeButtonLambda implements Function3 {

    public static final ChangeButtonLambda instance = new ChangeButtonLambda();

    public final void arrangementArrangement(
            RowScope p0,
            Composer $composer,
            int $changed
    ) {
        // If the row receiver is null, Intrinsics throws with the receiver's name before anything
        // is composed.
        Intrinsics.checkNotNullParameter(p0, "$this$TextButton");

        // Skipping needs bit 4 of the change bits set and bit 0 clear, plus the composer's
        // permission. With 16 the body is skipped; with 17 it runs.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        // Tracing is opened and closed only while a trace is in progress, and each end checks
        // separately.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    644461862,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpDownloadFolderDialogKt.lambda$644461862.<anonymous> (SftpDownloadFolderDialog.kt:103)"
            );
        }

        // The label comes from the string resource looked up through the composer. The nulls and
        // zeros leave the remaining text options unset, so the styling comes only from AppTheme
        // typography.
        bridges.Material3Bridges.Text(
                StringResources_androidKt.stringResource(
                        R.string.sftp_download_folder_dialog_change,
                        $composer,
                        6
                ),
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.INSTANCE.getTypography($composer, 6).getButtonTextStyle(),
                $composer,
                0,
                0,
                131070
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The three Function3 arguments are unboxed by casting. A wrong argument type fails with
        // ClassCastException.
        arrangementArrangement((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
