/*
 * Draws the label of a TextButton from inside its RowScope: the localized cancel string in the
 * theme's button text style. SftpDownloadFolderDialogLambdas wraps the shared instance under key
 * 1826220797, the same key passed to traceEventStart below. ChangeButtonLambda has the same shape
 * but uses a different string resource.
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

final class CancelButtonLambda implements Function3 {

    public static final CancelButtonLambda instance = new CancelButtonLambda();

    public final void arrangementArrangement(
            RowScope p0,
            Composer $composer,
            int $changed
    ) {
        // A null row receiver makes Intrinsics throw, naming the receiver, before any composition
        // work is done.
        Intrinsics.checkNotNullParameter(p0, "$this$TextButton");

        // The body is skipped when bit 4 of the change bits is set, bit 0 is clear, and the
        // composer reports that skipping is allowed. For example, a value of 16 skips, while 17
        // runs the body.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        // The start and end trace calls each test isTraceInProgress on their own. When no trace is
        // running, no events are emitted.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1826220797,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpDownloadFolderDialogKt.lambda$1826220797.<anonymous> (SftpDownloadFolderDialog.kt:97)"
            );
        }

        // The label is resolved from R.string.cancel through the composer. All other text
        // parameters are left at null or zero, so only the string and the button text style shape
        // the result.
        bridges.Material3Bridges.Text(
                StringResources_androidKt.stringResource(
                        R.string.cancel,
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
        // The first argument must be a RowScope, the second a Composer and the third a Number, or
        // the casts fail.
        arrangementArrangement((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
