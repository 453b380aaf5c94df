/*
 * Draws a full-size glow: a three-stop radial gradient, centred horizontally at the given vertical
 * offset, painted as the background of a box that is scaled and blurred. showWelcomeShineBox
 * unpacks a WelcomeShineBoxParams into the five arguments of drawShineBox, which reads the width
 * through BoxWithConstraints. Both follow the Compose restart-group pattern: per-argument change
 * flags decide whether the body can be skipped, and a restart lambda calls the function again with
 * the same arguments on recomposition.
 */
package app.ui.welcome;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.geometry.Offset;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.Arrays;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import palette.AppColors;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.draw.BlurKt;
import androidx.compose.ui.draw.ScaleKt;

public abstract class WelcomeShineBoxKt {

        /**
         * Three stops at 0, 0.5 and 1 taking the start, middle and end shine colours from
         * AppColors; the array is built once when the class loads.
         */
        private static final Pair[] gradientStops = {TuplesKt.to(0.0f, bridges.UiGraphicsBridges.box(AppColors.getShineGradientStart())), TuplesKt.to(0.5f, bridges.UiGraphicsBridges.box(AppColors.getShineGradientMiddle())), TuplesKt.to(1.0f, bridges.UiGraphicsBridges.box(AppColors.getShineGradientEnd()))};

        public static final void showWelcomeShineBox(WelcomeShineBoxParams params, Composer composer, final int changed) {
            Intrinsics.checkNotNullParameter(params, "params");
            Composer restarted = composer.startRestartGroup(-1507013380);
            int dirty = changed;
            // params owns bits 1 and 2 of the flags: when the caller left them 0, the composer
            // compares params with its last value and records 4 for changed or 2 for unchanged.
            if ((changed & 6) == 0) {
                dirty |= restarted.changed(params) ? 4 : 2;
            }
            // Skips only when the masked flags equal 2 and the composer allows skipping; e.g.
            // dirty 2 skips, while 4 or any value with bit 0 set runs the body.
            if ((dirty & 3) != 2 || !restarted.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1507013380, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.WelcomeShineBox (WelcomeShineBox.kt:26)");
                }
                // Flags and defaults are both 0, so drawShineBox compares all five values itself
                // and substitutes none of its own defaults.
                drawShineBox(params.getRadiusPx(), params.getVerticalOffsetPx(), params.getShineXScale(), params.getShineYScale(), params.getBlurRadius(), restarted, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                restarted.skipToGroupEnd();
            }
            ScopeUpdateScope scope = restarted.endRestartGroup();
            // A non-null scope lets the runtime rerun this group alone; the lambda re-enters with
            // the same params and the original flags with bit 0 set, passed through
            // updateChangedFlags.
            if (scope != null) {
                scope.updateScope((nextComposer, nextChanged) -> renderWelcomeShineBox(params, changed, nextComposer, nextChanged));
            }
        }

        private static final Unit renderWelcomeShineBox(WelcomeShineBoxParams params, int changed, Composer composer, int recomposeChanged) {
            showWelcomeShineBox(params, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }

        /**
         * Each argument owns a 3-bit slot in the flags, at 6 shifted left by 3 per position: 6,
         * 48, 384, 3072, 24576. Bit n of defaults (1, 2, 4, 8, 16) marks that argument as omitted,
         * which sets both bits of its slot.
         */
        public static final void drawShineBox(final float radiusPx, final float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, Composer composer, final int changed, final int defaults) {
            int dirty = changed;
            Composer restarted = composer.startRestartGroup(1206996240);
            // For radiusPx and verticalOffsetPx a defaults bit only sets the flags; no value is
            // substituted for them, unlike the three arguments below.
            if ((defaults & 1) != 0) {
                dirty |= 6;
            } else if ((changed & 6) == 0) {
                dirty |= restarted.changed(radiusPx) ? 4 : 2;
            }
            if ((defaults & 2) != 0) {
                dirty |= 48;
            } else if ((changed & 48) == 0) {
                dirty |= restarted.changed(verticalOffsetPx) ? 32 : 16;
            }
            int useDefaultXScale = defaults & 4;
            if (useDefaultXScale != 0) {
                dirty |= 384;
            } else if ((changed & 384) == 0) {
                dirty |= restarted.changed(shineXScale) ? 256 : 128;
            }
            int useDefaultYScale = defaults & 8;
            if (useDefaultYScale != 0) {
                dirty |= 3072;
            } else if ((changed & 3072) == 0) {
                dirty |= restarted.changed(shineYScale) ? 2048 : 1024;
            }
            int useDefaultBlur = defaults & 16;
            if (useDefaultBlur != 0) {
                dirty |= 24576;
            } else if ((changed & 24576) == 0) {
                dirty |= restarted.changed(blurRadius) ? 16384 : 8192;
            }
            // 9363 keeps bit 0 plus the low bit of every slot; e.g. five unchanged arguments give
            // 2+16+128+1024+8192 = 9362 and can skip, while a changed radius gives 9364, which
            // masks to 9360, so the body runs.
            if ((dirty & 9363) == 9362 && restarted.getSkipping()) {
                restarted.skipToGroupEnd();
            } else {
                // Defaults are resolved only when the body runs: both scales become 1 and the blur
                // 104.
                if (useDefaultXScale != 0) {
                    shineXScale = 1.0f;
                }
                if (useDefaultYScale != 0) {
                    shineYScale = 1.0f;
                }
                if (useDefaultBlur != 0) {
                    blurRadius = ((float) 104);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1206996240, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.WelcomeShineBox (WelcomeShineBox.kt:43)");
                }
                // Final copies for the lambda, since the parameters themselves are reassigned
                // above.
                final float scaleX = shineXScale;
                final float scaleY = shineYScale;
                final float blur = blurRadius;
                // BoxWithConstraints fills the available space and passes its measured constraints
                // to the content lambda, which needs the width to place the gradient.
                BoxWithConstraintsKt.BoxWithConstraints(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1868417562, true, new Function3() {
                    public final void content(BoxWithConstraintsScope boxScope, Composer innerComposer, int innerChanged) {
                        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                        if ((innerChanged & 6) == 0) {
                            innerChanged |= innerComposer.changed(boxScope) ? 4 : 2;
                        }
                        if ((innerChanged & 19) != 18 || !innerComposer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1868417562, innerChanged, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.WelcomeShineBox.<anonymous> (WelcomeShineBox.kt:48)");
                            }
                            // Horizontal centre of the gradient in pixels; e.g. a max width of
                            // 1080 gives 540, and with verticalOffsetPx 200 the gradient centre is
                            // (540, 200).
                            float centerX = bridges.UiLayoutBridges.getMaxWidth(bridges.UiLayoutBridges.getConstraints(boxScope)) / 2.0f;
                            Brush.Companion companion = Brush.Companion;
                            Pair[] stops = WelcomeShineBoxKt.getGradientStops();
                            // The shared static array is not handed out directly; the gradient
                            // receives a fresh copy of the three stops.
                            Pair[] stopsCopy = Arrays.copyOf(stops, stops.length);
                            // gradient center packs x (half the width) and y (vertical offset) into one long
                            Brush brush = bridges.UiGraphicsBridges.radialGradient$default(companion, stopsCopy, (((long) Float.floatToRawIntBits(centerX)) << 32 | (((long) Float.floatToRawIntBits(verticalOffsetPx)) & 0xffffffffL)), radiusPx, 0, 8, null);
                            // Modifier order matters: scale and blur come before background, so
                            // the gradient they paint is what gets scaled and blurred inside a box
                            // that fills the space.
                            BoxKt.Box(bridges.FoundationBridges.background$default(bridges.UiDrawBridges.blur$default(ScaleKt.scale(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), scaleX, scaleY), blur, null, 2, null), brush, null, 0.0f, 6, null), innerComposer, 0);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            return;
                        }
                        innerComposer.skipToGroupEnd();
                    }

                    @Override
                    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                        content((BoxWithConstraintsScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, restarted, 54), restarted, 3078, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            ScopeUpdateScope scope = restarted.endRestartGroup();
            if (scope != null) {
                // Captures the resolved scales and blur; the same defaults mask goes along, so on
                // a rerun that runs the body the defaulted slots are reset to 1 and 104 again.
                final float restartXScale = shineXScale;
                final float restartYScale = shineYScale;
                final float restartBlur = blurRadius;
                scope.updateScope((nextComposer, nextChanged) -> drawShineBoxWrapper(radiusPx, verticalOffsetPx, restartXScale, restartYScale, restartBlur, changed, defaults, nextComposer, nextChanged));
            }
        }

        private static final Unit drawShineBoxWrapper(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, int changed, int defaults, Composer composer, int recomposeChanged) {
            drawShineBox(radiusPx, verticalOffsetPx, shineXScale, shineYScale, blurRadius, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }

        public static final Pair[] getGradientStops() {
            return gradientStops;
        }
}
