package sftp.presentation;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.m0_2;

import ru.p_2;

import theme.AppTheme;

/**
 * Navigation icon shown in the icon color of the theme.
 */
final class SftpPageToolbarTitleLambda implements p_2 {
    public static final SftpPageToolbarTitleLambda INSTANCE = new SftpPageToolbarTitleLambda();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-998439344, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarKt.lambda$-998439344.<anonymous> (SftpPageToolbar.kt:110)");
        }
        // The 4 in the last argument means the third parameter uses its default value.
        b5_2.e(w0.e_2.a(u0.a_2.a.a()), null, null, AppTheme.INSTANCE.getColors(composer, 6).getIconColor(), composer, 48, 4);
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
