/*
 * Composable buttons built on a Material3 Button. Five colour presets and transparentButton call
 * baseButton directly, and transparentRedButton reaches it through transparentButton. baseButton
 * resolves any omitted styling, provides a minimum touch size and a ripple, and draws the Button
 * with its label wrapped in ButtonLabel. Each function follows the same Compose shape: open a
 * restart group, fold per-parameter change flags into a dirty mask, skip when nothing changed,
 * otherwise resolve defaults and emit, then register a lambda that re-runs the same function. The
 * `defaults` argument carries one bit for each parameter the caller omitted, and
 * circularProgressButtonIndicator separately draws a small spinner.
 */
package app.ui.components;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import palette.Palette;
import app.helpers.ComposeExtensionsKt;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.graphics.Shape;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class ComposeButtonKt {
    /**
     * Accent preset: colour mask 14 sets bits 1-3 of the colour builder's mask, so only its first
     * argument, the theme accent, is used as given, and the other three colour slots take their
     * defaults.
     */
    public static final void accentButton(Function0 onClick, Modifier modifier, boolean enabled, Function3 content, Composer composer, int changed, int defaults) {
        // $dirty starts from the caller's flags. Each parameter has three bits: onClick bits 1-3,
        // modifier 4-6, enabled 7-9 and content 10-12, while bit 0 forces recomposition.
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(152302841);
        // An omitted parameter is marked static (both low bits of its slot, here 6) instead of
        // being compared; a supplied one with unknown flags is compared, giving 4 when changed or
        // 2 when the same.
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        Modifier modifier2;
        boolean enabled2;
        // 1171 selects bit 0 and the lowest bit of each parameter slot. The result equals 1170
        // only when every parameter is unchanged or static and no recomposition is forced, and
        // even then the body is skipped only if the composer allows skipping.
        if (($dirty & 1171) != 1170 || !$composer.getSkipping()) {
            // Modifier.Companion is used as the modifier when none was passed. An omitted enabled becomes
            // true.
            modifier2 = (defaults & 2) != 0 ? Modifier.Companion : modifier;
            enabled2 = (defaults & 4) != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(152302841, $dirty, -1, "com.server.auditor.ssh.client.ui.components.AccentTermiusButton (ComposeButton.kt:89)");
            }
            // For example, $dirty & 1022 keeps bits 1-9, the flags of onClick, modifier and
            // enabled, which sit in the same slots in baseButton. Content is baseButton's eleventh
            // parameter, so ($dirty >> 9) & 14 moves its flags from bits 10-12 to bits 1-3 of the
            // second mask. Mask 1000 (8+32+64+128+256+512) marks shape, elevation, ripple, border,
            // padding and interaction source as omitted, while the colours (16) are passed.
            baseButton(onClick, modifier2, enabled2, null, ComposeButtonDefaults.INSTANCE.termiusButtonColor(AppTheme.INSTANCE.getColors($composer, 6).getAccent(), 0L, 0L, 0L, $composer, 24576, 14), null, null, null, null, null, content, $composer, $dirty & 1022, ($dirty >> 9) & 14, 1000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the stored output of the group is reused and the raw arguments are
            // kept for the restart lambda.
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            enabled2 = enabled;
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        // endRestartGroup returns null when this group has no scope to restart, and then no
        // restart lambda is registered.
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        // The restart lambda re-runs only this function with the resolved modifier and enabled
        // flag. changed | 1 sets the force bit, updateChangedFlags converts the stored flags for
        // the new call, and defaults is passed unchanged.
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            accentButton(onClick, modifier2, enabled2, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Red preset: it follows the same flow as accentButton with the palette red as the container
     * colour. Colour mask 14 again leaves the other three colour slots to their defaults, and the
     * low 6 in 24582 marks the red value's slot as static.
     */
    public static final void redButton(Function0 onClick, Modifier modifier, boolean enabled, Function3 content, Composer composer, int changed, int defaults) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(205300846);
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        Modifier modifier2;
        boolean enabled2;
        if (($dirty & 1171) != 1170 || !$composer.getSkipping()) {
            // Defaults are applied only on this composing path; the skip branch below keeps the
            // raw arguments.
            modifier2 = (defaults & 2) != 0 ? Modifier.Companion : modifier;
            enabled2 = (defaults & 4) != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(205300846, $dirty, -1, "com.server.auditor.ssh.client.ui.components.RedTermiusButton (ComposeButton.kt:123)");
            }
            // Flags and the defaults mask are forwarded to baseButton exactly as in accentButton,
            // so only the colours differ between these presets.
            baseButton(onClick, modifier2, enabled2, null, ComposeButtonDefaults.INSTANCE.termiusButtonColor(Palette.getRed(), 0L, 0L, 0L, $composer, 24582, 14), null, null, null, null, null, content, $composer, $dirty & 1022, ($dirty >> 9) & 14, 1000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            enabled2 = enabled;
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            redButton(onClick, modifier2, enabled2, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Light-grey preset: colour mask 12 sets only bits 2 and 3, so the first two colour arguments
     * (theme light grey and on-light-grey) are used and the last two take their defaults.
     */
    public static final void lightGrayButton(Function0 onClick, Modifier modifier, boolean enabled, Function3 content, Composer composer, int changed, int defaults) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(-44142362);
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        Modifier modifier2;
        boolean enabled2;
        if (($dirty & 1171) != 1170 || !$composer.getSkipping()) {
            modifier2 = (defaults & 2) != 0 ? Modifier.Companion : modifier;
            enabled2 = (defaults & 4) != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-44142362, $dirty, -1, "com.server.auditor.ssh.client.ui.components.LightGrayTermiusButton (ComposeButton.kt:223)");
            }
            // Both theme colours are read through the same composer before the colour object is
            // built, so a theme change recomposes this button.
            baseButton(onClick, modifier2, enabled2, null, ComposeButtonDefaults.INSTANCE.termiusButtonColor(AppTheme.INSTANCE.getColors($composer, 6).getLightGray(), AppTheme.INSTANCE.getColors($composer, 6).getOnLightGray(), 0L, 0L, $composer, 24576, 12), null, null, null, null, null, content, $composer, $dirty & 1022, ($dirty >> 9) & 14, 1000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            enabled2 = enabled;
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            lightGrayButton(onClick, modifier2, enabled2, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * White preset: the colours come as a ready-made scheme from the defaults object instead of
     * being built from single values.
     */
    public static final void whiteButton(Function0 onClick, Modifier modifier, boolean enabled, Function3 content, Composer composer, int changed, int defaults) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(-1070808490);
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        Modifier modifier2;
        boolean enabled2;
        if (($dirty & 1171) != 1170 || !$composer.getSkipping()) {
            modifier2 = (defaults & 2) != 0 ? Modifier.Companion : modifier;
            enabled2 = (defaults & 4) != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1070808490, $dirty, -1, "com.server.auditor.ssh.client.ui.components.WhiteTermiusButton (ComposeButton.kt:191)");
            }
            // Apart from the colour source, the arguments and masks passed to baseButton are the
            // same as in the other presets.
            baseButton(onClick, modifier2, enabled2, null, ComposeButtonDefaults.INSTANCE.getWhiteColors($composer, 6), null, null, null, null, null, content, $composer, $dirty & 1022, ($dirty >> 9) & 14, 1000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            enabled2 = enabled;
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            whiteButton(onClick, modifier2, enabled2, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Blue preset: colour mask 10 is bits 1 and 3, so the first and third colour arguments
     * (palette blue and blue-disabled) are used and the second and fourth take their defaults. The
     * 390 inside 24966 (6 + 384) marks those two supplied slots as static.
     */
    public static final void blueButton(Function0 onClick, Modifier modifier, boolean enabled, Function3 content, Composer composer, int changed, int defaults) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(136655849);
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        Modifier modifier2;
        boolean enabled2;
        if (($dirty & 1171) != 1170 || !$composer.getSkipping()) {
            modifier2 = (defaults & 2) != 0 ? Modifier.Companion : modifier;
            enabled2 = (defaults & 4) != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(136655849, $dirty, -1, "com.server.auditor.ssh.client.ui.components.BlueTermiusButton (ComposeButton.kt:290)");
            }
            baseButton(onClick, modifier2, enabled2, null, ComposeButtonDefaults.INSTANCE.termiusButtonColor(Palette.getBlue(), 0L, Palette.getBlueDisabled(), 0L, $composer, 24966, 10), null, null, null, null, null, content, $composer, $dirty & 1022, ($dirty >> 9) & 14, 1000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            enabled2 = enabled;
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            blueButton(onClick, modifier2, enabled2, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Shared implementation behind the presets. Its first ten parameters fill all ten three-bit
     * slots of changed (bits 1-30), so content's flags live in bits 1-3 of changed1. The defaults
     * bits follow declaration order, from onClick (1) to content (1024).
     */
    public static final void baseButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, RippleConfiguration rippleIndication, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int changed1, int defaults) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(1447738869);
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        // A parameter whose default is computed later (shape, colours, elevation, ripple, padding)
        // is flagged as unchanged when omitted, e.g. 1024 for shape, rather than compared, because
        // its real value is chosen only in the defaults block.
        if ((changed & 3072) == 0) {
            $dirty |= (defaults & 8) == 0 && $composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= (defaults & 16) == 0 && $composer.changed(colors) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            $dirty |= (defaults & 32) == 0 && $composer.changed(elevation) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            $dirty |= (defaults & 64) == 0 && $composer.changed(rippleIndication) ? 1048576 : 524288;
        }
        // An omitted border or interaction source becomes null, a constant, so it can be marked
        // static outright in the same way as the first three parameters.
        if ((defaults & 128) != 0) {
            $dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            $dirty |= $composer.changed(border) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            $dirty |= (defaults & 256) == 0 && $composer.changed(contentPadding) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            $dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            $dirty |= $composer.changed(interactionSource) ? 536870912 : 268435456;
        }
        int $dirty1;
        if ((defaults & 1024) != 0) {
            $dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            $dirty1 = changed1 | ($composer.changedInstance(content) ? 4 : 2);
        } else {
            $dirty1 = changed1;
        }
        Modifier modifier2 = modifier;
        boolean enabled2 = enabled;
        Shape shape2 = shape;
        ButtonColors colors2 = colors;
        ButtonElevation elevation2 = elevation;
        RippleConfiguration rippleIndication2 = rippleIndication;
        BorderStroke border2 = border;
        PaddingValues contentPadding2 = contentPadding;
        MutableInteractionSource interactionSource2 = interactionSource;
        // 306783379 selects bit 0 plus the lowest bit of each of the ten slots. Together with the
        // content check on changed1, the body is skipped only when every input is unchanged or
        // static and the composer allows skipping.
        if (($dirty & 306783379) != 306783378 || ($dirty1 & 3) != 2 || !$composer.getSkipping()) {
            // startDefaults and endDefaults put the composable reads that compute defaults into
            // their own group, which a forced restart can skip as a whole.
            $composer.startDefaults();
            // On a forced restart (bit 0 of changed) with valid defaults, the restart lambda has
            // already passed fully resolved values. The defaults group is therefore skipped and
            // those values are reused, and only the flags of the computed defaults are cleared.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168 and clears bits 10-12, so shape's flags become uncertain. The
                    // other masks clear the slots of colours (13-15), elevation (16-18), ripple
                    // (19-21) and padding (25-27).
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    $dirty &= -458753;
                }
                if ((defaults & 64) != 0) {
                    $dirty &= -3670017;
                }
                if ((defaults & 256) != 0) {
                    $dirty &= -234881025;
                }
            } else {
                // This branch runs on first composition or when defaults are invalid, and every
                // omitted parameter gets its default value here.
                if ((defaults & 2) != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    enabled2 = true;
                }
                if ((defaults & 8) != 0) {
                    shape2 = ComposeButtonDefaults.INSTANCE.getShape($composer, 6);
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // Colour mask 15 sets bits 0-3, so all four colour arguments fall back to the
                    // builder's defaults.
                    colors2 = ComposeButtonDefaults.INSTANCE.termiusButtonColor(0L, 0L, 0L, 0L, $composer, 24576, 15);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    elevation2 = bridges.Material3Bridges.buttonElevation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer, ButtonDefaults.$stable << 15, 31);
                    $dirty &= -458753;
                }
                if ((defaults & 64) != 0) {
                    // The omitted ripple is read from the ambient value provided under RippleKt.getLocalRippleConfiguration(). It
                    // is then re-provided below, so nested content sees the same ripple.
                    rippleIndication2 = $composer.consume(RippleKt.getLocalRippleConfiguration());
                    $dirty &= -3670017;
                }
                if ((defaults & 128) != 0) {
                    border2 = null;
                }
                if ((defaults & 256) != 0) {
                    contentPadding2 = ComposeButtonDefaults.INSTANCE.termiusContentPadding(0.0F, 0.0F, $composer, 384, 3);
                    $dirty &= -234881025;
                }
                if ((defaults & 512) != 0) {
                    interactionSource2 = null;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1447738869, $dirty, $dirty1, "com.server.auditor.ssh.client.ui.components.TermiusButton (ComposeButton.kt:496)");
            }
            // The minimum touch target size follows the button's minimum height and the ripple comes from the resolved indication.
            ProvidedValue[] providedValues = {InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize().provides(bridges.UiUnitBridges.box(ComposeButtonDefaults.INSTANCE.getButtonHeight())), RippleKt.getLocalRippleConfiguration().provides(rippleIndication2)};
            final Modifier resolvedModifier = modifier2;
            final boolean resolvedEnabled = enabled2;
            final Shape resolvedShape = shape2;
            final ButtonColors resolvedColors = colors2;
            final ButtonElevation resolvedElevation = elevation2;
            final BorderStroke resolvedBorder = border2;
            final PaddingValues resolvedContentPadding = contentPadding2;
            final MutableInteractionSource resolvedInteractionSource = interactionSource2;
            CompositionLocalKt.CompositionLocalProvider(providedValues, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-862453451, true, new Function2() {
                public final void render(Composer innerComposer, int $changed) {
                    if (($changed & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-862453451, $changed, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous> (ComposeButton.kt:501)");
                    }
                    // The Button gets the given modifier plus a minimum height equal to the button
                    // height, with mask 1 leaving the minimum width at its default. 805306368 is 3
                    // << 28 and marks the label lambda's slot as static. Wrapping content in
                    // ButtonLabel applies the button text style to the label.
                    ButtonKt.Button(onClick, bridges.FoundationLayoutBridges.defaultMinSize$default(resolvedModifier, 0.0F, ComposeButtonDefaults.INSTANCE.getButtonHeight(), 1, null), resolvedEnabled, resolvedShape, resolvedColors, resolvedElevation, resolvedBorder, resolvedContentPadding, resolvedInteractionSource, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-980415675, true, new ButtonLabel(content), innerComposer, 54), innerComposer, 805306368, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), $composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        // Unlike the presets, the restart lambda passes every resolved value, including computed
        // defaults, which is what lets the forced-restart branch reuse them instead of recomputing
        // them.
        Modifier restartModifier = modifier2;
        boolean restartEnabled = enabled2;
        Shape restartShape = shape2;
        ButtonColors restartColors = colors2;
        ButtonElevation restartElevation = elevation2;
        RippleConfiguration restartRippleIndication = rippleIndication2;
        BorderStroke restartBorder = border2;
        PaddingValues restartContentPadding = contentPadding2;
        MutableInteractionSource restartInteractionSource = interactionSource2;
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            // changed1 carries no force bit, because bit 0 exists only in the first mask, so it is
            // converted without OR-ing 1.
            baseButton(onClick, restartModifier, restartEnabled, restartShape, restartColors, restartElevation, restartRippleIndication, restartBorder, restartContentPadding, restartInteractionSource, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Transparent variant: it has baseButton's parameters without elevation. Its own defaults
     * supply the transparent colours and ripple, and then every value is forwarded to baseButton.
     */
    public static final void transparentButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, RippleConfiguration rippleIndication, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(1088637994);
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= (defaults & 8) == 0 && $composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= (defaults & 16) == 0 && $composer.changed(colors) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            $dirty |= (defaults & 32) == 0 && $composer.changed(rippleIndication) ? 131072 : 65536;
        }
        // Here the border is the seventh parameter (bits 19-21), so 1572864 marks an omitted
        // border as static.
        if ((defaults & 64) != 0) {
            $dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            $dirty |= $composer.changed(border) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            $dirty |= (defaults & 128) == 0 && $composer.changed(contentPadding) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            $dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            $dirty |= $composer.changed(interactionSource) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            $dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            // Content fits in the tenth slot (bits 28-30) of the single mask, so this function
            // needs no second changed argument.
            $dirty |= $composer.changedInstance(content) ? 536870912 : 268435456;
        }
        Modifier modifier2 = modifier;
        boolean enabled2 = enabled;
        Shape shape2 = shape;
        ButtonColors colors2 = colors;
        RippleConfiguration rippleIndication2 = rippleIndication;
        BorderStroke border2 = border;
        PaddingValues contentPadding2 = contentPadding;
        MutableInteractionSource interactionSource2 = interactionSource;
        if (($dirty & 306783379) != 306783378 || !$composer.getSkipping()) {
            $composer.startDefaults();
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    $dirty &= -458753;
                }
                // Bit 128 is contentPadding here, whose slot is bits 22-24, so -29360129, which is
                // ~(7 << 22), clears it.
                if ((defaults & 128) != 0) {
                    $dirty &= -29360129;
                }
            } else {
                if ((defaults & 2) != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    enabled2 = true;
                }
                if ((defaults & 8) != 0) {
                    shape2 = ComposeButtonDefaults.INSTANCE.getShape($composer, 6);
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // These transparent colours and the ripple below are the only defaults that
                    // differ from baseButton's own.
                    colors2 = ComposeButtonDefaults.INSTANCE.getTransparentColors($composer, 6);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    rippleIndication2 = ComposeButtonDefaults.INSTANCE.getTransparentRipple($composer, 6);
                    $dirty &= -458753;
                }
                if ((defaults & 64) != 0) {
                    border2 = null;
                }
                if ((defaults & 128) != 0) {
                    contentPadding2 = ComposeButtonDefaults.INSTANCE.termiusContentPadding(0.0F, 0.0F, $composer, 384, 3);
                    $dirty &= -29360129;
                }
                if ((defaults & 256) != 0) {
                    interactionSource2 = null;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1088637994, $dirty, -1, "com.server.auditor.ssh.client.ui.components.TransparentTermiusButton (ComposeButton.kt:409)");
            }
            // Elevation is left out here, so the flags from the ripple onwards move up by one slot.
            int $dirtyShifted = $dirty << 3;
            // Defaults value 32 sets only the elevation bit, so baseButton fills in its default
            // elevation and takes every other argument as given. The ripple slot (bits 16-18)
            // lands on baseButton's bits 19-21 through 0x380000, and content's flags at bits 28-30
            // become bits 1-3 of the second mask through ($dirty >> 27) & 14.
            baseButton(onClick, modifier2, enabled2, shape2, colors2, null, rippleIndication2, border2, contentPadding2, interactionSource2, content, $composer, (0xfffe & $dirty) | (0x380000 & $dirtyShifted) | (0x1c00000 & $dirtyShifted) | (0xe000000 & $dirtyShifted) | ($dirtyShifted & 0x70000000), ($dirty >> 27) & 14, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        Modifier restartModifier = modifier2;
        boolean restartEnabled = enabled2;
        Shape restartShape = shape2;
        ButtonColors restartColors = colors2;
        RippleConfiguration restartRippleIndication = rippleIndication2;
        BorderStroke restartBorder = border2;
        PaddingValues restartContentPadding = contentPadding2;
        MutableInteractionSource restartInteractionSource = interactionSource2;
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            transparentButton(onClick, restartModifier, restartEnabled, restartShape, restartColors, restartRippleIndication, restartBorder, restartContentPadding, restartInteractionSource, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Transparent red variant: it resolves its own defaults (transparent-red colours and a
     * transparent ripple) and hands every value to transparentButton with defaults 0, so none of
     * them is recomputed there.
     */
    public static final void transparentRedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, RippleConfiguration rippleIndication, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(566178835);
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= (defaults & 8) == 0 && $composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= (defaults & 16) == 0 && $composer.changed(colors) ? 16384 : 8192;
        }
        // The ripple default is a plain value read without the composer, so an omitted ripple is
        // marked static (196608) and its flags are never cleared later.
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            $dirty |= $composer.changed(rippleIndication) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            $dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            $dirty |= $composer.changed(border) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            $dirty |= (defaults & 128) == 0 && $composer.changed(contentPadding) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            $dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            $dirty |= $composer.changed(interactionSource) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            $dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            $dirty |= $composer.changedInstance(content) ? 536870912 : 268435456;
        }
        Modifier modifier2 = modifier;
        boolean enabled2 = enabled;
        Shape shape2 = shape;
        ButtonColors colors2 = colors;
        RippleConfiguration rippleIndication2 = rippleIndication;
        BorderStroke border2 = border;
        PaddingValues contentPadding2 = contentPadding;
        MutableInteractionSource interactionSource2 = interactionSource;
        if (($dirty & 306783379) != 306783378 || !$composer.getSkipping()) {
            $composer.startDefaults();
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
                // Only shape, colours and padding need their flags cleared, because the ripple is
                // already static.
                if ((defaults & 128) != 0) {
                    $dirty &= -29360129;
                }
            } else {
                if ((defaults & 2) != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    enabled2 = true;
                }
                if ((defaults & 8) != 0) {
                    shape2 = ComposeButtonDefaults.INSTANCE.getShape($composer, 6);
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    colors2 = ComposeButtonDefaults.INSTANCE.getTransparentRedColors($composer, 6);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    rippleIndication2 = ComposeButtonDefaults.INSTANCE.getRippleTransparent();
                }
                border2 = (defaults & 64) != 0 ? null : border;
                if ((defaults & 128) != 0) {
                    contentPadding2 = ComposeButtonDefaults.INSTANCE.termiusContentPadding(0.0F, 0.0F, $composer, 384, 3);
                    $dirty &= -29360129;
                }
                if ((defaults & 256) != 0) {
                    interactionSource2 = null;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(566178835, $dirty, -1, "com.server.auditor.ssh.client.ui.components.TransparentRedTermiusButton (ComposeButton.kt:365)");
            }
            // Both functions share the same parameter layout, so the flags pass straight through.
            // 2147483646 clears bit 0 (and bit 31), which drops the force bit so that
            // transparentButton decides skipping from the per-parameter flags alone.
            transparentButton(onClick, modifier2, enabled2, shape2, colors2, rippleIndication2, border2, contentPadding2, interactionSource2, content, $composer, $dirty & 2147483646, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        Modifier restartModifier = modifier2;
        boolean restartEnabled = enabled2;
        Shape restartShape = shape2;
        ButtonColors restartColors = colors2;
        RippleConfiguration restartRippleIndication = rippleIndication2;
        BorderStroke restartBorder = border2;
        PaddingValues restartContentPadding = contentPadding2;
        MutableInteractionSource restartInteractionSource = interactionSource2;
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            transparentRedButton(onClick, restartModifier, restartEnabled, restartShape, restartColors, restartRippleIndication, restartBorder, restartContentPadding, restartInteractionSource, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Takes no parameters besides the composer, so any nonzero changed value, such as the force
     * bit on restart, makes it compose rather than skip.
     */
    public static final void circularProgressButtonIndicator(Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-868218161);
        if (changed != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-868218161, changed, -1, "com.server.auditor.ssh.client.ui.components.TermiusCircularProgressButtonIndicator (ComposeButton.kt:57)");
            }
            // The colour is read from the theme attribute colorInactive through the composer, so
            // it follows the current theme.
            long colorInactive = ComposeExtensionsKt.colorAttribute(R.attr.colorInactive, $composer, 6);
            float strokeWidth = 3;
            // The indicator is sized 20 on Modifier.Companion with a stroke width of 3. 390 (6 +
            // 384) marks the first and third argument slots as static.
            bridges.Material3Bridges.CircularProgressIndicator(bridges.FoundationLayoutBridges.size(Modifier.Companion, 20), colorInactive, strokeWidth, 0L, 0, 0.0F, $composer, 390, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv$iv == null) {
            return;
        }
        endRestartGroup$iv$iv.updateScope((nextComposer, ignored) -> {
            circularProgressButtonIndicator(nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        });
    }
}
