/*
 * Derives a dialog's colour set from a background colour and a text colour by blending the two and
 * by replacing the text colour's alpha. The singleton holds no state beyond two alpha constants,
 * so colorsFor gives the same result for the same inputs. The result is packed in an immutable
 * value class that compares by all four colours.
 */
package ai.terminal;

import androidx.core.graphics.ColorUtils;

import kotlin.math.MathKt;

public final class AiDialogColorsProvider {

    public static final AiDialogColorsProvider INSTANCE = new AiDialogColorsProvider();
    /**
     * 25.5 is ten percent of 255; rounding gives alpha 26.
     */
    private static final int fieldAlpha = MathKt.roundToInt(25.5f);
    /**
     * 63.75 is a quarter of 255; rounding gives alpha 64.
     */
    private static final int activeAlpha = MathKt.roundToInt(63.75f);

    private AiDialogColorsProvider() {
    }

    public final AiDialogColors colorsFor(int backgroundColor, int textColor) {
        // The text alpha is forced to opaque so that a translucent text colour does not also
        // weaken the blend below.
        int textColorSolid = ColorUtils.setAlphaComponent(textColor, 255);
        // Placeholder text keeps the text RGB at alpha 127, about half opacity.
        int placeholderColor = ColorUtils.setAlphaComponent(textColor, 127);
        // The dialog background is 80 percent background and 20 percent text in each channel. A
        // black background with white text gives 255 × 0.2 = 51 per channel, so 0xFF333333.
        int dialogBackground = ColorUtils.blendARGB(backgroundColor, textColorSolid, 0.2f);
        // Field and active-button backgrounds keep the text RGB but replace its alpha, so their
        // final look depends on what is drawn beneath them.
        int fieldBackground = ColorUtils.setAlphaComponent(textColor, fieldAlpha);
        int activeButtonBackground = ColorUtils.setAlphaComponent(textColor, activeAlpha);
        return new AiDialogColors(dialogBackground, fieldBackground, placeholderColor, activeButtonBackground);
    }

    /**
     * Immutable holder for the four derived colours; equals and hashCode use every field, so two
     * sets with equal colours behave as the same key.
     */
    public static final class AiDialogColors {
        private final int activeButtonBackground;
        private final int dialogBackground;
        private final int fieldBackground;
        private final int placeholderColor;

        public AiDialogColors(int dialogBackground, int fieldBackground, int placeholderColor, int activeButtonBackground) {
            this.dialogBackground = dialogBackground;
            this.fieldBackground = fieldBackground;
            this.placeholderColor = placeholderColor;
            this.activeButtonBackground = activeButtonBackground;
        }

        public final int getActiveButtonBackground() {
            return this.activeButtonBackground;
        }

        public final int getDialogBackground() {
            return this.dialogBackground;
        }

        public final int getFieldBackground() {
            return this.fieldBackground;
        }

        public final int getPlaceholderColor() {
            return this.placeholderColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AiDialogColors)) return false;

            AiDialogColors other = (AiDialogColors) o;

            if (dialogBackground != other.dialogBackground) return false;
            if (fieldBackground != other.fieldBackground) return false;
            if (placeholderColor != other.placeholderColor) return false;
            if (activeButtonBackground != other.activeButtonBackground) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(dialogBackground);
            result = 31 * result + Integer.hashCode(fieldBackground);
            result = 31 * result + Integer.hashCode(placeholderColor);
            result = 31 * result + Integer.hashCode(activeButtonBackground);
            return result;
        }

        @Override
        public String toString() {
            return "AiDialogColors(dialogBackground=" + dialogBackground + ", fieldBackground=" + fieldBackground + ", placeholderColor=" + placeholderColor + ", activeButtonBackground=" + activeButtonBackground + ")";
        }
    }
}
