/*
 * Exposes a static composition local for BrandTypography. Its fallback fills all fourteen slots
 * with the Circular-font displayLarge style.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TypographyLocal {
    /**
     * With staticCompositionLocalOf, providing a new value recomposes the whole provided subtree
     * instead of tracking individual reads. The lambda runs only when a read finds no provider.
     */
    private static final ProvidableCompositionLocal LocalTypography = CompositionLocalKt.staticCompositionLocalOf(() -> defaultTypography());

    /**
     * Calls getFontTypography fourteen times, which forces TypographyDefaults to initialize first.
     * Without a provider, all text therefore renders at one display size.
     */
    private static final BrandTypography defaultTypography() {
        return new BrandTypography(
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge(),
                TypographyDefaults.getFontTypography().getDisplayLarge()
        );
    }

    public static final ProvidableCompositionLocal getLocalTypography() {
        return LocalTypography;
    }
}
