package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import app.sftp.toolbar.ComposeSftpPageKt;

import du.m0_2;

import ru.p_2;

/**
 * Innermost content: the SFTP page for the captured session.
 */
final class ComposeSftpContainerInnerLambda implements p_2 {
    final long sessionId;

    ComposeSftpContainerInnerLambda(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(194533506, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpContainer.onCreateView.<anonymous>.<anonymous> (ComposeSftpContainer.kt:23)");
        }
        // The 6 in defaults means the second and third parameters use their default values in
        // place of the nulls passed here.
        ComposeSftpPageKt.ComposeSftpPage(sessionId, null, null, composer, 0, 6);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
