/*
 * Immutable holder for the five shine-box inputs: gradient radius and vertical offset in pixels,
 * horizontal and vertical scale, and a blur radius that is compared, hashed and printed through
 * UiUnitBridges. The defaults-mask constructor swaps each flagged argument for its default, then
 * goes through the marker constructor to the private one that stores the fields.
 */
package app.ui.welcome;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WelcomeShineBoxParams {
    private final float blurRadius;
    private final float radiusPx;
    private final float shineXScale;
    private final float shineYScale;
    private final float verticalOffsetPx;

    /** The intro's call: its offset in whole pixels, the last two left to their defaults (vertical scale 1, blur 104 dp). */
    public WelcomeShineBoxParams(float radiusPx, int verticalOffsetPx, float shineXScale) {
        // 24 = 8 + 16 sets only the y-scale and blur bits, so both 0.0f placeholders are
        // discarded; the int offset widens to float, e.g. 120 becomes 120.0f.
        this(radiusPx, (float) verticalOffsetPx, shineXScale, 0.0f, 0.0f, 24, null);
    }

    /**
     * The marker argument is ignored; this constructor only forwards to the private one.
     */
    public WelcomeShineBoxParams(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, DefaultConstructorMarker marker) {
        this(radiusPx, verticalOffsetPx, shineXScale, shineYScale, blurRadius);
    }

    public final float getBlurRadius() {
        return this.blurRadius;
    }

    public final float getRadiusPx() {
        return this.radiusPx;
    }

    public final float getShineXScale() {
        return this.shineXScale;
    }

    public final float getShineYScale() {
        return this.shineYScale;
    }

    public final float getVerticalOffsetPx() {
        return this.verticalOffsetPx;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelcomeShineBoxParams)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.radiusPx, ((WelcomeShineBoxParams) other).radiusPx) != 0) {
            return false;
        }
        if (Float.compare(this.verticalOffsetPx, ((WelcomeShineBoxParams) other).verticalOffsetPx) != 0) {
            return false;
        }
        if (Float.compare(this.shineXScale, ((WelcomeShineBoxParams) other).shineXScale) != 0) {
            return false;
        }
        if (Float.compare(this.shineYScale, ((WelcomeShineBoxParams) other).shineYScale) != 0) {
            return false;
        }
        if (!bridges.UiUnitBridges.equals(this.blurRadius, ((WelcomeShineBoxParams) other).blurRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Float.hashCode hashes by bit pattern, matching Float.compare in equals; fields fold with
        // multiplier 31 from radius through blur.
        return (((((((Float.hashCode(this.radiusPx) * 31) + Float.hashCode(this.verticalOffsetPx)) * 31) + Float.hashCode(this.shineXScale)) * 31) + Float.hashCode(this.shineYScale)) * 31) + bridges.UiUnitBridges.hashCode(this.blurRadius);
    }

    @Override
    public String toString() {
        return "WelcomeShineBoxParams(radiusPx=" + this.radiusPx + ", verticalOffsetPx=" + this.verticalOffsetPx + ", shineXScale=" + this.shineXScale + ", shineYScale=" + this.shineYScale + ", blurRadius=" + bridges.UiUnitBridges.toString(this.blurRadius) + ")";
    }

    private WelcomeShineBoxParams(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius) {
        this.radiusPx = radiusPx;
        this.verticalOffsetPx = verticalOffsetPx;
        this.shineXScale = shineXScale;
        this.shineYScale = shineYScale;
        this.blurRadius = blurRadius;
    }

    public WelcomeShineBoxParams(float radiusPx, float verticalOffsetPx, float shineXScale, float shineYScale, float blurRadius, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 choose defaults 1, 0, 1, 1 and 104 for radius, offset, x scale, y
        // scale and blur; e.g. mask 24 keeps the first three arguments and replaces the last two.
        this((defaultsMask & 1) != 0 ? 1.0f : radiusPx, (defaultsMask & 2) != 0 ? 0.0f : verticalOffsetPx, (defaultsMask & 4) != 0 ? 1.0f : shineXScale, (defaultsMask & 8) != 0 ? 1.0f : shineYScale, (defaultsMask & 16) != 0 ? ((float) 104) : blurRadius, (DefaultConstructorMarker) null);
    }
}
