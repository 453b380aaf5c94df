/*
 * Rebuilds Compose value classes from plain carriers and forwards them to material3: a Color
 * arrives as a Long holding its ULong bits and returns through Color(x.toULong()), and a Dp
 * arrives as its Float and returns through Dp(...). StrokeCap, FabPosition, anchor types and
 * DpOffset are picked from an Int, a String or a packed Long. The getters run the other way and
 * return a colour's value.toLong(). Each `$default` function reads a mask in which a set bit means
 * that parameter takes its default. Every forwarding call passes the rebuilt types, so overload
 * resolution binds it to the library function and not back to the same-named bridge.
 */
@file:JvmName("Material3Bridges")

package bridges

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.Surface
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.Badge
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Bridges for androidx.compose.material3: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java. Color and TextUnit are passed as their Long
// values, TextOverflow as its Int; the defaults are the library's. Nullable value classes
// (FontStyle?, TextAlign?) are boxed, so @JvmName keeps those bridges' names plain.

/** Icon-ww6aTOc (Painter) */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    // tint holds the colour's ULong bits in a Long. Because toLong() and toULong() are bit-for-bit
    // inverses, any colour, Color.Unspecified included, comes back unchanged. The default reads
    // LocalContentColor during this composition. Passing a Color here picks the material3 Icon
    // overload, not this bridge.
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}

/** Icon-ww6aTOc (ImageVector) */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    // This works the same way as the Painter overload: only tint changes type, and the
    // ImageVector, description and modifier pass through as given. Because the fourth argument is
    // a Color and not a Long, the call resolves to material3's Icon for ImageVector and does not
    // recurse into this function.
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}

/** Text-Nvy7gAk (String, with autoSize) */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    autoSize: TextAutoSize? = null,
    fontSize: Long = textUnitBits(TextUnit.Unspecified),
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = textUnitBits(TextUnit.Unspecified),
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Long = textUnitBits(TextUnit.Unspecified),
    overflow: Int = textOverflowBits(TextOverflow.Clip),
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // Arguments go through in the library's order with three conversions: the colour Long becomes
    // a Color, the three Long sizes (fontSize, letterSpacing, lineHeight) pass through textUnit,
    // and the Int overflow passes through textOverflow. Nullable value-class arguments such as
    // fontStyle and textAlign are already boxed objects, so they go through untouched.
    // onTextLayout may be null and is handed on as null.
    Text(
        text, modifier, Color(color.toULong()), autoSize, textUnit(fontSize), fontStyle,
        fontWeight, fontFamily, textUnit(letterSpacing), textDecoration, textAlign,
        textUnit(lineHeight), textOverflow(overflow), softWrap, maxLines, minLines, onTextLayout,
        style,
    )
}

/** ColorScheme.getPrimary-0d7_KjU */
fun getPrimary(colorScheme: ColorScheme): Long = colorScheme.primary.value.toLong()

/** ColorScheme.getSurface-0d7_KjU */
fun getSurface(colorScheme: ColorScheme): Long = colorScheme.surface.value.toLong()

/** ColorSchemeKt.contentColorFor-ek8zF_U */
@Composable
fun contentColorFor(backgroundColor: Long): Long =
    contentColorFor(Color(backgroundColor.toULong())).value.toLong()

/** Surface-T9BRK9s (Dp as Float, Color as Long) */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(color),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    // Both colours are rebuilt from their Long bits and both elevations from dp Floats; for
    // example, tonalElevation 2f becomes Dp(2f), that is 2.dp. The contentColor default calls the
    // Long overload of contentColorFor in this file with the Long color. A caller who changes only
    // color therefore gets the content colour that contentColorFor pairs with that background.
    Surface(
        modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), Dp(tonalElevation),
        Dp(shadowElevation), border, content,
    )
}

/** CardColors.copy-jRlVdoo$default: each mask bit (1, 2, 4, 8) keeps that colour unspecified. */
fun `copy$default`(
    colors: CardColors,
    containerColor: Long,
    contentColor: Long,
    disabledContainerColor: Long,
    disabledContentColor: Long,
    mask: Int,
    marker: Any?,
): CardColors {
    // A set bit yields Color.Unspecified and ignores the passed Long, while a clear bit rebuilds
    // the Color from its bits. For mask 5 (bits 1 and 4), containerColor and
    // disabledContainerColor go as Unspecified, and contentColor and disabledContentColor use the
    // given values. The marker argument is never read.
    fun color(bit: Int, value: Long) =
        if (mask and bit != 0) Color.Unspecified else Color(value.toULong())
    // copy is called on the given CardColors with the four resolved colours in its parameter
    // order: container, content, disabled container, disabled content. Each slot's bit must match
    // the order of the Long parameters, so reordering either list would send a colour to the wrong
    // slot.
    return colors.copy(
        color(1, containerColor), color(2, contentColor), color(4, disabledContainerColor),
        color(8, disabledContentColor),
    )
}

/** HorizontalDivider-9IZ8Weo (Dp as Float, Color as Long) */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    // thickness is a plain dp count, and Dp(thickness) restores it exactly, so the default
    // DividerDefaults.Thickness.value round-trips to the library's own thickness. The colour
    // default is read from DividerDefaults during composition, so it follows the current theme.
    HorizontalDivider(modifier, Dp(thickness), Color(color.toULong()))
}

/** Snackbar-sDKtq54 (SnackbarData; Color as Long) */
@Composable
fun Snackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = SnackbarDefaults.shape,
    containerColor: Long = SnackbarDefaults.color.value.toLong(),
    contentColor: Long = SnackbarDefaults.contentColor.value.toLong(),
    actionColor: Long = SnackbarDefaults.actionColor.value.toLong(),
    actionContentColor: Long = SnackbarDefaults.actionContentColor.value.toLong(),
    dismissActionContentColor: Long = SnackbarDefaults.dismissActionContentColor.value.toLong(),
) {
    // Five colours are rebuilt from their Long bits in the library's parameter order: container,
    // content, action, action content and dismiss-action content. Each default reads the matching
    // SnackbarDefaults value during composition. shape and actionOnNewLine pass through unchanged.
    Snackbar(
        snackbarData, modifier, actionOnNewLine, shape, Color(containerColor.toULong()),
        Color(contentColor.toULong()), Color(actionColor.toULong()), Color(actionContentColor.toULong()),
        Color(dismissActionContentColor.toULong()),
    )
}

/** Typography's constructor ($default form, the 15 base styles): each mask bit takes that style's default. */
fun `Typography$default`(
    displayLarge: TextStyle?, displayMedium: TextStyle?, displaySmall: TextStyle?,
    headlineLarge: TextStyle?, headlineMedium: TextStyle?, headlineSmall: TextStyle?,
    titleLarge: TextStyle?, titleMedium: TextStyle?, titleSmall: TextStyle?,
    bodyLarge: TextStyle?, bodyMedium: TextStyle?, bodySmall: TextStyle?,
    labelLarge: TextStyle?, labelMedium: TextStyle?, labelSmall: TextStyle?,
    mask: Int,
    marker: Any?,
): Typography {
    // A fully default Typography serves two roles. Its styles are the fallbacks for masked slots,
    // and it is the receiver of copy, so the result starts from library defaults and only the
    // fifteen named base styles are replaced.
    val d = Typography()
    // Bit index i stands for the i-th style in declaration order, from displayLarge at 0 to
    // labelSmall at 14. A set bit returns the default. A clear bit requires a non-null style,
    // because given!! throws NullPointerException on null. For mask 512 (1 shl 9), bodyLarge takes
    // the default and every other style must be supplied.
    fun pick(index: Int, given: TextStyle?, default: TextStyle) = if (mask and (1 shl index) != 0) default else given!!
    // Every style is named, so each pick index has to agree with the parameter it reads; a wrong
    // index here would apply one style's mask bit to another style. With mask 32767, where all
    // fifteen bits are set, the result equals a default Typography and every passed style is
    // ignored.
    return d.copy(
        displayLarge = pick(0, displayLarge, d.displayLarge), displayMedium = pick(1, displayMedium, d.displayMedium),
        displaySmall = pick(2, displaySmall, d.displaySmall), headlineLarge = pick(3, headlineLarge, d.headlineLarge),
        headlineMedium = pick(4, headlineMedium, d.headlineMedium), headlineSmall = pick(5, headlineSmall, d.headlineSmall),
        titleLarge = pick(6, titleLarge, d.titleLarge), titleMedium = pick(7, titleMedium, d.titleMedium),
        titleSmall = pick(8, titleSmall, d.titleSmall), bodyLarge = pick(9, bodyLarge, d.bodyLarge),
        bodyMedium = pick(10, bodyMedium, d.bodyMedium), bodySmall = pick(11, bodySmall, d.bodySmall),
        labelLarge = pick(12, labelLarge, d.labelLarge), labelMedium = pick(13, labelMedium, d.labelMedium),
        labelSmall = pick(14, labelSmall, d.labelSmall),
    )
}

/** TopAppBar-GHTll3U (expandedHeight as Float) */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // expandedHeight is the bar's height in dp as a Float and is rebuilt with Dp(...). Its default
    // is TopAppBarDefaults.TopAppBarExpandedHeight.value, so omitting it keeps the library height.
    // The colors default calls TopAppBarDefaults.topAppBarColors() by its qualified name, which
    // reaches the library's member and not the Long-based topAppBarColors bridge in this file.
    TopAppBar(title, modifier, navigationIcon, actions, Dp(expandedHeight), windowInsets, colors, scrollBehavior)
}

/** CenterAlignedTopAppBar-GHTll3U (expandedHeight as Float) */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // This handles arguments the same way as TopAppBar: only expandedHeight changes type, via
    // Dp(expandedHeight), and the other arguments pass through. Its colors default is also
    // TopAppBarDefaults.topAppBarColors(), so any other palette must be passed in explicitly.
    CenterAlignedTopAppBar(title, modifier, navigationIcon, actions, Dp(expandedHeight), windowInsets, colors, scrollBehavior)
}

/** TopAppBarDefaults.topAppBarColors-5tl4gsc (colours as Long; unspecified ones take the theme's) */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topAppBarColors(
    containerColor: Long = Color.Unspecified.value.toLong(),
    scrolledContainerColor: Long = Color.Unspecified.value.toLong(),
    navigationIconContentColor: Long = Color.Unspecified.value.toLong(),
    titleContentColor: Long = Color.Unspecified.value.toLong(),
    actionIconContentColor: Long = Color.Unspecified.value.toLong(),
    subtitleContentColor: Long = Color.Unspecified.value.toLong(),
): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    Color(containerColor.toULong()), Color(scrolledContainerColor.toULong()),
    Color(navigationIconContentColor.toULong()), Color(titleContentColor.toULong()),
    Color(actionIconContentColor.toULong()), Color(subtitleContentColor.toULong()),
)

/** Scaffold-TvnljyQ (FabPosition as its Int: 0 Start, 1 End, 2 Center, 3 EndOverlay; colors as Long) */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: Int = 1,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets = androidx.compose.material3.ScaffoldDefaults.contentWindowInsets,
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) {
    // The Int position is mapped to a FabPosition before the call, and both colours are rebuilt
    // from their Long bits. The contentColor default turns containerColor into a Color, asks
    // contentColorFor and converts the result back, so it follows whatever containerColor the
    // caller passed. content receives the PaddingValues that the library computes.
    androidx.compose.material3.Scaffold(
        modifier,
        topBar,
        bottomBar,
        snackbarHost,
        floatingActionButton,
        when (floatingActionButtonPosition) {
            // Codes follow the table in the Scaffold comment: 0 is handled here, and 2 and 3 are
            // handled below. Code 1 has no branch of its own and reaches End through else.
            0 -> androidx.compose.material3.FabPosition.Start
            // 2 selects Center. The when compares the caller's Int against these literal codes
            // only, so a FabPosition object never crosses the call.
            2 -> androidx.compose.material3.FabPosition.Center
            // 3 selects EndOverlay. Any other value, including the default 1 and out-of-range
            // numbers such as -1 or 7, falls to the else branch and gives End, so an unknown code
            // never throws.
            3 -> androidx.compose.material3.FabPosition.EndOverlay
            else -> androidx.compose.material3.FabPosition.End
        },
        Color(containerColor.toULong()),
        Color(contentColor.toULong()),
        contentWindowInsets,
        content,
    )
}

/** RippleConfiguration(color, rippleAlpha) constructor (Color as Long) */
fun RippleConfiguration(
    color: Long,
    rippleAlpha: androidx.compose.material.ripple.RippleAlpha?,
): androidx.compose.material3.RippleConfiguration =
    androidx.compose.material3.RippleConfiguration(Color(color.toULong()), rippleAlpha)

/** ButtonColors.copy-jRlVdoo$default: each mask bit (1, 2, 4, 8) keeps that colour unspecified. */
fun `copy$default`(
    colors: androidx.compose.material3.ButtonColors,
    containerColor: Long,
    contentColor: Long,
    disabledContainerColor: Long,
    disabledContentColor: Long,
    mask: Int,
    marker: Any?,
): androidx.compose.material3.ButtonColors {
    // The rule matches the CardColors overload: bit 1 is container, 2 is content, 4 is disabled
    // container and 8 is disabled content. With mask 15, all four slots are Unspecified and no
    // passed Long is read. With mask 0, all four Longs are used as given.
    fun color(bit: Int, value: Long) =
        if (mask and bit != 0) Color.Unspecified else Color(value.toULong())
    // The resolved colours go to ButtonColors.copy by position. This overload and the CardColors
    // one share the name copy$default and are told apart only by the type of their first
    // parameter.
    return colors.copy(
        color(1, containerColor), color(2, contentColor), color(4, disabledContainerColor),
        color(8, disabledContentColor),
    )
}

/** ButtonDefaults.buttonColors-ro_MJ88 (colours as Long; unspecified ones take the theme's) */
@Composable
fun buttonColors(
    containerColor: Long = Color.Unspecified.value.toLong(),
    contentColor: Long = Color.Unspecified.value.toLong(),
    disabledContainerColor: Long = Color.Unspecified.value.toLong(),
    disabledContentColor: Long = Color.Unspecified.value.toLong(),
): androidx.compose.material3.ButtonColors = androidx.compose.material3.ButtonDefaults.buttonColors(
    Color(containerColor.toULong()), Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
)

/** ButtonDefaults.buttonElevation-R_JCAzs (Dp as Float; the filled button's elevations) */
@Composable
fun buttonElevation(
    defaultElevation: Float = 0f,
    pressedElevation: Float = 0f,
    focusedElevation: Float = 0f,
    hoveredElevation: Float = 1f,
    disabledElevation: Float = 0f,
): androidx.compose.material3.ButtonElevation = androidx.compose.material3.ButtonDefaults.buttonElevation(
    Dp(defaultElevation), Dp(pressedElevation), Dp(focusedElevation), Dp(hoveredElevation),
    Dp(disabledElevation),
)

/** CircularProgressIndicator-4lLiAd8 (Color as Long, Dp as Float, StrokeCap as its Int) */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Long = androidx.compose.material3.ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap.hashCode(),
    gapSize: Float = androidx.compose.material3.ProgressIndicatorDefaults.CircularIndicatorTrackGapSize.value,
) {
    // StrokeCap is a value class over an Int. A boxed StrokeCap's hashCode is that Int's hash,
    // which for an Int is the Int itself, so the caller's Int is compared against each candidate's
    // hash. Only Butt, Round and Square are candidates, and a strokeCap that matches none of them
    // makes first throw NoSuchElementException. The default passes the hash of the library's
    // indeterminate cap.
    val cap = listOf(
        androidx.compose.ui.graphics.StrokeCap.Butt,
        androidx.compose.ui.graphics.StrokeCap.Round,
        androidx.compose.ui.graphics.StrokeCap.Square,
    ).first { it.hashCode() == strokeCap }
    // Colours come back from their Long bits, and strokeWidth and gapSize from dp Floats, in the
    // library's order: modifier, color, strokeWidth, trackColor, strokeCap, gapSize. No progress
    // value is passed, so this is the indeterminate overload, which animates for as long as it
    // stays in composition.
    androidx.compose.material3.CircularProgressIndicator(
        modifier, Color(color.toULong()), Dp(strokeWidth), Color(trackColor.toULong()), cap, Dp(gapSize),
    )
}

/** TopAppBarDefaults.centerAlignedTopAppBarColors-zjMxDiM (colours as Long; unspecified ones take the theme's) */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun centerAlignedTopAppBarColors(
    containerColor: Long = Color.Unspecified.value.toLong(),
    scrolledContainerColor: Long = Color.Unspecified.value.toLong(),
    navigationIconContentColor: Long = Color.Unspecified.value.toLong(),
    titleContentColor: Long = Color.Unspecified.value.toLong(),
    actionIconContentColor: Long = Color.Unspecified.value.toLong(),
): TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
    Color(containerColor.toULong()), Color(scrolledContainerColor.toULong()),
    Color(navigationIconContentColor.toULong()), Color(titleContentColor.toULong()),
    Color(actionIconContentColor.toULong()),
)

/** ColorScheme.getSurfaceContainer-0d7_KjU (Color as Long) */
fun getSurfaceContainer(colorScheme: ColorScheme): Long = colorScheme.surfaceContainer.value.toLong()

/** ButtonDefaults.textButtonColors-ro_MJ88 (colours as Long; unspecified ones take the theme's) */
@Composable
fun textButtonColors(
    containerColor: Long = Color.Unspecified.value.toLong(),
    contentColor: Long = Color.Unspecified.value.toLong(),
    disabledContainerColor: Long = Color.Unspecified.value.toLong(),
    disabledContentColor: Long = Color.Unspecified.value.toLong(),
): androidx.compose.material3.ButtonColors = androidx.compose.material3.ButtonDefaults.textButtonColors(
    Color(containerColor.toULong()), Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
)

/** ColorScheme.getOnSurface-0d7_KjU (Color as Long) */
fun getOnSurface(colorScheme: ColorScheme): Long = colorScheme.onSurface.value.toLong()

/** VerticalDivider-9IZ8Weo (thickness as Float, colour as Long) */
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    // The conversion matches HorizontalDivider: thickness arrives as a dp Float and colour as Long
    // bits, and both default to DividerDefaults read during composition. The Dp and Color argument
    // types make this call bind to material3's VerticalDivider and not to this bridge.
    VerticalDivider(modifier, Dp(thickness), Color(color.toULong()))
}

/** ColorScheme.getBackground-0d7_KjU */
fun getBackground(colorScheme: ColorScheme): Long = colorScheme.background.value.toLong()

/** Text-IbK3jfQ (AnnotatedString with inline content, with autoSize) */
@Composable
@JvmName("Text")
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    autoSize: TextAutoSize? = null,
    fontSize: Long = textUnitBits(TextUnit.Unspecified),
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = textUnitBits(TextUnit.Unspecified),
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Long = textUnitBits(TextUnit.Unspecified),
    overflow: Int = textOverflowBits(TextOverflow.Clip),
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // This mirrors the String overload's conversions and adds inlineContent, which maps each
    // inline placeholder key used in the annotated text to its content. Here onTextLayout is
    // non-null with an empty lambda as its default, and inlineContent defaults to an empty map, so
    // text without placeholders needs neither.
    Text(
        text, modifier, Color(color.toULong()), autoSize, textUnit(fontSize), fontStyle,
        fontWeight, fontFamily, textUnit(letterSpacing), textDecoration, textAlign,
        textUnit(lineHeight), textOverflow(overflow), softWrap, maxLines, minLines, inlineContent,
        onTextLayout, style,
    )
}

/** AndroidAlertDialog_androidKt.AlertDialog-Oix01E0 (Color as Long, Dp as Float) */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = androidx.compose.material3.AlertDialogDefaults.shape,
    containerColor: Long = androidx.compose.material3.AlertDialogDefaults.containerColor.value.toLong(),
    iconContentColor: Long = androidx.compose.material3.AlertDialogDefaults.iconContentColor.value.toLong(),
    titleContentColor: Long = androidx.compose.material3.AlertDialogDefaults.titleContentColor.value.toLong(),
    textContentColor: Long = androidx.compose.material3.AlertDialogDefaults.textContentColor.value.toLong(),
    tonalElevation: Float = androidx.compose.material3.AlertDialogDefaults.TonalElevation.value,
    properties: androidx.compose.ui.window.DialogProperties = androidx.compose.ui.window.DialogProperties(),
) {
    // Four colours are rebuilt from Long bits and tonalElevation from a dp Float. The slots
    // dismissButton, icon, title and text may each be null, and the library leaves out the
    // matching part of the dialog when they are. Every colour default reads AlertDialogDefaults
    // during composition, and properties defaults to a fresh DialogProperties().
    androidx.compose.material3.AlertDialog(
        onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
        Color(containerColor.toULong()), Color(iconContentColor.toULong()), Color(titleContentColor.toULong()),
        Color(textContentColor.toULong()), Dp(tonalElevation), properties,
    )
}

/** Surface-o_FOJdg (clickable; Dp as Float, Color as Long) */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(color),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    // The clickable Surface differs from the plain one by onClick, enabled and interactionSource,
    // which pass through unchanged. Because onClick comes first, the call picks material3's
    // clickable overload. A null interactionSource is passed on as null. As in the plain overload,
    // the contentColor default follows the Long color through contentColorFor.
    Surface(
        onClick, modifier, enabled, shape, Color(color.toULong()), Color(contentColor.toULong()),
        Dp(tonalElevation), Dp(shadowElevation), border, interactionSource, content,
    )
}

/** Badge-eopBjH0 (Color as Long) */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    containerColor: Long = BadgeDefaults.containerColor.value.toLong(),
    contentColor: Long = contentColorFor(containerColor),
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Both colours are rebuilt from their Long bits. The contentColor default passes the Long
    // containerColor to the contentColorFor bridge, so it tracks a custom container. content may
    // be null, in which case the library draws the small badge with no content.
    Badge(modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), content)
}

/** TextFieldColors.getDisabledTextColor-0d7_KjU */
fun getDisabledTextColor(colors: androidx.compose.material3.TextFieldColors): Long = colors.disabledTextColor.value.toLong()

/** TextFieldColors.getErrorTextColor-0d7_KjU */
fun getErrorTextColor(colors: androidx.compose.material3.TextFieldColors): Long = colors.errorTextColor.value.toLong()

/** TextFieldColors.getFocusedTextColor-0d7_KjU */
fun getFocusedTextColor(colors: androidx.compose.material3.TextFieldColors): Long = colors.focusedTextColor.value.toLong()

/** TextFieldColors.getUnfocusedTextColor-0d7_KjU */
fun getUnfocusedTextColor(colors: androidx.compose.material3.TextFieldColors): Long = colors.unfocusedTextColor.value.toLong()

/** TextFieldColors.getCursorColor-0d7_KjU */
fun getCursorColor(colors: androidx.compose.material3.TextFieldColors): Long = colors.cursorColor.value.toLong()

/** TextFieldColors.getErrorCursorColor-0d7_KjU */
fun getErrorCursorColor(colors: androidx.compose.material3.TextFieldColors): Long = colors.errorCursorColor.value.toLong()

/** TextFieldDefaults.getUnfocusedIndicatorThickness-D9Ej5fM (Dp as Float) */
fun getUnfocusedIndicatorThickness(defaults: androidx.compose.material3.TextFieldDefaults): Float = defaults.UnfocusedIndicatorThickness.value

/** TextFieldDefaults.Container-4EFweAY (thicknesses as Float) */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Container(
    defaults: androidx.compose.material3.TextFieldDefaults,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: androidx.compose.foundation.interaction.InteractionSource,
    modifier: Modifier = Modifier,
    colors: androidx.compose.material3.TextFieldColors = defaults.colors(),
    shape: Shape = defaults.shape,
    focusedIndicatorLineThickness: Float = defaults.FocusedIndicatorThickness.value,
    unfocusedIndicatorLineThickness: Float = defaults.UnfocusedIndicatorThickness.value,
) {
    // defaults is the TextFieldDefaults object passed in explicitly, and Container is its member,
    // so it is called on that receiver. The two indicator thicknesses are rebuilt from dp Floats
    // and default to the library's focused and unfocused values. The colors default
    // defaults.colors() binds to the member colors, which wins over the same-named Long-based
    // extension below.
    defaults.Container(
        enabled, isError, interactionSource, modifier, colors, shape,
        androidx.compose.ui.unit.Dp(focusedIndicatorLineThickness), androidx.compose.ui.unit.Dp(unfocusedIndicatorLineThickness),
    )
}

/** TextFieldDefaults.colors-0hiis_0 (colours as Long; unspecified ones and a null selection take the theme's) */
@Composable
fun androidx.compose.material3.TextFieldDefaults.colors(
    focusedTextColor: Long = Color.Unspecified.value.toLong(),
    unfocusedTextColor: Long = Color.Unspecified.value.toLong(),
    disabledTextColor: Long = Color.Unspecified.value.toLong(),
    errorTextColor: Long = Color.Unspecified.value.toLong(),
    focusedContainerColor: Long = Color.Unspecified.value.toLong(),
    unfocusedContainerColor: Long = Color.Unspecified.value.toLong(),
    disabledContainerColor: Long = Color.Unspecified.value.toLong(),
    errorContainerColor: Long = Color.Unspecified.value.toLong(),
    cursorColor: Long = Color.Unspecified.value.toLong(),
    errorCursorColor: Long = Color.Unspecified.value.toLong(),
    selectionColors: androidx.compose.foundation.text.selection.TextSelectionColors? = null,
    focusedIndicatorColor: Long = Color.Unspecified.value.toLong(),
    unfocusedIndicatorColor: Long = Color.Unspecified.value.toLong(),
    disabledIndicatorColor: Long = Color.Unspecified.value.toLong(),
    errorIndicatorColor: Long = Color.Unspecified.value.toLong(),
    focusedLeadingIconColor: Long = Color.Unspecified.value.toLong(),
    unfocusedLeadingIconColor: Long = Color.Unspecified.value.toLong(),
    disabledLeadingIconColor: Long = Color.Unspecified.value.toLong(),
    errorLeadingIconColor: Long = Color.Unspecified.value.toLong(),
    focusedTrailingIconColor: Long = Color.Unspecified.value.toLong(),
    unfocusedTrailingIconColor: Long = Color.Unspecified.value.toLong(),
    disabledTrailingIconColor: Long = Color.Unspecified.value.toLong(),
    errorTrailingIconColor: Long = Color.Unspecified.value.toLong(),
    focusedLabelColor: Long = Color.Unspecified.value.toLong(),
    unfocusedLabelColor: Long = Color.Unspecified.value.toLong(),
    disabledLabelColor: Long = Color.Unspecified.value.toLong(),
    errorLabelColor: Long = Color.Unspecified.value.toLong(),
    focusedPlaceholderColor: Long = Color.Unspecified.value.toLong(),
    unfocusedPlaceholderColor: Long = Color.Unspecified.value.toLong(),
    disabledPlaceholderColor: Long = Color.Unspecified.value.toLong(),
    errorPlaceholderColor: Long = Color.Unspecified.value.toLong(),
    focusedSupportingTextColor: Long = Color.Unspecified.value.toLong(),
    unfocusedSupportingTextColor: Long = Color.Unspecified.value.toLong(),
    disabledSupportingTextColor: Long = Color.Unspecified.value.toLong(),
    errorSupportingTextColor: Long = Color.Unspecified.value.toLong(),
    focusedPrefixColor: Long = Color.Unspecified.value.toLong(),
    unfocusedPrefixColor: Long = Color.Unspecified.value.toLong(),
    disabledPrefixColor: Long = Color.Unspecified.value.toLong(),
    errorPrefixColor: Long = Color.Unspecified.value.toLong(),
    focusedSuffixColor: Long = Color.Unspecified.value.toLong(),
    unfocusedSuffixColor: Long = Color.Unspecified.value.toLong(),
    disabledSuffixColor: Long = Color.Unspecified.value.toLong(),
    errorSuffixColor: Long = Color.Unspecified.value.toLong(),
): androidx.compose.material3.TextFieldColors = colors(
    focusedTextColor = Color(focusedTextColor.toULong()),
    unfocusedTextColor = Color(unfocusedTextColor.toULong()),
    disabledTextColor = Color(disabledTextColor.toULong()),
    errorTextColor = Color(errorTextColor.toULong()),
    focusedContainerColor = Color(focusedContainerColor.toULong()),
    unfocusedContainerColor = Color(unfocusedContainerColor.toULong()),
    disabledContainerColor = Color(disabledContainerColor.toULong()),
    errorContainerColor = Color(errorContainerColor.toULong()),
    cursorColor = Color(cursorColor.toULong()),
    errorCursorColor = Color(errorCursorColor.toULong()),
    selectionColors = selectionColors,
    focusedIndicatorColor = Color(focusedIndicatorColor.toULong()),
    unfocusedIndicatorColor = Color(unfocusedIndicatorColor.toULong()),
    disabledIndicatorColor = Color(disabledIndicatorColor.toULong()),
    errorIndicatorColor = Color(errorIndicatorColor.toULong()),
    focusedLeadingIconColor = Color(focusedLeadingIconColor.toULong()),
    unfocusedLeadingIconColor = Color(unfocusedLeadingIconColor.toULong()),
    disabledLeadingIconColor = Color(disabledLeadingIconColor.toULong()),
    errorLeadingIconColor = Color(errorLeadingIconColor.toULong()),
    focusedTrailingIconColor = Color(focusedTrailingIconColor.toULong()),
    unfocusedTrailingIconColor = Color(unfocusedTrailingIconColor.toULong()),
    disabledTrailingIconColor = Color(disabledTrailingIconColor.toULong()),
    errorTrailingIconColor = Color(errorTrailingIconColor.toULong()),
    focusedLabelColor = Color(focusedLabelColor.toULong()),
    unfocusedLabelColor = Color(unfocusedLabelColor.toULong()),
    disabledLabelColor = Color(disabledLabelColor.toULong()),
    errorLabelColor = Color(errorLabelColor.toULong()),
    focusedPlaceholderColor = Color(focusedPlaceholderColor.toULong()),
    unfocusedPlaceholderColor = Color(unfocusedPlaceholderColor.toULong()),
    disabledPlaceholderColor = Color(disabledPlaceholderColor.toULong()),
    errorPlaceholderColor = Color(errorPlaceholderColor.toULong()),
    focusedSupportingTextColor = Color(focusedSupportingTextColor.toULong()),
    unfocusedSupportingTextColor = Color(unfocusedSupportingTextColor.toULong()),
    disabledSupportingTextColor = Color(disabledSupportingTextColor.toULong()),
    errorSupportingTextColor = Color(errorSupportingTextColor.toULong()),
    focusedPrefixColor = Color(focusedPrefixColor.toULong()),
    unfocusedPrefixColor = Color(unfocusedPrefixColor.toULong()),
    disabledPrefixColor = Color(disabledPrefixColor.toULong()),
    errorPrefixColor = Color(errorPrefixColor.toULong()),
    focusedSuffixColor = Color(focusedSuffixColor.toULong()),
    unfocusedSuffixColor = Color(unfocusedSuffixColor.toULong()),
    disabledSuffixColor = Color(disabledSuffixColor.toULong()),
    errorSuffixColor = Color(errorSuffixColor.toULong()),
)

/** ColorScheme.getPrimaryContainer-0d7_KjU */
fun getPrimaryContainer(colorScheme: ColorScheme): Long = colorScheme.primaryContainer.value.toLong()

/** ModalBottomSheet-YbuCTN8 (Dp as Float, Color as Long) */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: androidx.compose.material3.SheetState = androidx.compose.material3.rememberModalBottomSheetState(),
    sheetMaxWidth: Float = androidx.compose.material3.BottomSheetDefaults.SheetMaxWidth.value,
    sheetGesturesEnabled: Boolean = true,
    shape: Shape = androidx.compose.material3.BottomSheetDefaults.ExpandedShape,
    containerColor: Long = androidx.compose.material3.BottomSheetDefaults.ContainerColor.value.toLong(),
    contentColor: Long = contentColorFor(containerColor),
    tonalElevation: Float = 0f,
    scrimColor: Long = androidx.compose.material3.BottomSheetDefaults.ScrimColor.value.toLong(),
    dragHandle: (@Composable () -> Unit)? = { androidx.compose.material3.BottomSheetDefaults.DragHandle() },
    contentWindowInsets: @Composable () -> WindowInsets = { androidx.compose.material3.BottomSheetDefaults.windowInsets },
    properties: androidx.compose.material3.ModalBottomSheetProperties = androidx.compose.material3.ModalBottomSheetProperties(),
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    // Three colours go from Long bits to Color, and two sizes go from dp Floats: sheetMaxWidth and
    // tonalElevation. dragHandle may be null, and its default lambda draws
    // BottomSheetDefaults.DragHandle. contentWindowInsets is a composable lambda and not a value,
    // so the insets are read when the library invokes it. sheetState defaults to a state
    // remembered across the caller's recompositions.
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest, modifier, sheetState, Dp(sheetMaxWidth), sheetGesturesEnabled, shape,
        Color(containerColor.toULong()), Color(contentColor.toULong()), Dp(tonalElevation),
        Color(scrimColor.toULong()), dragHandle, contentWindowInsets, properties, content,
    )
}

/** ListItem-HXNGIdc (tonal and shadow elevation as Float) */
@Composable
fun ListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    colors: androidx.compose.material3.ListItemColors = androidx.compose.material3.ListItemDefaults.colors(),
    tonalElevation: Float = androidx.compose.material3.ListItemDefaults.Elevation.value,
    shadowElevation: Float = androidx.compose.material3.ListItemDefaults.Elevation.value,
) {
    // Both elevations are dp Floats restored with Dp(...), and each defaults to
    // ListItemDefaults.Elevation. colors is already a ListItemColors object and passes through as
    // is. The overline, supporting, leading and trailing slots may each be null.
    androidx.compose.material3.ListItem(
        headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent,
        colors, Dp(tonalElevation), Dp(shadowElevation),
    )
}

/** ExposedDropdownMenuAnchorType.Companion.getPrimaryEditable-Mg6Rgbw (the anchor type by its name) */
@OptIn(ExperimentalMaterial3Api::class)
fun getPrimaryEditable(companion: androidx.compose.material3.ExposedDropdownMenuAnchorType.Companion): String =
    androidx.compose.material3.ExposedDropdownMenuAnchorType.PrimaryEditable.toString()

/** ExposedDropdownMenuBoxScope.menuAnchor-fsE2BvY (the anchor type by its name) */
@OptIn(ExperimentalMaterial3Api::class)
fun menuAnchor(
    scope: androidx.compose.material3.ExposedDropdownMenuBoxScope,
    modifier: Modifier,
    type: String,
    enabled: Boolean,
): Modifier {
    // The anchor type arrives as the String from its toString(), as getPrimaryEditable above
    // returns it. It is matched against the toString() of three candidates: PrimaryEditable,
    // PrimaryNotEditable and SecondaryEditable. A string equal to none of them makes first throw
    // NoSuchElementException, so the string must come from one of these three values.
    val anchorType = listOf(
        androidx.compose.material3.ExposedDropdownMenuAnchorType.PrimaryEditable,
        androidx.compose.material3.ExposedDropdownMenuAnchorType.PrimaryNotEditable,
        androidx.compose.material3.ExposedDropdownMenuAnchorType.SecondaryEditable,
    ).first { it.toString() == type }
    // menuAnchor is an extension declared inside ExposedDropdownMenuBoxScope, so it can only be
    // called with that scope as a receiver, and with(scope) supplies it. The result is the given
    // modifier with the anchor behaviour chained on, and enabled passes through.
    return with(scope) { modifier.menuAnchor(anchorType, enabled) }
}

/** ExposedDropdownMenuBoxScope.ExposedDropdownMenu-vNxi1II (Color as Long, Dp as Float) */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun androidx.compose.material3.ExposedDropdownMenuBoxScope.ExposedDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: androidx.compose.foundation.ScrollState = androidx.compose.foundation.rememberScrollState(),
    matchAnchorWidth: Boolean = true,
    shape: Shape = androidx.compose.material3.MenuDefaults.shape,
    containerColor: Long = androidx.compose.material3.MenuDefaults.containerColor.value.toLong(),
    tonalElevation: Float = androidx.compose.material3.MenuDefaults.TonalElevation.value,
    shadowElevation: Float = androidx.compose.material3.MenuDefaults.ShadowElevation.value,
    border: androidx.compose.foundation.BorderStroke? = null,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    // This bridge is itself an extension on ExposedDropdownMenuBoxScope, so the unqualified call
    // uses the same receiver. Passing Color and Dp instead of Long and Float makes the call
    // resolve to the library's ExposedDropdownMenu and not to this function. The colour and both
    // elevations default to MenuDefaults, and scrollState defaults to a remembered one.
    ExposedDropdownMenu(
        expanded, onDismissRequest, modifier, scrollState, matchAnchorWidth, shape,
        Color(containerColor.toULong()), Dp(tonalElevation), Dp(shadowElevation), border, content,
    )
}

/** AndroidMenu_androidKt.DropdownMenu-IlH_yew (DpOffset as its packed Long, Color as Long, Dp as Float) */
@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: Long = 0L,
    scrollState: androidx.compose.foundation.ScrollState = androidx.compose.foundation.rememberScrollState(),
    properties: androidx.compose.ui.window.PopupProperties = androidx.compose.ui.window.PopupProperties(focusable = true),
    shape: Shape = androidx.compose.material3.MenuDefaults.shape,
    containerColor: Long = androidx.compose.material3.MenuDefaults.containerColor.value.toLong(),
    tonalElevation: Float = androidx.compose.material3.MenuDefaults.TonalElevation.value,
    shadowElevation: Float = androidx.compose.material3.MenuDefaults.ShadowElevation.value,
    border: BorderStroke? = null,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    // offset packs a DpOffset into one Long: the high 32 bits are the Float bits of x and the low
    // 32 bits are those of y. ushr shifts without sign fill and toInt() keeps only the low half,
    // so each half is read on its own. For example, 0L gives two zero halves, Float.fromBits(0) is
    // 0f, and the offset becomes DpOffset(0.dp, 0.dp). properties defaults to a focusable popup.
    androidx.compose.material3.DropdownMenu(
        expanded, onDismissRequest, modifier,
        androidx.compose.ui.unit.DpOffset(Dp(Float.fromBits((offset ushr 32).toInt())), Dp(Float.fromBits(offset.toInt()))),
        scrollState, properties, shape, Color(containerColor.toULong()), Dp(tonalElevation), Dp(shadowElevation), border, content,
    )
}

/** SwitchDefaults.colors-V1nXRL4 (colours as Long; unspecified ones take the theme's) */
@Composable
fun colors(
    checkedThumbColor: Long = Color.Unspecified.value.toLong(),
    checkedTrackColor: Long = Color.Unspecified.value.toLong(),
    checkedBorderColor: Long = Color.Unspecified.value.toLong(),
    checkedIconColor: Long = Color.Unspecified.value.toLong(),
    uncheckedThumbColor: Long = Color.Unspecified.value.toLong(),
    uncheckedTrackColor: Long = Color.Unspecified.value.toLong(),
    uncheckedBorderColor: Long = Color.Unspecified.value.toLong(),
    uncheckedIconColor: Long = Color.Unspecified.value.toLong(),
    disabledCheckedThumbColor: Long = Color.Unspecified.value.toLong(),
    disabledCheckedTrackColor: Long = Color.Unspecified.value.toLong(),
    disabledCheckedBorderColor: Long = Color.Unspecified.value.toLong(),
    disabledCheckedIconColor: Long = Color.Unspecified.value.toLong(),
    disabledUncheckedThumbColor: Long = Color.Unspecified.value.toLong(),
    disabledUncheckedTrackColor: Long = Color.Unspecified.value.toLong(),
    disabledUncheckedBorderColor: Long = Color.Unspecified.value.toLong(),
    disabledUncheckedIconColor: Long = Color.Unspecified.value.toLong(),
): androidx.compose.material3.SwitchColors = androidx.compose.material3.SwitchDefaults.colors().copy(
    Color(checkedThumbColor.toULong()), Color(checkedTrackColor.toULong()),
    Color(checkedBorderColor.toULong()), Color(checkedIconColor.toULong()),
    Color(uncheckedThumbColor.toULong()), Color(uncheckedTrackColor.toULong()),
    Color(uncheckedBorderColor.toULong()), Color(uncheckedIconColor.toULong()),
    Color(disabledCheckedThumbColor.toULong()), Color(disabledCheckedTrackColor.toULong()),
    Color(disabledCheckedBorderColor.toULong()), Color(disabledCheckedIconColor.toULong()),
    Color(disabledUncheckedThumbColor.toULong()), Color(disabledUncheckedTrackColor.toULong()),
    Color(disabledUncheckedBorderColor.toULong()), Color(disabledUncheckedIconColor.toULong()),
)
