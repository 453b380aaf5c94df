/*
 * Builds two typography sets once, during class initialization, and exposes them through static
 * getters. The first copies each of Material 3's fifteen default styles, passing the Circular font
 * family to every copy. The second builds fourteen brand styles from explicit size, weight and
 * line height. Every brand style centers text in its line height with no trimming, and the set is
 * packed into a BrandTypography. All work happens in static initialization, so both getters return
 * the same shared, non-null instances on every call.
 */
package app.theme;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;

import app.ui.font.CircularFonts;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.LineHeightStyle;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public abstract class TypographyDefaults {
    /**
     * This is the Material 3 Typography whose fifteen slots are Circular-font copies of the
     * default styles. It is assigned in the static block below.
     */
    private static final Typography fontTypography;
    /**
     * Holds Material 3's default Typography, built through the default-argument helper with no
     * slot supplied. Field initializers and static blocks run in textual order, so this value is
     * ready before the static block reads it. Moving this declaration below the block would leave
     * it null at that point.
     */
    private static final Typography defaultBase = bridges.Material3Bridges.Typography$default(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    /**
     * The brand scale built in the static block, shared by every caller of getBrandTypography.
     */
    private static final BrandTypography brandTypography;

    static {
        // Each of these fifteen lines copies one Material slot, from displayLarge through
        // labelSmall, and passes the Circular font. The locals are declared in the same order as
        // the Typography constructor parameters used below. Reordering them would put styles into
        // the wrong slots.
        TextStyle defaultStyle = bridges.UiTextBridges.copy$default(defaultBase.getDisplayLarge(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle1 = bridges.UiTextBridges.copy$default(defaultBase.getDisplayMedium(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle2 = bridges.UiTextBridges.copy$default(defaultBase.getDisplaySmall(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle3 = bridges.UiTextBridges.copy$default(defaultBase.getHeadlineLarge(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle4 = bridges.UiTextBridges.copy$default(defaultBase.getHeadlineMedium(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle5 = bridges.UiTextBridges.copy$default(defaultBase.getHeadlineSmall(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle6 = bridges.UiTextBridges.copy$default(defaultBase.getTitleLarge(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle7 = bridges.UiTextBridges.copy$default(defaultBase.getTitleMedium(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle8 = bridges.UiTextBridges.copy$default(defaultBase.getTitleSmall(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle9 = bridges.UiTextBridges.copy$default(defaultBase.getBodyLarge(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle10 = bridges.UiTextBridges.copy$default(defaultBase.getBodyMedium(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle11 = bridges.UiTextBridges.copy$default(defaultBase.getBodySmall(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle12 = bridges.UiTextBridges.copy$default(defaultBase.getLabelLarge(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle13 = bridges.UiTextBridges.copy$default(defaultBase.getLabelMedium(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle defaultStyle14 = bridges.UiTextBridges.copy$default(defaultBase.getLabelSmall(), 0L, 0L, null, null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // The Typography constructor takes displayLarge, displayMedium, displaySmall,
        // headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
        // bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium and labelSmall in that order.
        // Each local here was copied from the same-named slot.
        fontTypography = new Typography(defaultStyle, defaultStyle1, defaultStyle2, defaultStyle3, defaultStyle4, defaultStyle5, defaultStyle6, defaultStyle7, defaultStyle8, defaultStyle9, defaultStyle10, defaultStyle11, defaultStyle12, defaultStyle13, defaultStyle14);
        // header1 is 32sp at weight 900 with a 54sp line height, about 1.69 times the font size.
        // The line-height style centers the glyphs in that height and trims nothing, so the extra
        // space is split evenly above and below.
        TextStyle textStyle = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(32), new FontWeight(900), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(54), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // header2 is 24sp at weight 900 with a 36sp line height, exactly 1.5 times the size.
        TextStyle textStyle2 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(24), new FontWeight(900), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(36), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // header3 is 18sp at weight 700 with 27sp, again 1.5 times.
        TextStyle textStyle3 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(18), new FontWeight(700), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(27), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // subtitle1 is 14sp at weight 700. At 1.5 times, its line height comes to 21sp.
        TextStyle textStyle4 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(14), new FontWeight(700), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // subtitle2 is 14sp at weight 500 with 21sp. Its values are identical to mediumBody1 and
        // button1.
        TextStyle textStyle5 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(14), new FontWeight(500), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // body1 is 14sp at weight 450, a value between the usual 400 and 500 steps. FontWeight
        // accepts any value from 1 to 1000.
        TextStyle textStyle6 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(14), new FontWeight(450), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // mediumBody1 is 14sp at weight 500, equal in value to subtitle2.
        TextStyle textStyle7 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(14), new FontWeight(500), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // boldBody1 is 14sp at weight 900 with 21sp.
        TextStyle textStyle8 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(14), new FontWeight(900), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // body2 is 12sp at weight 450. At 1.5 times, its line height comes to 18sp.
        TextStyle textStyle9 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(12), new FontWeight(450), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // boldBody2 is 12sp at weight 900 with 18sp.
        TextStyle textStyle10 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(12), new FontWeight(900), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // button1 is 14sp at weight 500 with 21sp, the third style with these exact values.
        TextStyle textStyle11 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(14), new FontWeight(500), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // button2 is 12sp at weight 700 with 18sp.
        TextStyle textStyle12 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(12), new FontWeight(700), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // button3 is 10sp at weight 700 with a 12.5sp line height, 1.25 times the size. The
        // fractional value uses the double overload of getSp.
        TextStyle textStyle13 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(10), new FontWeight(700), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(12.5d), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // button4 is 7sp at weight 900 with 8.5sp, about 1.21 times the size. It is the smallest
        // style in the set.
        TextStyle textStyle14 = bridges.UiTextBridges.TextStyle$default(0L, TextUnitKt.getSp(7), new FontWeight(900), null, null, CircularFonts.getCircularFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(8.5d), null, null, bridges.UiTextStyleBridges.LineHeightStyle(bridges.UiTextStyleBridges.getLineHeightAlignmentCenter(), bridges.UiTextStyleBridges.getLineHeightTrimNone()), 0, 0, null, 15597529, null);
        // Positional order maps textStyle to header1 through to textStyle14 for button4. Three
        // locals share the same values (14sp, weight 500), so swapping among those changes nothing
        // visible. Any other swap changes the rendered scale without a compile error.
        brandTypography = new BrandTypography(textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle13, textStyle14);
    }

    /**
     * Returns the instance built during class initialization. The first call to either getter
     * triggers that initialization if it has not already run.
     */
    public static final Typography getFontTypography() {
        return fontTypography;
    }

    /**
     * Returns the same BrandTypography object on every call.
     */
    public static final BrandTypography getBrandTypography() {
        return brandTypography;
    }
}
