package sftp.presentation;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.m0_2;

import q3.h_2;

import ru.a_2;
import ru.l_2;
import ru.p_2;

import v1.m_2;

/**
 * Popup body: the option column fills the width and has 10dp vertical padding.
 */
final class UploadContentLambda implements p_2 {
    final l_2 onActionClick;
    final a_2 onDismissRequest;

    UploadContentLambda(l_2 onActionClick, a_2 onDismissRequest) {
        this.onActionClick = onActionClick;
        this.onDismissRequest = onDismissRequest;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1076922439, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions.<anonymous>.<anonymous> (SftpUploadActions.kt:56)");
        }
        // Passing 6 marks the modifier as static, and defaults 0 means all arguments are supplied.
        SftpUploadActionsKt.SftpUploadActionsContent(z_2.r(e0_2.y(m_2.a_5, null, false, 3, null), 0.0f, h_2.k(10), 0.0f, h_2.k(10), 5, null), onActionClick, onDismissRequest, composer, 6, 0);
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
