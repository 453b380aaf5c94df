/*
 * Middle composable of the SFTP container: it applies AppTheme and gives it, as content, a
 * remembered ComposeSftpContainerInnerLambda that carries the same session id, so the page renders
 * inside the app theme.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

final class ComposeSftpContainerLambda implements Function2 {
    final long sessionId;

    ComposeSftpContainerLambda(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void render(Composer composer, int changed) {
        // This uses the same skip rule as the inner lambda: only low bits 10 together with a
        // skipping composer skip the theme.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-466468354, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpContainer.onCreateView.<anonymous> (ComposeSftpContainer.kt:22)");
        }
        // rememberComposableLambda keeps one lambda instance in the composition and feeds it the
        // newly built inner lambda on each pass. Its key 194533506 is the one the inner lambda
        // reports when tracing.
        AppThemeKt.AppTheme(false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(194533506, true, new ComposeSftpContainerInnerLambda(sessionId), composer, 54), composer, 48, 1);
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
