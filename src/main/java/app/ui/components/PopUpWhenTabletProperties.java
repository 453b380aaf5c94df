/*
 * An immutable value describing how PopUpWhenTablet lays out its tablet dialog: the color behind
 * it, the width and height caps of the card, the card shape, the window dim amount, and the
 * DialogProperties given to the Dialog. Instances compare by value, so Compose's change check
 * treats equal settings as unchanged.
 */
package app.ui.components;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import bridges.UiGraphicsBridges;

import bridges.FoundationShapeBridges;

import bridges.UiUnitBridges;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopUpWhenTabletProperties {
    private final DialogProperties dialogProperties;
    private final float maxHeight;
    private final float maxWidth;
    private final long outsideColor;
    private final float outsideDimAmount;
    private final Shape shape;

    public PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, Shape shape, float outsideDimAmount, DialogProperties dialogProperties, DefaultConstructorMarker defaultConstructorMarker) {
        this(outsideColor, maxWidth, maxHeight, shape, outsideDimAmount, dialogProperties);
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of i select defaults for outsideColor, maxWidth, maxHeight,
     * shape, outsideDimAmount and dialogProperties, in that order, and the matching argument is
     * then ignored. For example, i = 6 keeps the given color, shape, dim amount and dialog
     * properties but caps the card at 560 wide and 620 high.
     */
    public /* synthetic */ PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, Shape shape, float outsideDimAmount, DialogProperties dialogProperties, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? UiGraphicsBridges.getTransparent() : outsideColor, (i & 2) != 0 ? 560 : maxWidth, (i & 4) != 0 ? 620 : maxHeight, (i & 8) != 0 ? FoundationShapeBridges.RoundedCornerShape(20) : shape, (i & 16) != 0 ? 0.6f : outsideDimAmount, (i & 32) != 0 ? new DialogProperties(true, true, false) : dialogProperties, (DefaultConstructorMarker) null);
    }

    public final float getMaxHeight() {
        return this.maxHeight;
    }

    public final float getMaxWidth() {
        return this.maxWidth;
    }

    public final Shape getShape() {
        return this.shape;
    }

    /**
     * shape and dialogProperties must be non-null, or the Intrinsics checks fail the call. The
     * sizes and the dim amount are stored without any range check.
     */
    private PopUpWhenTabletProperties(long outsideColor, float maxWidth, float maxHeight, Shape shape, float outsideDimAmount, DialogProperties dialogProperties) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(dialogProperties, "dialogProperties");
        this.outsideColor = outsideColor;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.outsideDimAmount = outsideDimAmount;
        this.dialogProperties = dialogProperties;
    }

    public final long getOutsideColor() {
        return this.outsideColor;
    }

    public final DialogProperties getDialogProperties() {
        return this.dialogProperties;
    }

    public final float getOutsideDimAmount() {
        return this.outsideDimAmount;
    }

    /**
     * Width and height are compared with the same unit helper used for hashing. The dim amount
     * uses Float.compare, so two NaN values count as equal while 0.0f and -0.0f do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopUpWhenTabletProperties)) {
            return false;
        }
        PopUpWhenTabletProperties other = (PopUpWhenTabletProperties) o;
        if (!UiGraphicsBridges.equals(this.outsideColor, other.outsideColor)) {
            return false;
        }
        if (!UiUnitBridges.equals(this.maxWidth, other.maxWidth)) {
            return false;
        }
        if (!UiUnitBridges.equals(this.maxHeight, other.maxHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shape, other.shape)) {
            return false;
        }
        if (Float.compare(this.outsideDimAmount, other.outsideDimAmount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialogProperties, other.dialogProperties)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same six fields as equals, in the same order, with factor 31, so equal
     * instances get equal hash codes.
     */
    @Override
    public int hashCode() {
        return ((((UiGraphicsBridges.hashCode(this.outsideColor) * 31 + UiUnitBridges.hashCode(this.maxWidth)) * 31 + UiUnitBridges.hashCode(this.maxHeight)) * 31 + this.shape.hashCode()) * 31 + Float.hashCode(this.outsideDimAmount)) * 31
                + this.dialogProperties.hashCode();
    }

    @Override
    public String toString() {
        return "PopUpWhenTabletProperties(outsideColor=" + UiGraphicsBridges.toString(this.outsideColor) + ", maxWidth=" + UiUnitBridges.toString(this.maxWidth) + ", maxHeight=" + UiUnitBridges.toString(this.maxHeight) + ", shape=" + this.shape
                + ", outsideDimAmount=" + this.outsideDimAmount + ", dialogProperties=" + this.dialogProperties + ")";
    }
}
