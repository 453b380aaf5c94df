/*
 * Draws a vector icon as a rounded tile tinted with the theme's main screen tile color. The
 * caller's modifier gets a faint rounded border, a soft accent-to-white gradient background, a
 * fixed 60 dp size and 17.5 dp inner padding. Bits of $default decide whether the description
 * falls back to null and the modifier to Modifier.Companion. The restart lambda replays the call
 * with the resolved values.
 */
package ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.BorderKt;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import palette.Palette;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.ThemeColors;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class EmptyScreenIcons {
    /**
     * Sizes in dp; padding 17.5 on each side of a 60 dp tile leaves 60 − 2 × 17.5 = 25 dp for the
     * glyph.
     */
    private static final float EmptyStateSize = 60;
    private static final float IconPadding = 17.5f;
    private static final float BorderWidth = 1;
    private static final float CornerRadius = 15;


    public static final void EmptyScreenShapedIcon(
        ImageVector imageVector,
        String contentDescription,
        Modifier modifier,
        Composer composer,
        int $changed,
        final int $default
    ) {
        Intrinsics.checkNotNullParameter(
                imageVector,
                "imageVector"
        );
        int $dirty;
        Modifier modifier2;
        String desc;

        Composer $composer0 = composer.startRestartGroup(-970706421);
        // Each parameter owns a slot in $dirty (masks 6, 48 and 384). A defaulted parameter is
        // marked equal; otherwise it is compared with the previous composition and gets the higher
        // bit of its slot when changed and the lower bit when equal.
        if ((($default & 1) != 0)) {
            $dirty = ($changed | 6);
        } else if ((($changed & 6) == 0)) {
            $dirty =
                    (($composer0.changed(imageVector)
                            ? 4
                            : 2
                    ) | $changed);
        } else {
            $dirty = $changed;
        }
        if ((($default & 2) != 0)) {
            $dirty |= 48;
            desc = contentDescription;
        } else if ((($changed & 48) == 0)) {
            desc = contentDescription;
            $dirty |=
                    $composer0.changed(desc)
                            ? 32
                            : 16;
        } else {
            desc = contentDescription;
        }
        if ((($default & 4) != 0)) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if ((($changed & 384) == 0)) {
            modifier2 = modifier;
            $dirty |=
                    $composer0.changed(modifier2)
                            ? 256
                            : 128;
        } else {
            modifier2 = modifier;
        }
        // Skips only when every slot reports equal: 2 | 16 | 128 = 146. A changed image (4),
        // description (32) or modifier (256) clears a bit the 147 mask needs, and the forcing bit
        // 1 turns the masked value into 147.
        if ((($dirty & 147) == 146) && $composer0.getSkipping()) {
            $composer0.skipToGroupEnd();
        } else {
            // Defaults are resolved only inside the branch that runs the body, so a skipped call
            // keeps what the previous composition used.
            desc = ((($default & 2) != 0)) ? (null) : desc;
            if ((($default & 4) != 0)) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -970706421,
                        $dirty,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.EmptyScreenShapedIcon (EmptyScreenShapedIcon.kt:32)"
                );
            }

            AppTheme theme = AppTheme.INSTANCE;
            long mainScreenTileColor = theme.getColors($composer0, 6).getMainScreenTileColor();
            float borderSmall = BorderWidth;
            // The border color is whichever of the border and alternate border colors
            // ThemeColors.resolveColor returns, copied with alpha 0.05 so the outline stays faint.
            long borderMainScreenTileColor = bridges.UiGraphicsBridges.copy$default(ThemeColors.resolveColor(theme.getColors($composer0, 6).getBorderColor(),
                            theme.getColors($composer0, 6).getAltBorderColor(), $composer0, 0), 0.05f, 0f, 0f, 0f, 14, null);
            float backgroundBorderRadius = CornerRadius;
            // Border and background are added to the caller's modifier before size and padding, so
            // both cover the whole 60 dp tile while the padding shrinks only the icon's area.
            Modifier modifier3 = bridges.FoundationBridges.border(modifier2, borderSmall, borderMainScreenTileColor, bridges.FoundationShapeBridges.RoundedCornerShape(backgroundBorderRadius));
            // Both gradient stops use alpha 0.15, with the accent color first and white second,
            // along linearGradient's default start and end offsets.
            var gradientColors = CollectionsKt.listOf(new Color[]{bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(Palette.getAccentColor(), 0.15f, 0.0f,
                            0.0f, 0.0f, 14, null)), bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getWhite(), 0.15f, 0.0f, 0.0f, 0.0f, 14,
                    null))});
            Modifier modifier4 = bridges.FoundationBridges.background$default(modifier3,
                    bridges.UiGraphicsBridges.linearGradient$default(Brush.Companion, gradientColors, 0L, 0L, 0, 14, null),
                    bridges.FoundationShapeBridges.RoundedCornerShape(backgroundBorderRadius),
                    0.0f, 4, null);
            // $dirty & 126 hands the image and description comparison bits on to Icon.
            bridges.Material3Bridges.Icon(imageVector, desc, bridges.FoundationLayoutBridges.padding(bridges.FoundationLayoutBridges.size(modifier4, EmptyStateSize), IconPadding), mainScreenTileColor, $composer0, $dirty & 126, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer0.endRestartGroup();
        if ((endRestartGroup != null)) {
            // The resolved description and modifier are copied into final locals so the restart
            // lambda can capture them.
            String finalDesc = desc;
            Modifier finalModifier = modifier2;
            endRestartGroup.updateScope((given0, given1) ->
                    emptyScreenIconLambda(
                    imageVector,
                    finalDesc,
                    finalModifier,
                    $changed,
                    $default,
                    given0,
                    given1.intValue()

            ));
        }
    }


    /**
     * Restart entry: re-runs EmptyScreenShapedIcon with the captured values and the original
     * $default, setting the lowest $changed bit so the body runs.
     */
    private static Unit emptyScreenIconLambda(
        ImageVector imageVector,
        String contentDescription,
        Modifier modifier,
        int $changed,
        int $default,
        Composer composer,
        int i
    ) {
        EmptyScreenShapedIcon(imageVector, contentDescription, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(($changed | 1)), $default);
        return Unit.INSTANCE;
    }

}
