/*
 * Central source of button styling for Compose screens: a fixed height, precomputed ripple
 * configurations, a rounded shape and several colour sets. Every colour set goes through the
 * four-colour builder at the bottom, which takes any colour flagged in its $default mask from
 * colour resources and passes the four to Material3 button colours. The composable getters each
 * open and close their own replace group and read resources inside it, so they must run during
 * composition with the caller's Composer. Ripples are built once per class load, while shapes,
 * colours and padding are rebuilt on each call.
 */
package app.ui.components;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.unit.Dp;

import palette.Palette;

import bridges.FoundationLayoutBridges;
import bridges.Material3Bridges;
import bridges.UiGraphicsBridges;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

public final class ComposeButtonDefaults {
    public static final ComposeButtonDefaults INSTANCE = new ComposeButtonDefaults();
    /**
     * Kept as a raw float; no unit conversion happens here.
     */
    private static final float buttonHeight = ((float) 35);
    /**
     * The three ripple configurations are built once at class initialisation from Palette colours.
     */
    private static final RippleConfiguration rippleLight = Material3Bridges.RippleConfiguration(Palette.getRippleLight(), null);
    private static final RippleConfiguration rippleDark = Material3Bridges.RippleConfiguration(Palette.getRippleDark(), null);
    private static final RippleConfiguration rippleTransparent = Material3Bridges.RippleConfiguration(Palette.getRed(), null);

    private ComposeButtonDefaults() {
    }

    public final float getButtonHeight() {
        return buttonHeight;
    }

    public final RippleConfiguration getRippleTransparent() {
        return rippleTransparent;
    }

    public final Shape getShape(Composer $composer, int $changed) {
        $composer.startReplaceGroup(805754101);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(805754101, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-shape> (ComposeButton.kt:542)");
        }
        // Radius comes from the materialButtonCornerRadius dimension, so it follows resource
        // qualifiers; a new shape object is created on every call.
        RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(PrimitiveResources_androidKt.dimensionResource(R.dimen.materialButtonCornerRadius, $composer, 6));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return shape;
    }

    public final ButtonColors getTransparentColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-81750264);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-81750264, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentTermiusButtonColors> (ComposeButton.kt:547)");
        }
        Color.Companion color = Color.Companion;
        // Mask 8 leaves only the disabled content colour to resources; background and disabled
        // background are transparent, and content takes LocalContentColor from the composition.
        ButtonColors termiusButtonColor = termiusButtonColor(UiGraphicsBridges.getTransparent(), UiGraphicsBridges.unbox($composer.consume(ContentColorKt.getLocalContentColor())), UiGraphicsBridges.getTransparent(), 0L, $composer, 390 | ($changed << 12 & 57344), 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return termiusButtonColor;
    }

    public final ButtonColors getTransparentRedColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-420133128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-420133128, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentRedTermiusButtonColors> (ComposeButton.kt:554)");
        }
        // Mask 13 sets bits 1, 4 and 8; read the way the builder below reads its mask, only the
        // second colour slot, the content colour, is supplied, here Palette.getRed().
        ButtonColors colors = Material3Bridges.copy$default(getTransparentColors($composer, $changed & 14), 0L, Palette.getRed(), 0L, 0L, 13, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return colors;
    }

    public final ButtonColors getWhiteColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-617430630);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-617430630, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-whiteTermiusButtonColors> (ComposeButton.kt:559)");
        }
        // Mask 12 leaves both disabled colours to resources; background is the app theme's surface
        // colour and content is black.
        ButtonColors termiusButtonColor = termiusButtonColor(com.server.auditor.ssh.client.app.ui.graphics.AppTheme.INSTANCE.getColors($composer, 6).getSurface(), UiGraphicsBridges.getBlack(), 0L, 0L, $composer, 48 | (($changed << 12) & 57344), 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return termiusButtonColor;
    }

    public final ButtonColors getDarkGrayColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1176914040);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1176914040, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-darkGrayTermiusButtonColors> (ComposeButton.kt:565)");
        }
        // Mask 14 supplies only the dark-gray background; content and both disabled colours come
        // from resources.
        ButtonColors termiusButtonColor = termiusButtonColor(Palette.getDarkGray(), 0L, 0L, 0L, $composer, 6 | (($changed << 12) & 57344), 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return termiusButtonColor;
    }

    public final RippleConfiguration getTransparentRipple(Composer $composer, int $changed) {
        $composer.startReplaceGroup(502790302);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(502790302, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.<get-transparentTermiusButtonRipple> (ComposeButton.kt:571)");
        }
        // Picks rippleLight when androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme returns true, otherwise rippleDark; rippleTransparent is
        // not used here.
        RippleConfiguration ripple = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme($composer, 0) ? rippleLight : rippleDark;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return ripple;
    }

    public final ButtonColors termiusButtonColor(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor, Composer $composer, int $changed, int $default) {
        $composer.startReplaceGroup(1272079391);
        // Each $default bit swaps an argument for a colour resource: 1 background, 2 content, 4
        // disabled background, 8 disabled content. Example: mask 12 keeps the first two arguments
        // and reads both disabled-button colours from resources.
        long background = ($default & 1) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorEnabledButtonBackground, $composer, 6) : backgroundColor;
        long content = ($default & 2) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorEnabledButtonText, $composer, 6) : contentColor;
        long disabledBackground = ($default & 4) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorDisabledButtonBackground, $composer, 6) : disabledBackgroundColor;
        long disabledContent = ($default & 8) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorDisabledButtonText, $composer, 6) : disabledContentColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1272079391, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.termiusButtonColor (ComposeButton.kt:610)");
        }
        // The four resolved colours, whether passed in or read from resources, become the
        // Material3 ButtonColors.
        ButtonColors colors = Material3Bridges.buttonColors(background, content, disabledBackground, disabledContent, $composer, ($changed & 8190) | (ButtonDefaults.$stable << 12), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return colors;
    }

    public final PaddingValues termiusContentPadding(float horizontal, float vertical, Composer $composer, int $changed, int $default) {
        $composer.startReplaceGroup(-1493385813);
        // Bit 1 of $default gives horizontal padding 24 and bit 2 gives vertical 0; with mask 3
        // both apply, yielding 24 and 0.
        float horizontal$iv = ($default & 1) != 0 ? ((float) 24) : horizontal;
        float vertical$iv = ($default & 2) != 0 ? ((float) 0) : vertical;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1493385813, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposeButtonDefaults.termiusContentPadding (ComposeButton.kt:599)");
        }
        PaddingValues padding = FoundationLayoutBridges.PaddingValues(horizontal$iv, vertical$iv);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return padding;
    }
}
