/*
 * Draws a rectangular progress border with rounded corners in Compose. The composable resolves
 * default arguments and change flags, runs an endless 0 to 1 animation, and passes a remembered
 * draw lambda to a Box through drawBehind. The lambda builds a clockwise perimeter path from the
 * middle of the top edge and strokes the track. It then strokes either the first fraction of that
 * path given by progress, or a moving segment driven by the animation value when indeterminate.
 * After the body runs, a restart scope is registered that replays the same arguments through the
 * recompose helper.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;

import kotlin.Unit;
import kotlin.Pair;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public abstract class SquareProgressIndicatorKt {
    /**
     * Each bit of defaultMask0 marks one argument as omitted, in parameter order from progress to
     * modifier. The changed2 flags carry the caller's knowledge of which arguments changed.
     * progressColor has no default, so its mask bit only affects the change flags.
     */
    public static final void SquareProgressIndicator(float progress, boolean indeterminate, final long progressColor, long trackColor, float progressWidth, float cornerRadius, Modifier modifier, Composer composer, final int changed2, final int defaultMask0) {
        int bitmask0_gc4;
        int bitmask0_gc3;
        int bitmask0_gc2;
        int bitmask0_gc1;
        int bitmask0_gc0;
        Modifier modifier2;
        Modifier modifier3;
        Composer $composer = composer.startRestartGroup(-1740884506);
        int changed1 = changed2;
        // For each argument the same pattern repeats. A defaulted argument gets both of its flag
        // bits set. An argument whose flags the caller left empty is asked of the composer and
        // gets the higher bit if it changed or the lower bit if not. Otherwise the caller's flags
        // stand.
        int bitmask0_gc02 = defaultMask0 & 1;
        if (bitmask0_gc02 != 0) {
            bitmask0_gc0 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            bitmask0_gc0 = changed1 | ($composer.changed(progress) ? 4 : 2);
        } else {
            bitmask0_gc0 = changed1;
        }
        int bitmask0_gc12 = defaultMask0 & 2;
        if (bitmask0_gc12 != 0) {
            bitmask0_gc0 |= 48;
        } else if ((changed1 & 48) == 0) {
            bitmask0_gc0 |= $composer.changed(indeterminate) ? 32 : 16;
        }
        int bitmask0_gc52 = defaultMask0 & 4;
        if (bitmask0_gc52 != 0) {
            bitmask0_gc0 |= 384;
        } else if ((changed1 & 384) == 0) {
            bitmask0_gc0 |= $composer.changed(progressColor) ? 256 : 128;
        }
        int bitmask0_gc22 = defaultMask0 & 8;
        if (bitmask0_gc22 != 0) {
            bitmask0_gc1 = bitmask0_gc0 | 3072;
        } else if ((changed1 & 3072) == 0) {
            bitmask0_gc1 = bitmask0_gc0 | ($composer.changed(trackColor) ? 2048 : 1024);
        } else {
            bitmask0_gc1 = bitmask0_gc0;
        }
        int bitmask0_gc32 = defaultMask0 & 16;
        if (bitmask0_gc32 != 0) {
            bitmask0_gc2 = bitmask0_gc1 | 24576;
        } else if ((changed1 & 24576) == 0) {
            bitmask0_gc2 = bitmask0_gc1 | ($composer.changed(progressWidth) ? 16384 : 8192);
        } else {
            bitmask0_gc2 = bitmask0_gc1;
        }
        int bitmask0_gc42 = defaultMask0 & 32;
        if (bitmask0_gc42 != 0) {
            bitmask0_gc3 = bitmask0_gc2 | 196608;
        } else if ((changed1 & 196608) == 0) {
            bitmask0_gc3 = bitmask0_gc2 | ($composer.changed(cornerRadius) ? 131072 : 65536);
        } else {
            bitmask0_gc3 = bitmask0_gc2;
        }
        int bitmask1_gc02 = defaultMask0 & 64;
        if (bitmask1_gc02 != 0) {
            bitmask0_gc4 = bitmask0_gc3 | 1572864;
            modifier2 = modifier;
        } else if ((changed1 & 1572864) == 0) {
            modifier2 = modifier;
            bitmask0_gc4 = bitmask0_gc3 | ($composer.changed(modifier2) ? 1048576 : 524288);
        } else {
            modifier2 = modifier;
            bitmask0_gc4 = bitmask0_gc3;
        }
        // The body runs unless the flags say every argument is unchanged and the composer allows
        // skipping. When both hold, skipToGroupEnd keeps the previous output.
        if ((599187 & bitmask0_gc4) != 599186 || !$composer.getSkipping()) {
            // Defaults are applied only here, inside the running branch. They are progress 0, not
            // indeterminate, transparent track, stroke width 2, and corner radius 10.
            if (bitmask0_gc02 != 0) {
                progress = 0.0f;
            }
            if (bitmask0_gc12 != 0) {
                indeterminate = false;
            }
            if (bitmask0_gc22 != 0) {
                trackColor = bridges.UiGraphicsBridges.getTransparent();
            }
            if (bitmask0_gc32 != 0) {
                progressWidth = 2.0f;
            }
            if (bitmask0_gc42 != 0) {
                cornerRadius = 10.0f;
            }
            if (bitmask1_gc02 != 0) {
                modifier3 = Modifier.Companion;
            } else {
                modifier3 = modifier2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1740884506, bitmask0_gc4, -1, "com.server.auditor.ssh.client.navigation.ui.compose.SquareProgressIndicator (SquareProgressIndicator.kt:66)");
            }
            InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition("square_progress_animation", $composer, 6, 0);
            int defaultMask02 = InfiniteRepeatableSpec.$stable;
            // One cycle takes 2000 ms with linear-out-slow-in easing and then restarts from 0, so
            // the animated value sweeps 0 to 1 repeatedly.
            InfiniteRepeatableSpec rotationAnimation = bridges.AnimationCoreBridges.infiniteRepeatable$default(bridges.AnimationCoreBridges.tween$default(2000, 0, EasingKt.getLinearOutSlowInEasing(), 2, null), androidx.compose.animation.core.RepeatMode.Restart, 0L, 4, null);
            int defaultMask03 = InfiniteTransition.$stable;
            State animatedRotation = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0f, 1.0f, rotationAnimation, "square_progress_rotation", $composer, (defaultMask02 << 9) | defaultMask03 | 25008, 0);
            $composer.startReplaceGroup(-1224400529);
            // The draw lambda is rebuilt only when one of its captured inputs changed or nothing
            // is remembered yet. Otherwise the earlier lambda is reused, and it holds the
            // animation State and reads its value only when drawing.
            boolean changed = (57344 & bitmask0_gc4) == 16384 | (458752 & bitmask0_gc4) == 131072 | (bitmask0_gc4 & 7168) == 2048 | (bitmask0_gc4 & 112) == 32 | $composer.changed(animatedRotation) | (bitmask0_gc4 & 896) == 256 | (bitmask0_gc4 & 14) == 4;
            Object it$iv = $composer.rememberedValue();
            if (changed || it$iv == Composer.Companion.getEmpty()) {
                // Copies the possibly defaulted parameters into finals so the lambda captures the
                // resolved values.
                final float strokeWidth = progressWidth;
                final float radius = cornerRadius;
                final long track = trackColor;
                final boolean isIndeterminate = indeterminate;
                final float currentProgress = progress;
                kotlin.jvm.functions.Function1 value$iv = p0 -> drawProgressBorder(strokeWidth, radius, track, isIndeterminate, progressColor, currentProgress, animatedRotation, (androidx.compose.ui.graphics.drawscope.DrawScope) p0);
                $composer.updateRememberedValue(value$iv);
                it$iv = value$iv;
            }
            $composer.endReplaceGroup();
            Composer $dirty = $composer;
            // The Box draws nothing itself; all drawing comes from the drawBehind lambda over
            // whatever size the modifier gives it.
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier3, (kotlin.jvm.functions.Function1) it$iv), $dirty, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
        } else {
            $composer.skipToGroupEnd();
        }
        // The values captured here are the ones replayed on restart, with defaults already
        // resolved when the body ran.
        final Modifier finalModifier = modifier2;
        final float finalProgress = progress;
        final boolean finalIndeterminate = indeterminate;
        final long finalTrackColor = trackColor;
        final float finalProgressWidth = progressWidth;
        final float finalCornerRadius = cornerRadius;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // When the composer returns a restart scope, it will call the recompose helper with the
        // original masks to redraw this group.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nestedComposer, nestedChanged) -> SquareProgressIndicatorRecomposed(finalProgress, finalIndeterminate, progressColor, finalTrackColor, finalProgressWidth, finalCornerRadius, finalModifier, changed2, defaultMask0, nestedComposer, nestedChanged));
        }
    }

    /**
     * Unboxes the animation's current value, which the transition keeps between 0 and 1.
     */
    private static final float readProgress(State animatedRotation$delegate) {
        return ((Number) animatedRotation$delegate.getValue()).floatValue();
    }

    private static final Unit drawProgressBorder(float progressWidth, float cornerRadius, long trackColor, boolean indeterminate, long progressColor, float progress, State animatedRotation$delegate, androidx.compose.ui.graphics.drawscope.DrawScope $this$drawBehind) {
        Intrinsics.checkNotNullParameter($this$drawBehind, "$this$drawBehind");
        // Widths and radii are scaled by density into pixels; for example a stroke of 2 at density
        // 3 becomes 6 px.
        final float trackWidthPx = $this$drawBehind.getDensity() * progressWidth;
        float cornerRadiusPx = $this$drawBehind.getDensity() * cornerRadius;
        // Inset the rectangle by half the stroke width on each side so the stroke stays inside the bounds
        long offset = (((long) Float.floatToRawIntBits(trackWidthPx / 2.0f) << 32) | (Float.floatToRawIntBits(trackWidthPx / 2.0f) & 4294967295L));
        // Each packed long holds two floats, the x or width bits in the high half and the y or
        // height bits in the low half. Subtracting the full stroke width from each axis pairs with
        // the half-width offset. For example, a 100 by 100 px area with a 6 px stroke gives a
        // rectangle at (3, 3) of size 94 by 94.
        long size = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (bridges.UiGraphicsDrawscopeBridges.getSize($this$drawBehind) >> 32)) - trackWidthPx) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (bridges.UiGraphicsDrawscopeBridges.getSize($this$drawBehind) & 4294967295L)) - trackWidthPx) & 4294967295L));
        androidx.compose.ui.geometry.Rect bounds = bridges.UiGeometryBridges.Rect(offset, size);
        final Path perimeterPath = AndroidPath_androidKt.Path();
        float left = bounds.getLeft();
        float top = bounds.getTop();
        float right = bounds.getRight();
        float bottom = bounds.getBottom();
        // The perimeter starts and ends at the middle of the top edge and runs clockwise
        perimeterPath.moveTo(left + ((bounds.getRight() - bounds.getLeft()) / 2), top);
        perimeterPath.lineTo(right - cornerRadiusPx, top);
        // With a radius of 0 the arcs are skipped and the straight lines meet in square corners.
        if (cornerRadiusPx > 0.0f) {
            long offset2 = (((long) Float.floatToRawIntBits(right - (2.0f * cornerRadiusPx)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
            long size2 = (((long) Float.floatToRawIntBits(2.0f * cornerRadiusPx) << 32) | (Float.floatToRawIntBits(2.0f * cornerRadiusPx) & 4294967295L));
            // Each corner arc lies in a square of side 2r tucked into that corner. It sweeps 90
            // degrees, starting here at 270, which is straight up, and ending pointing right, so
            // the top edge turns into the right edge.
            perimeterPath.arcTo(bridges.UiGeometryBridges.Rect(offset2, size2), 270.0f, 90.0f, false);
        }
        perimeterPath.lineTo(right, bottom - cornerRadiusPx);
        if (cornerRadiusPx > 0.0f) {
            long offset3 = (((long) Float.floatToRawIntBits(right - (2.0f * cornerRadiusPx)) << 32) | (Float.floatToRawIntBits(bottom - (2.0f * cornerRadiusPx)) & 4294967295L));
            long size3 = (((long) Float.floatToRawIntBits(2.0f * cornerRadiusPx) << 32) | (Float.floatToRawIntBits(2.0f * cornerRadiusPx) & 4294967295L));
            perimeterPath.arcTo(bridges.UiGeometryBridges.Rect(offset3, size3), 0.0f, 90.0f, false);
        }
        perimeterPath.lineTo(left + cornerRadiusPx, bottom);
        if (cornerRadiusPx > 0.0f) {
            long offset4 = (((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(bottom - (2.0f * cornerRadiusPx)) & 4294967295L));
            long size4 = (((long) Float.floatToRawIntBits(2.0f * cornerRadiusPx) << 32) | (Float.floatToRawIntBits(2.0f * cornerRadiusPx) & 4294967295L));
            perimeterPath.arcTo(bridges.UiGeometryBridges.Rect(offset4, size4), 90.0f, 90.0f, false);
        }
        perimeterPath.lineTo(left, top + cornerRadiusPx);
        if (cornerRadiusPx > 0.0f) {
            long offset5 = (((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
            long size5 = (((long) Float.floatToRawIntBits(2.0f * cornerRadiusPx) << 32) | (Float.floatToRawIntBits(2.0f * cornerRadiusPx) & 4294967295L));
            perimeterPath.arcTo(bridges.UiGeometryBridges.Rect(offset5, size5), 180.0f, 90.0f, false);
        }
        // The path ends back at its start point without being closed, which gives PathMeasure a
        // single open contour whose distance 0 is the top middle.
        perimeterPath.lineTo(left + ((bounds.getRight() - bounds.getLeft()) / 2), top);
        // The default transparent track is skipped entirely rather than drawn invisibly.
        if (!bridges.UiGraphicsBridges.equals(trackColor, bridges.UiGraphicsBridges.getTransparent())) {
            bridges.UiGraphicsDrawscopeBridges.drawPath$default($this$drawBehind, perimeterPath, trackColor, 0.0f, bridges.UiGraphicsDrawscopeBridges.Stroke$default(trackWidthPx, 0.0f, bridges.UiGraphicsDrawscopeBridges.getRound(), 0, null, 26, null), null, 0, 52, null);
        }
        if (indeterminate) {
            final PathMeasure pathMeasure = AndroidPathMeasure_androidKt.PathMeasure();
            pathMeasure.setPath(perimeterPath, false);
            float pathLength = pathMeasure.getLength();
            // With square corners and a 94 px side the perimeter is 376 px, so the moving arc is
            // 112.8 px.
            float arcLength = 0.3f * pathLength;
            // Animation phases: the arc grows, then travels along the perimeter, then shrinks towards the start
            Pair it;
            // Worked with the 376 px perimeter: at t=0.1 the segment is 0 to 56.4. At t=0.5 the
            // start is 376 × 0.5 × 0.7 = 131.6 and the end is 244.4. At t=0.8 it reaches 263.2 to
            // 376.
            if (readProgress(animatedRotation$delegate) <= 0.2f) {
                it = kotlin.TuplesKt.to(0.0f, arcLength * (readProgress(animatedRotation$delegate) / 0.2f));
            } else if (readProgress(animatedRotation$delegate) <= 0.8f) {
                float travelStart = pathLength * ((readProgress(animatedRotation$delegate) - 0.2f) / 0.6f) * 0.7f;
                it = kotlin.TuplesKt.to(travelStart, travelStart + arcLength);
            } else {
                // In the last phase the start moves forward by up to one arc length while the end
                // is capped at the path length. At t=0.9 the segment is 319.6 to 376. Near t=1 the
                // start wraps to 0 through the modulo and the length shrinks to 0.
                float shrinkFraction = (readProgress(animatedRotation$delegate) - 0.8f) / 0.19999999f;
                float shrinkStart = (0.7f * pathLength + arcLength * shrinkFraction) % pathLength;
                it = kotlin.TuplesKt.to(shrinkStart, kotlin.ranges.RangesKt.coerceAtMost(shrinkStart + arcLength * (1.0f - shrinkFraction), pathLength));
            }
            float startDistance = ((Number) it.component1()).floatValue();
            float endDistance = ((Number) it.component2()).floatValue();
            // Empty segments, such as 0 to 0 at t=0 or at the wrap point near t=1, are not drawn.
            if (endDistance > startDistance) {
                final Path progressPath = AndroidPath_androidKt.Path();
                // Passing true starts the extracted segment with a moveTo, so it does not join
                // onto any earlier geometry.
                pathMeasure.getSegment(startDistance, endDistance, progressPath, true);
                bridges.UiGraphicsDrawscopeBridges.drawPath$default($this$drawBehind, progressPath, progressColor, 0.0f, bridges.UiGraphicsDrawscopeBridges.Stroke$default(trackWidthPx, 0.0f, bridges.UiGraphicsDrawscopeBridges.getRound(), 0, null, 26, null), null, 0, 52, null);
            }
        } else if (progress > 0.0f) {
            final PathMeasure pathMeasure3 = AndroidPathMeasure_androidKt.PathMeasure();
            pathMeasure3.setPath(perimeterPath, false);
            float pathLength2 = pathMeasure3.getLength();
            float progressLength = progress * pathLength2;
            final Path progressPath2 = AndroidPath_androidKt.Path();
            pathMeasure3.getSegment(0.0f, progressLength, progressPath2, true);
            bridges.UiGraphicsDrawscopeBridges.drawPath$default($this$drawBehind, progressPath2, progressColor, 0.0f, bridges.UiGraphicsDrawscopeBridges.Stroke$default(trackWidthPx, 0.0f, bridges.UiGraphicsDrawscopeBridges.getRound(), 0, null, 26, null), null, 0, 52, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the composable with the original arguments and default mask. The caller's change
     * flags pass through updateChangedFlags with the lowest bit set.
     */
    private static final Unit SquareProgressIndicatorRecomposed(float $progress, boolean $indeterminate, long $progressColor, long $trackColor, float $progressWidth, float $cornerRadius, Modifier $modifier, int $changed, int $default, Composer $composer, int $changed1) {
        SquareProgressIndicator($progress, $indeterminate, $progressColor, $trackColor, $progressWidth, $cornerRadius, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
