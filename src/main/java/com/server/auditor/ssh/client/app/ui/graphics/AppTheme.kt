/*
 * Supplies the app's colours and text styles to Compose trees. The AppTheme composable picks a
 * light or dark palette, puts it and a new typography into two composition locals, then wraps
 * Material 3's MaterialTheme with its matching default scheme. Screens below read these values
 * through the AppTheme object's getters, which only look up those locals. A screen composed
 * outside the AppTheme composable therefore gets the locals' defaults: the light palette and
 * default typography. appThemeColors builds every named colour from about twenty base colours, so
 * many names share one value.
 */
package com.server.auditor.ssh.client.app.ui.graphics

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's Compose theme: its colour palette and text styles, read by the screens through
 * AppTheme.colors and AppTheme.typography (Java: AppTheme.INSTANCE.getColors(composer, 6)).
 * Colour getters keep plain JVM names so the Java screens read them as long values.
 */
object AppTheme {
    /**
     * Returns the nearest LocalAppThemeColors value provided above the caller. ReadOnlyComposable
     * fits because the getter only reads a composition local and writes nothing to the
     * composition.
     */
    val colors: AppThemeColors
        @Composable @ReadOnlyComposable get() = LocalAppThemeColors.current

    /**
     * Reads LocalAppThemeTypography the same way; with no provider above, it returns a default
     * AppThemeTypography().
     */
    val typography: AppThemeTypography
        @Composable @ReadOnlyComposable get() = LocalAppThemeTypography.current
}

/**
 * darkTheme is read from the system setting at composition unless the caller passes it. Each call
 * builds a new colours object and a new typography object. Because both locals are static,
 * providing a different value recomposes the whole content below, not only the composables that
 * read it.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The app's locals are provided outside MaterialTheme, so content sees both the app palette
    // and Material's scheme.
    CompositionLocalProvider(
        LocalAppThemeColors provides appThemeColors(darkTheme),
        LocalAppThemeTypography provides AppThemeTypography(),
    ) {
        // Material components inside use Material's default light or dark scheme, not the app
        // palette; only code that reads AppTheme.colors gets the app's colours.
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
            content = content,
        )
    }
}

@Immutable
class AppThemeColors(
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getAccentBackground") val accentBackground: Color,
    @get:JvmName("getAccentColor") val accentColor: Color,
    @get:JvmName("getAccentText") val accentText: Color,
    @get:JvmName("getAltBorderColor") val altBorderColor: Color,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getBackgroundAlt") val backgroundAlt: Color,
    @get:JvmName("getBackgroundColor") val backgroundColor: Color,
    @get:JvmName("getBackgroundPrimary") val backgroundPrimary: Color,
    @get:JvmName("getBackgroundSecondary") val backgroundSecondary: Color,
    @get:JvmName("getBadgeBackgroundColor") val badgeBackgroundColor: Color,
    @get:JvmName("getBadgeTextColor") val badgeTextColor: Color,
    @get:JvmName("getBarBackground") val barBackground: Color,
    @get:JvmName("getBarForeground") val barForeground: Color,
    @get:JvmName("getBorderAlternate") val borderAlternate: Color,
    @get:JvmName("getBorderBase") val borderBase: Color,
    @get:JvmName("getBorderColor") val borderColor: Color,
    @get:JvmName("getBottomBarBackground") val bottomBarBackground: Color,
    @get:JvmName("getCardBackground") val cardBackground: Color,
    @get:JvmName("getCellBackground") val cellBackground: Color,
    @get:JvmName("getCloseButtonBackground") val closeButtonBackground: Color,
    @get:JvmName("getContainerBase") val containerBase: Color,
    @get:JvmName("getContainerColor") val containerColor: Color,
    @get:JvmName("getContentColor") val contentColor: Color,
    @get:JvmName("getContentPrimary") val contentPrimary: Color,
    @get:JvmName("getCriticalColor") val criticalColor: Color,
    @get:JvmName("getDisabledText") val disabledText: Color,
    @get:JvmName("getDismissButtonColor") val dismissButtonColor: Color,
    @get:JvmName("getDivider") val divider: Color,
    @get:JvmName("getError") val error: Color,
    @get:JvmName("getFieldBackground") val fieldBackground: Color,
    @get:JvmName("getFieldBackgroundAlt") val fieldBackgroundAlt: Color,
    @get:JvmName("getForeground") val foreground: Color,
    @get:JvmName("getHighlightedTopBarBackground") val highlightedTopBarBackground: Color,
    @get:JvmName("getHintText") val hintText: Color,
    @get:JvmName("getIcon") val icon: Color,
    @get:JvmName("getIconBackground") val iconBackground: Color,
    @get:JvmName("getIconColor") val iconColor: Color,
    @get:JvmName("getIconInPanel") val iconInPanel: Color,
    @get:JvmName("getIconPrimary") val iconPrimary: Color,
    @get:JvmName("getIconSecondary") val iconSecondary: Color,
    @get:JvmName("getIconTint") val iconTint: Color,
    @get:JvmName("getItemAccent") val itemAccent: Color,
    @get:JvmName("getItemBackground") val itemBackground: Color,
    @get:JvmName("getItemContent") val itemContent: Color,
    @get:JvmName("getLabelText") val labelText: Color,
    @get:JvmName("getLabelTextAlt") val labelTextAlt: Color,
    @get:JvmName("getLightGray") val lightGray: Color,
    @get:JvmName("getLinkBackground") val linkBackground: Color,
    @get:JvmName("getMainScreenTileColor") val mainScreenTileColor: Color,
    @get:JvmName("getNeutral") val neutral: Color,
    @get:JvmName("getNoSyncTint") val noSyncTint: Color,
    @get:JvmName("getOnLightGray") val onLightGray: Color,
    @get:JvmName("getOnPrimary") val onPrimary: Color,
    @get:JvmName("getOnSurface") val onSurface: Color,
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant: Color,
    @get:JvmName("getOutline") val outline: Color,
    @get:JvmName("getOutlineAlt") val outlineAlt: Color,
    @get:JvmName("getPanelBackground") val panelBackground: Color,
    @get:JvmName("getPinnedBackground") val pinnedBackground: Color,
    @get:JvmName("getPopupBackground") val popupBackground: Color,
    @get:JvmName("getPrimary") val primary: Color,
    @get:JvmName("getPrimaryText") val primaryText: Color,
    @get:JvmName("getPrimaryTextColor") val primaryTextColor: Color,
    @get:JvmName("getPulseColor") val pulseColor: Color,
    @get:JvmName("getScreenBackground") val screenBackground: Color,
    @get:JvmName("getScrolledContainerColor") val scrolledContainerColor: Color,
    @get:JvmName("getSecondary") val secondary: Color,
    @get:JvmName("getSecondaryText") val secondaryText: Color,
    @get:JvmName("getSecondaryTextColor") val secondaryTextColor: Color,
    @get:JvmName("getSelectedBackground") val selectedBackground: Color,
    @get:JvmName("getSelectedIconBackground") val selectedIconBackground: Color,
    @get:JvmName("getShimmerColor") val shimmerColor: Color,
    @get:JvmName("getSubtitleColor") val subtitleColor: Color,
    @get:JvmName("getSuccess") val success: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getSurfaceBackground") val surfaceBackground: Color,
    @get:JvmName("getSurfaceColor") val surfaceColor: Color,
    @get:JvmName("getSwitchCheckedTrack") val switchCheckedTrack: Color,
    @get:JvmName("getSwitchThumb") val switchThumb: Color,
    @get:JvmName("getSwitchUncheckedTrack") val switchUncheckedTrack: Color,
    @get:JvmName("getTableRowEven") val tableRowEven: Color,
    @get:JvmName("getTableRowOdd") val tableRowOdd: Color,
    @get:JvmName("getTabletBackground") val tabletBackground: Color,
    @get:JvmName("getTeamBackground") val teamBackground: Color,
    @get:JvmName("getText") val text: Color,
    @get:JvmName("getTextColor") val textColor: Color,
    @get:JvmName("getTextHint") val textHint: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextSelection") val textSelection: Color,
    @get:JvmName("getTitleColor") val titleColor: Color,
    @get:JvmName("getTooltipBackground") val tooltipBackground: Color,
    @get:JvmName("getTopBarBackground") val topBarBackground: Color,
    @get:JvmName("getTopBarBackgroundAccent") val topBarBackgroundAccent: Color,
    @get:JvmName("getTransparentButtonText") val transparentButtonText: Color,
    @get:JvmName("getUnselectedBackground") val unselectedBackground: Color,
    @get:JvmName("getWarningColor") val warningColor: Color,
)

/**
 * Each base colour picks its dark or light branch once, and the named colours below are assigned
 * from those bases. For example, with dark = false, accent is 0xFF1A73E8, and that one value
 * becomes accent, accentColor, badgeBackgroundColor, itemAccent, primary, pulseColor and
 * switchCheckedTrack. Changing a base therefore recolours every name assigned from it.
 */
fun appThemeColors(dark: Boolean): AppThemeColors {
    val accent = Color(if (dark) 0xFF4DA3FF else 0xFF1A73E8)
    // Compose's Color(Long) reads the leading byte as alpha. This value keeps accent's low 24 bits
    // in both themes with a smaller alpha, so it is the accent at partial opacity. It backs
    // accentBackground, highlightedTopBarBackground, linkBackground and topBarBackgroundAccent.
    val accentBg = Color(if (dark) 0x334DA3FF else 0x1F1A73E8)
    // Both branches give the same value, so the text and thumb on accent fills do not change
    // between themes. It backs accentText, badgeTextColor, onPrimary and switchThumb.
    val onAccent = Color(if (dark) 0xFFFFFFFF else 0xFFFFFFFF)
    // The main surface colour. It is used for background, backgroundColor, backgroundPrimary,
    // barBackground, bottomBarBackground, containerColor, screenBackground,
    // scrolledContainerColor, surface, surfaceBackground, surfaceColor, tableRowEven and
    // topBarBackground.
    val bg = Color(if (dark) 0xFF141729 else 0xFFFFFFFF)
    val bg2 = Color(if (dark) 0xFF1E2236 else 0xFFF3F4F7)
    // The secondary surface. It fills cells, fields, icon backgrounds, tiles, unselectedBackground
    // and tableRowOdd, so table rows alternate between bg and this colour.
    val panel = Color(if (dark) 0xFF232841 else 0xFFF7F8FA)
    // Used for cardBackground, popupBackground and tooltipBackground. In the light theme it equals
    // bg, so cards and popups there stand out only by their borders or elevation.
    val popup = Color(if (dark) 0xFF2A2F4A else 0xFFFFFFFF)
    // Primary text. It backs text, textColor, textPrimary, primaryText, titleColor, foreground,
    // contentColor, onSurface and the other foreground names assigned from it below.
    val text = Color(if (dark) 0xFFFFFFFF else 0xFF141729)
    // Secondary text. It backs labels, subtitles, itemContent, onSurfaceVariant, secondary and
    // textSecondary.
    val text2 = Color(if (dark) 0xFFA3A8BD else 0xFF6B7085)
    val hint = Color(if (dark) 0xFF6F7489 else 0xFF9A9FB2)
    val disabled = Color(if (dark) 0xFF4F546A else 0xFFBFC3D0)
    // Used for all seven icon names and for noSyncTint.
    val icon = Color(if (dark) 0xFFD0D3E0 else 0xFF4A4F66)
    // Used for every border and outline name, divider, and switchUncheckedTrack.
    val border = Color(if (dark) 0xFF343A58 else 0xFFE1E3EA)
    val error = Color(if (dark) 0xFFFF5C5C else 0xFFD93636)
    val warning = Color(if (dark) 0xFFFFC23D else 0xFFE5A000)
    val success = Color(if (dark) 0xFF4CD68A else 0xFF2E9E5B)
    // Both branches give the same value, so neutral does not change between themes.
    val neutral = Color(if (dark) 0xFF8A8FA3 else 0xFF8A8FA3)
    val shimmer = Color(if (dark) 0xFF2C3150 else 0xFFE8EAF0)
    val team = Color(if (dark) 0xFF9B7BFF else 0xFF7A4DFF)
    // Keeps accent's low 24 bits in both themes with a lower alpha than accentBg, so selection is
    // a fainter accent tint. It backs pinnedBackground, selectedBackground, selectedIconBackground
    // and textSelection.
    val selected = Color(if (dark) 0x294DA3FF else 0x141A73E8)
    // Named arguments make the order here independent of the constructor's order. Every parameter
    // must still be passed, because none has a default.
    return AppThemeColors(
        accent = accent,
        accentBackground = accentBg,
        accentColor = accent,
        accentText = onAccent,
        altBorderColor = border,
        background = bg,
        backgroundAlt = panel,
        backgroundColor = bg,
        backgroundPrimary = bg,
        backgroundSecondary = panel,
        badgeBackgroundColor = accent,
        badgeTextColor = onAccent,
        barBackground = bg,
        barForeground = text,
        borderAlternate = border,
        borderBase = border,
        borderColor = border,
        bottomBarBackground = bg,
        cardBackground = popup,
        cellBackground = panel,
        closeButtonBackground = panel,
        containerBase = panel,
        containerColor = bg,
        contentColor = text,
        contentPrimary = text,
        criticalColor = error,
        disabledText = disabled,
        dismissButtonColor = text,
        divider = border,
        error = error,
        fieldBackground = panel,
        fieldBackgroundAlt = panel,
        foreground = text,
        highlightedTopBarBackground = accentBg,
        hintText = hint,
        icon = icon,
        iconBackground = panel,
        iconColor = icon,
        iconInPanel = icon,
        iconPrimary = icon,
        iconSecondary = icon,
        iconTint = icon,
        itemAccent = accent,
        itemBackground = panel,
        itemContent = text2,
        labelText = text2,
        labelTextAlt = text2,
        lightGray = panel,
        linkBackground = accentBg,
        mainScreenTileColor = panel,
        neutral = neutral,
        noSyncTint = icon,
        onLightGray = text,
        onPrimary = onAccent,
        onSurface = text,
        onSurfaceVariant = text2,
        outline = border,
        outlineAlt = border,
        panelBackground = panel,
        pinnedBackground = selected,
        popupBackground = popup,
        primary = accent,
        primaryText = text,
        primaryTextColor = text,
        pulseColor = accent,
        screenBackground = bg,
        scrolledContainerColor = bg,
        secondary = text2,
        secondaryText = text2,
        secondaryTextColor = text2,
        selectedBackground = selected,
        selectedIconBackground = selected,
        shimmerColor = shimmer,
        subtitleColor = text2,
        success = success,
        surface = bg,
        surfaceBackground = bg,
        surfaceColor = bg,
        switchCheckedTrack = accent,
        switchThumb = onAccent,
        switchUncheckedTrack = border,
        tableRowEven = bg,
        tableRowOdd = panel,
        tabletBackground = panel,
        teamBackground = team,
        text = text,
        textColor = text,
        textHint = hint,
        textPrimary = text,
        textSecondary = text2,
        textSelection = selected,
        titleColor = text,
        tooltipBackground = popup,
        topBarBackground = bg,
        topBarBackgroundAccent = accentBg,
        transparentButtonText = text,
        unselectedBackground = panel,
        warningColor = warning,
    )
}

/**
 * Every style has a default, and AppTheme builds the object with no arguments, so these values are
 * the ones every screen gets. The styles set only size and weight. With no colour set, a Material
 * 3 Text using one of them takes its colour from LocalContentColor unless given one. Many names
 * share an identical style, so changing one name does not change the others.
 */
@Immutable
class AppThemeTypography(
    val badgeStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val badgeText: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val body: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val body1: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val body2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodyPrimary: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodySecondary: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val bodyStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodyText: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val buttonLabel: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val buttonLarge: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val buttonStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val buttonText: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val buttonTextStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val captionText: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val defaultStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val detailStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val footnote: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val headerStyle: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val heading: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val headingLarge: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val headline: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val itemTitle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val labelStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val largeTF: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val messageStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val primaryTextStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val secondaryTextStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val sectionStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val selectedLabelStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val subtitleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val subtitleText: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val tabTitleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val textStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val title: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    /** The letter (L, R, D) in a port forwarding cell's icon. */
    val iconLetterStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
    val titleLarge: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val titleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val titleText: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val toolbarTitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    val tooltipText: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val topAppBarTitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    val topBarTitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
)

/**
 * The factory runs only when no AppTheme composable provides a value above the reader. It then
 * always returns the light palette, whatever the system dark setting is. Reads of a static local
 * are not tracked, which is why a new provided value recomposes the whole subtree under the
 * provider.
 */
val LocalAppThemeColors = staticCompositionLocalOf { appThemeColors(false) }

/**
 * This default applies only where no AppTheme provider is above the reader; it gives the same
 * styles the provider would, since both use the constructor defaults.
 */
val LocalAppThemeTypography = staticCompositionLocalOf { AppThemeTypography() }
