/*
 * Innermost composable of the SFTP container: it composes ComposeSftpPage with the session id
 * captured at construction, inside the theme that ComposeSftpContainerLambda sets up.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.sftp.toolbar.ComposeSftpPageKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ComposeSftpContainerInnerLambda implements Function2 {
    final long sessionId;

    ComposeSftpContainerInnerLambda(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void render(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed are binary 10 and the composer
        // allows skipping. For example, changed 2 skips, while 3 or 0 renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(194533506, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpContainer.onCreateView.<anonymous>.<anonymous> (ComposeSftpContainer.kt:23)");
        }
        // Default mask 6 sets bits 1 and 2, so the two null arguments are replaced by the page's
        // own defaults.
        ComposeSftpPageKt.ComposeSftpPage(sessionId, null, null, composer, 0, 6);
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
