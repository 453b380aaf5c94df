package connections.presentation;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.p_2;

import app.ui.graphics.h_2;

/**
 * Stateless lambda that draws the back icon with a localized content description.
 */
final class BackButtonLambda implements p_2 {
    public final static BackButtonLambda instance = new BackButtonLambda();
    public final void renderBackIcon(Composer composer, int changed) {
        // Skips drawing when the flags show nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(1911915044, changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$1911915044.<anonymous> (NewConnectionScreen.kt:343)");
        }
        // The string is looked up through the composer, so the description follows the current
        // locale.
        b5_2.e(v0.a_2.a(u0.a_2.a_3.a_4.a), h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (w_2.R()) {
            w_2.a0();
        }
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a boxed int, or the casts throw.
        this.renderBackIcon((Composer)p1, ((Number)p2).intValue());
        return m0_2.a;
    }
}
