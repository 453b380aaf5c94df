package app.ui.components;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function3;

import su.Intrinsics;

import w0.e_2;

import z.y0_2;

import app.ui.graphics.h_2;

/**
 * Row content for the transparent close button: a close icon with a localized description at 24
 * dp.
 */
final class CloseButtonLambda implements Function3 {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    CloseButtonLambda() {
    }

    public final void render(y0_2 $this$TransparentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // With bit 4 set and the receiver unchanged, the body is skipped when the composer allows
        // it.
        if (($changed & 17) == 16 && $composer.i()) {
            $composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(1680130792, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TransparentSimpleCloseButtonKt.lambda$1680130792.<anonymous> (TransparentSimpleCloseButton.kt:45)");
        }
        // 384 marks the size modifier as static; mask 8 keeps the tint at its default, since 0L is
        // ignored.
        b5_2.e(e_2.a(u0.a_2.a.a()), h_2.b(R.string.close, $composer, 6), androidx.compose.foundation.layout.e0_2.p(v1.m_2.a_5, q3.h_2.k(24)), 0L, $composer, 384, 8);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        render((y0_2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
