/*
 * Shows a basic alert dialog about the SFTP download folder, with the current folder path or a
 * "not set" text, a cancel action and a change action. SftpDownloadFolderDialog records which
 * arguments changed and skips its work when none did. Otherwise it resolves the display path,
 * passes onDismiss to BasicAlertDialog as the dismiss request, and hands a Surface-wrapped
 * DialogBody to it as content. At the end it registers a restart lambda so Compose can rerun the
 * function with the same arguments on its own.
 */
package sftp.presentation;

import bridges.FoundationLayoutBridges;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public abstract class SftpDownloadFolderDialogKt {

    public static final void SftpDownloadFolderDialog(
            String str,
            final kotlin.jvm.functions.Function0 onDismiss,
            final kotlin.jvm.functions.Function0 onChangeClick,
            Composer composer,
            final int changed
    ) {
        int dirty;
        final String displayPath;
        // The callbacks must be non-null and a null one throws here; str may be null and is
        // handled below.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChangeClick, "onChangeClick");
        Composer restartComposer = composer.startRestartGroup(-1620847277);
        // When the caller's flags say nothing about str, the composer compares it itself: bit 4
        // marks it changed and bit 2 marks it the same; the callbacks use bits 32/16 and 256/128
        // the same way.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onChangeClick) ? 256 : 128;
        }
        // Mask 147 keeps the three "same" bits 2, 16 and 128 plus bit 1; a result of 146 means no
        // argument changed, so with skipping allowed the previous output is kept.
        if ((dirty & 147) != 146 || !restartComposer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1620847277, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog (SftpDownloadFolderDialog.kt:41)");
            }
            // A null or blank path falls back to the "not set" text
            String nonBlankPath = null;
            if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
                nonBlankPath = str;
            }
            // stringResource is only called for a missing path, so a replace group keeps the slot
            // layout consistent whether or not that call happens.
            restartComposer.startReplaceGroup(1438901541);
            displayPath = nonBlankPath == null ? androidx.compose.ui.res.StringResources_androidKt.stringResource(com.server.auditor.ssh.client.R.string.sftp_download_folder_dialog_not_set, restartComposer, 6) : nonBlankPath;
            restartComposer.endReplaceGroup();
            // Back press dismisses the dialog while taps outside it do not; both dismissal paths
            // and the cancel button end in onDismiss.
            androidx.compose.material3.AlertDialogKt.BasicAlertDialog(onDismiss, null, new androidx.compose.ui.window.DialogProperties(true, false, false), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1754731687, true, new kotlin.jvm.functions.Function2() {
                public final void invoke(Composer composer2, int innerChanged) {
                    if ((innerChanged & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1754731687, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous> (SftpDownloadFolderDialog.kt:53)");
                    }
                    // The surface wraps its content but stays between 280 and 560 dp wide, and it
                    // uses the theme's extra-large shape.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.widthIn(FoundationLayoutBridges.wrapContentHeight$default(FoundationLayoutBridges.wrapContentWidth$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null), null, false, 3, null), 280, 560), androidx.compose.material3.MaterialTheme.INSTANCE.getShapes(composer2, androidx.compose.material3.MaterialTheme.$stable).getExtraLarge(), 0L, 0L, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-770440076, true, new DialogBody(displayPath, onDismiss, onChangeClick), composer2, 54), composer2, 12582918, 124);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((dirty >> 3) & 14) | 3456, 2);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means nothing in this group can be invalidated on its own, so no restart
        // lambda is needed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new kotlin.jvm.functions.Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SftpDownloadFolderDialogKt.SftpDownloadFolderDialog$lambda$0(str, onDismiss, onChangeClick, changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit SftpDownloadFolderDialog$lambda$0(String str, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onChangeClick, int changed, Composer composer, int ignoredChanged) {
        // Reruns the dialog with the original arguments; setting the lowest flag bit before
        // updateChangedFlags makes the restarted call compose rather than skip.
        SftpDownloadFolderDialog(str, onDismiss, onChangeClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
