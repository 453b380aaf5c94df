package app.ui.components;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import app.theme.AppTheme;

import du.m0_2;

import q1.h_2;

import ru.p_2;
import ru.q_2;

import su.t_2;

import z.y0_2;

/**
 * Content slot for the button row: it wraps the caller's content in the theme's button text style.
 * The stored content is called on every render.
 */
final class ButtonLabel implements q_2 {
    final q_2 content;

    ButtonLabel(q_2 content) {
        this.content = content;
    }

    public final void renderLabel(y0_2 $this$Button, Composer $composer, int $changed) {
        t_2.f($this$Button, "$this$Button");
        // The row scope is compared only when the caller sent no stability info for slot 0.
        if (($changed & 6) == 0) {
            $changed |= $composer.V($this$Button) ? 4 : 2;
        }
        // 19 selects bit 0 and the "same" bits of slot 0 and slot 1. 18 means both are unchanged
        // with no force, so the body can be skipped.
        if (($changed & 19) == 18 && $composer.i()) {
            $composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-980415675, $changed, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous> (ComposeButton.kt:512)");
        }
        final q_2 labelContent = this.content;
        we_2.h(AppTheme.INSTANCE.getTypography($composer, 6).getButton(), h_2.d(819151542, true, new p_2() {
            public final void render(Composer innerComposer, int innerChanged) {
                if ((innerChanged & 3) == 2 && innerComposer.i()) {
                    innerComposer.M();
                    return;
                }
                if (w_2.R()) {
                    w_2.b0(819151542, innerChanged, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous>.<anonymous> (ComposeButton.kt:515)");
                }
                // The caller's content is invoked with the row scope as receiver and 0 flags, so
                // it does its own comparisons.
                labelContent.invoke($this$Button, innerComposer, 0);
                if (w_2.R()) {
                    w_2.a0();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                render((Composer) obj, ((Number) obj2).intValue());
                return m0_2.a;
            }
        }, $composer, 54), $composer, 48);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderLabel((y0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
