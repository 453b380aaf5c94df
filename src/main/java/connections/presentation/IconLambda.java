package connections.presentation;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.m0_2;

import ru.p_2;

import w0.e_2;

/**
 * Stateless two-argument lambda that draws the icon. It is used only through the single instance.
 */
final class IconLambda implements p_2 {
    public final static IconLambda instance = new IconLambda();
    public final void renderIcon(Composer composer, int changed) {
        // Low bits 2 mean no input changed. If the composer also allows skipping, the old output
        // is reused and nothing is drawn.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        // Tracing runs only while w_2.R() is true, so b0 and a0 stay paired.
        if (w_2.R()) {
            w_2.b0(1660351707, changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$1660351707.<anonymous> (NewConnectionScreen.kt:306)");
        }
        // Passes no content description. The last two ints are bit flags that the callee reads.
        b5_2.e(e_2.a(u0.a_2.a.a()), null, null, 0L, composer, 48, 12);
        if (w_2.R()) {
            w_2.a0();
        }
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the change flags. The cast fails if p2 is not a Number.
        this.renderIcon((Composer)p1, ((Number)p2).intValue());
        return m0_2.a;
    }
}
