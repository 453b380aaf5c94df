package app.ui.components;

import a1.e2_2;
import a1.ib_2;
import a1.v0_2;
import a1.w0_2;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c2.e4_2;
import c2.q1_2;

import com.server.auditor.ssh.client.R;

import g0.f_2;
import g0.g_2;

import q3.h_2;

import sl.b_2;

import z.p0_2;

import app.ui.graphics.e_2;

/**
 * Shared sizes, ripples and color sets for the app's buttons.
 */
public final class ComposeButtonDefaults {
    public static final ComposeButtonDefaults INSTANCE = new ComposeButtonDefaults();
    private static final float buttonHeight = h_2.k((float) 35);
    /**
     * Built once as constants so every caller shares the same instances.
     */
    private static final ib_2 rippleLight = new ib_2(b_2.h(), null, null);
    private static final ib_2 rippleDark = new ib_2(b_2.N(), null, null);
    private static final ib_2 rippleTransparent = new ib_2(b_2.r0(), null, null);

    private ComposeButtonDefaults() {
    }

    public final float getButtonHeight() {
        return buttonHeight;
    }

    public final ib_2 getRippleTransparent() {
        return rippleTransparent;
    }

    public final e4_2 getShape(Composer $composer, int $changed) {
        $composer.W(805754101);
        if (ComposerKt.R()) {
            ComposerKt.b0(805754101, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-shape> (ComposeButton.kt:542)");
        }
        // The corner radius comes from a dimension resource, so it can differ by device
        // configuration.
        f_2 shape = g_2.c(e_2.b(R.dimen.materialButtonCornerRadius, $composer, 6));
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return shape;
    }

    public final v0_2 getTransparentColors(Composer $composer, int $changed) {
        $composer.W(-81750264);
        if (ComposerKt.R()) {
            ComposerKt.b0(-81750264, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentTermiusButtonColors> (ComposeButton.kt:547)");
        }
        q1_2.a_2 color = q1_2.b;
        // Transparent background both when enabled and when disabled; the content takes the theme
        // color, and the disabled content color keeps its default (mask 8).
        v0_2 termiusButtonColor = termiusButtonColor(color.f(), ((q1_2) $composer.n(e2_2.a())).x(), color.f(), 0L, $composer, 390 | ($changed << 12 & 57344), 8);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return termiusButtonColor;
    }

    public final v0_2 getTransparentRedColors(Composer $composer, int $changed) {
        $composer.W(-420133128);
        if (ComposerKt.R()) {
            ComposerKt.b0(-420133128, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentRedTermiusButtonColors> (ComposeButton.kt:554)");
        }
        // Copies the transparent set and replaces only the content color; mask 13 leaves the other
        // three fields as they were.
        v0_2 colors = v0_2.d(getTransparentColors($composer, $changed & 14), 0L, b_2.r0(), 0L, 0L, 13, null);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return colors;
    }

    public final v0_2 getWhiteColors(Composer $composer, int $changed) {
        $composer.W(-617430630);
        if (ComposerKt.R()) {
            ComposerKt.b0(-617430630, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-whiteTermiusButtonColors> (ComposeButton.kt:559)");
        }
        // Mask 12 leaves both disabled colors at the resource defaults.
        v0_2 termiusButtonColor = termiusButtonColor(rl.a_2.a.a($composer, 6).t(), q1_2.b.a(), 0L, 0L, $composer, 48 | (($changed << 12) & 57344), 12);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return termiusButtonColor;
    }

    public final v0_2 getDarkGrayColors(Composer $composer, int $changed) {
        $composer.W(1176914040);
        if (ComposerKt.R()) {
            ComposerKt.b0(1176914040, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-darkGrayTermiusButtonColors> (ComposeButton.kt:565)");
        }
        // Mask 14 uses resource defaults for everything except the background.
        v0_2 termiusButtonColor = termiusButtonColor(b_2.d(), 0L, 0L, 0L, $composer, 6 | (($changed << 12) & 57344), 14);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return termiusButtonColor;
    }

    public final ib_2 getTransparentRipple(Composer $composer, int $changed) {
        $composer.W(502790302);
        if (ComposerKt.R()) {
            ComposerKt.b0(502790302, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentTermiusButtonRipple> (ComposeButton.kt:571)");
        }
        // Picks rippleLight when t.m0_2.a returns true, otherwise rippleDark; rippleTransparent is
        // not used here.
        ib_2 ripple = t.m0_2.a($composer, 0) ? rippleLight : rippleDark;
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return ripple;
    }

    /**
     * Each bit of $default, from 1 to 8, replaces the matching argument with its color resource,
     * so values passed for defaulted slots are ignored.
     */
    public final v0_2 termiusButtonColor(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor, Composer $composer, int $changed, int $default) {
        $composer.W(1272079391);
        long background = ($default & 1) != 0 ? z2.a_2.a(R.color.colorEnabledButtonBackground, $composer, 6) : backgroundColor;
        long content = ($default & 2) != 0 ? z2.a_2.a(R.color.colorEnabledButtonText, $composer, 6) : contentColor;
        long disabledBackground = ($default & 4) != 0 ? z2.a_2.a(R.color.colorDisabledButtonBackground, $composer, 6) : disabledBackgroundColor;
        long disabledContent = ($default & 8) != 0 ? z2.a_2.a(R.color.colorDisabledButtonText, $composer, 6) : disabledContentColor;
        if (ComposerKt.R()) {
            ComposerKt.b0(1272079391, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.termiusButtonColor (ComposeButton.kt:610)");
        }
        // Only the low 13 bits of $changed are passed on, so they cover just the four color
        // arguments.
        v0_2 colors = w0_2.a.b(background, content, disabledBackground, disabledContent, $composer, ($changed & 8190) | (w0_2.r << 12), 0);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return colors;
    }

    /**
     * Default padding is 24 dp horizontally and 0 dp vertically; bits 1 and 2 of $default select
     * these defaults.
     */
    public final p0_2 termiusContentPadding(float horizontal, float vertical, Composer $composer, int $changed, int $default) {
        $composer.W(-1493385813);
        float horizontal$iv = ($default & 1) != 0 ? h_2.k((float) 24) : horizontal;
        float vertical$iv = ($default & 2) != 0 ? h_2.k((float) 0) : vertical;
        if (ComposerKt.R()) {
            ComposerKt.b0(-1493385813, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.termiusContentPadding (ComposeButton.kt:599)");
        }
        p0_2 padding = z_2.f(horizontal$iv, vertical$iv);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        $composer.Q();
        return padding;
    }
}
