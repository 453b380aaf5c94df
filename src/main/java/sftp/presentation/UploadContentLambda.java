/*
 * Content of the upload popup's Surface. It holds the two callbacks from SftpUploadActions and, on
 * each render, composes SftpUploadActionsContent with them and a height-wrapping, vertically
 * padded modifier. Its trace key -1076922439 matches the key SftpUploadActions uses when
 * remembering it.
 */
package sftp.presentation;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

final class UploadContentLambda implements Function2 {
    /**
     * Captured at construction. SftpUploadActions builds a new instance on each pass, so the
     * remembered lambda sees the latest callbacks.
     */
    final Function1 onActionClick;
    final Function0 onDismissRequest;

    UploadContentLambda(Function1 onActionClick, Function0 onDismissRequest) {
        this.onActionClick = onActionClick;
        this.onDismissRequest = onDismissRequest;
    }

    public final void render(Composer composer, int changed) {
        // The body skips only when the low bits of changed are 10 and the composer can skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1076922439, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions.<anonymous>.<anonymous> (SftpUploadActions.kt:56)");
        }
        // wrapContentHeight mask 3 defaults both of its options. Padding mask 5 (bits 0 and 2)
        // defaults start and end, leaving 10 above and 10 below. defaults 0 means the modifier and
        // both callbacks are all passed explicitly.
        SftpUploadActionsKt.SftpUploadActionsContent(bridges.FoundationLayoutBridges.padding$default(FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0f, 10, 0.0f, 10, 5, null), onActionClick, onDismissRequest, composer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
