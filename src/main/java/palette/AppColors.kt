package palette

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours (the same in light and dark mode; where a screen picks by theme it is
 * given a light and a dark one). Java screens read them as packed Color values; the files import
 * this object under several names (sl.AppColors, sl.Colors, palette.PaletteColors, app.colors,
 * app.ui.colors, app.ui.palette, colors, theme), all pointed here.
 */
object AppColors {
    private val ink = Color(0xFF141729)
    private val inkSecondary = Color(0xFF6B7085)
    private val inactive = Color(0xFF8E929B)
    private val accent = Color(0xFF1A73E8)
    private val onAccent = Color(0xFFFFFFFF)
    private val error = Color(0xFFD93636)
    private val warning = Color(0xFFE5A000)
    private val success = Color(0xFF2E9E5B)
    private val dividerLight = Color(0xFFE1E3EA)
    private val dividerDark = Color(0xFF343A58)
    private val chevronLight = Color(0xFF9A9FB2)
    private val chevronDark = Color(0xFF6F7489)
    private val cellLight = Color(0xFFF7F8FA)
    private val cellDark = Color(0xFF232841)
    private val rowLight = Color(0xFFFFFFFF)
    private val rowDark = Color(0xFF1E2236)
    private val gradientStart = Color(0xFF1A73E8)
    private val gradientEnd = Color(0xFF7A4DFF)
    private val shine = Color(0xFFFFFFFF)

    private fun Color.packed(): Long = value.toLong()

    // Kotlin screens
    val textColorHeading: Color get() = ink
    val iconTint: Color get() = accent
    fun gradientStartColor(): Color = gradientStart
    fun gradientEndColor(): Color = gradientEnd
    fun shineColor(): Color = shine

    // Java screens: text
    @JvmStatic fun getPrimaryText(): Long = ink.packed()
    @JvmStatic fun getPrimaryTextColor(): Long = ink.packed()
    @JvmStatic fun textPrimary(): Long = ink.packed()
    @JvmStatic fun textColor(): Long = ink.packed()
    @JvmStatic fun getTextColor(): Long = ink.packed()
    @JvmStatic fun getSecondaryText(): Long = inkSecondary.packed()
    @JvmStatic fun getSecondaryTextColor(): Long = inkSecondary.packed()
    @JvmStatic fun textSecondary(): Long = inkSecondary.packed()
    @JvmStatic fun getButtonTextColor(): Long = onAccent.packed()
    @JvmStatic fun buttonTextColor(): Long = onAccent.packed()
    @JvmStatic fun getTextButtonColor(): Long = accent.packed()

    // Java screens: accents and states
    @JvmStatic fun getAccent(): Long = accent.packed()
    @JvmStatic fun getBadgeBackgroundColor(): Long = accent.packed()
    @JvmStatic fun getCopyLinkIconColor(): Long = accent.packed()
    @JvmStatic fun getLinkSentIconColor(): Long = success.packed()
    @JvmStatic fun getTabBackground(): Long = accent.copy(alpha = 0.12f).packed()
    @JvmStatic fun getTabContent(): Long = accent.packed()
    @JvmStatic fun getError(): Long = error.packed()
    @JvmStatic fun getErrorColor(): Long = error.packed()
    @JvmStatic fun getInactiveColor(): Long = inactive.packed()

    /** Password strength segments: weak, medium, strong. */
    @JvmStatic fun getWeakColor(): Long = error.packed()
    @JvmStatic fun getMediumColor(): Long = warning.packed()
    @JvmStatic fun getStrongColor(): Long = success.packed()

    // Java screens: surfaces (Primary/Secondary and Row/RowAlternate are the light and dark pair)
    @JvmStatic fun getDividerColor(): Long = dividerLight.packed()
    @JvmStatic fun getDividerPrimary(): Long = dividerLight.packed()
    @JvmStatic fun getDividerSecondary(): Long = dividerDark.packed()
    @JvmStatic fun getChevronPrimary(): Long = chevronLight.packed()
    @JvmStatic fun getChevronSecondary(): Long = chevronDark.packed()
    @JvmStatic fun getCellBackgroundPrimary(): Long = cellLight.packed()
    @JvmStatic fun getCellBackgroundSecondary(): Long = cellDark.packed()
    @JvmStatic fun getRowBackground(): Long = rowLight.packed()
    @JvmStatic fun getRowBackgroundAlternate(): Long = rowDark.packed()
    @JvmStatic fun getIconBackground(): Long = cellLight.packed()

    /** The shine over the welcome screens' badges: clear, white, clear. */
    @JvmStatic fun getShineGradientStart(): Long = shine.copy(alpha = 0f).packed()
    @JvmStatic fun getShineGradientMiddle(): Long = shine.copy(alpha = 0.4f).packed()
    @JvmStatic fun getShineGradientEnd(): Long = shine.copy(alpha = 0f).packed()
}
