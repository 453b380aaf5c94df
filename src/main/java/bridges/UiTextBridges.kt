/*
 * Builds Compose text objects (TextStyle, SpanStyle, Placeholder) and runs TextMeasurer.measure
 * from flat argument lists in which value classes arrive as primitives and a mask chooses which
 * arguments fall back to defaults. Colours are rebuilt from their Long bits through Color(ULong),
 * text units through textUnit from UiUnitBridges, and Int-valued types by finding the companion
 * value whose hashCode equals the Int. TextStyle$default routes through copy$default on
 * TextStyle.Default, so both read one mask layout, bit i for the i-th attribute starting at color.
 * An Int that matches no listed value makes first throw NoSuchElementException.
 */
@file:JvmName("UiTextBridges")

package bridges

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

// Bridges for androidx.compose.ui.text: TextStyle's constructor and copy with value-class
// parameters, callable from the decompiled Java. Color and TextUnit travel as their Long values;
// TextAlign, TextDirection, LineBreak and Hyphens as their Int values (also their hashCode).

private val textDirections = listOf(
    TextDirection.Ltr, TextDirection.Rtl, TextDirection.Content, TextDirection.ContentOrLtr,
    TextDirection.ContentOrRtl, TextDirection.Unspecified,
)
/**
 * The LineBreak values an Int is matched against by hashCode in copy$default; any LineBreak not
 * listed here cannot be rebuilt from its Int.
 */
private val lineBreaks = listOf(LineBreak.Simple, LineBreak.Heading, LineBreak.Paragraph, LineBreak.Unspecified)
/**
 * The Hyphens values matched by hashCode in copy$default, in the same way as the LineBreak list
 * above.
 */
private val hyphensValues = listOf(Hyphens.None, Hyphens.Auto, Hyphens.Unspecified)

/**
 * TextStyle.copy-p1EtxEg$default: each mask bit (1 << parameter index, 0 = color) keeps that
 * attribute of [style].
 */
@JvmName("copy\$default")
fun `copy$default`(
    style: TextStyle,
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?,
    letterSpacing: Long, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?,
    drawStyle: DrawStyle?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?,
    platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int,
    textMotion: TextMotion?, mask: Int, marker: Any?,
): TextStyle {
    // Bit i of the mask keeps attribute i of the style. For example, mask 5 (binary 101) keeps
    // color (bit 0) and fontWeight (bit 2), and textAlign at index 15 is kept by bit value 32768.
    fun keep(index: Int) = mask and (1 shl index) != 0
    // Every attribute is passed to copy, so a kept attribute is simply the style's own value
    // passed back. A colour's Long is reinterpreted bit for bit as the ULong that Color wraps, and
    // a TextUnit Long is unpacked by textUnit.
    return style.copy(
        color = if (keep(0)) style.color else Color(color.toULong()),
        fontSize = if (keep(1)) style.fontSize else textUnit(fontSize),
        fontWeight = if (keep(2)) style.fontWeight else fontWeight,
        fontStyle = if (keep(3)) style.fontStyle else fontStyle,
        fontSynthesis = if (keep(4)) style.fontSynthesis else fontSynthesis,
        fontFamily = if (keep(5)) style.fontFamily else fontFamily,
        fontFeatureSettings = if (keep(6)) style.fontFeatureSettings else fontFeatureSettings,
        letterSpacing = if (keep(7)) style.letterSpacing else textUnit(letterSpacing),
        baselineShift = if (keep(8)) style.baselineShift else baselineShift,
        textGeometricTransform = if (keep(9)) style.textGeometricTransform else textGeometricTransform,
        localeList = if (keep(10)) style.localeList else localeList,
        background = if (keep(11)) style.background else Color(background.toULong()),
        textDecoration = if (keep(12)) style.textDecoration else textDecoration,
        shadow = if (keep(13)) style.shadow else shadow,
        drawStyle = if (keep(14)) style.drawStyle else drawStyle,
        textAlign = if (keep(15)) style.textAlign else TextAlign.values().first { it.hashCode() == textAlign },
        textDirection = if (keep(16)) style.textDirection else textDirections.first { it.hashCode() == textDirection },
        lineHeight = if (keep(17)) style.lineHeight else textUnit(lineHeight),
        textIndent = if (keep(18)) style.textIndent else textIndent,
        platformStyle = if (keep(19)) style.platformStyle else platformStyle,
        lineHeightStyle = if (keep(20)) style.lineHeightStyle else lineHeightStyle,
        lineBreak = if (keep(21)) style.lineBreak else lineBreaks.first { it.hashCode() == lineBreak },
        hyphens = if (keep(22)) style.hyphens else hyphensValues.first { it.hashCode() == hyphens },
        textMotion = if (keep(23)) style.textMotion else textMotion,
    )
}

/** TextStyle's constructor (the same 24 attributes, $default form): mask bits take the defaults. */
@JvmName("TextStyle\$default")
fun `TextStyle$default`(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?,
    letterSpacing: Long, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?,
    drawStyle: DrawStyle?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?,
    platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int,
    textMotion: TextMotion?, mask: Int, marker: Any?,
): TextStyle = `copy$default`(
    TextStyle.Default, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
    fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
    textDecoration, shadow, drawStyle, textAlign, textDirection, lineHeight, textIndent, platformStyle,
    lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker,
)

/** Placeholder's constructor (width and height as TextUnit Longs, the vertical align as its Int) */
fun Placeholder(width: Long, height: Long, placeholderVerticalAlign: Int): androidx.compose.ui.text.Placeholder =
    androidx.compose.ui.text.Placeholder(
        textUnit(width), textUnit(height),
        placeholderVerticalAligns.first { it.hashCode() == placeholderVerticalAlign },
    )

/**
 * Placeholder above reads this list even though it is declared later. Both are members of the same
 * file class, so the list is initialised before any of that class's functions can run.
 */
private val placeholderVerticalAligns = listOf(
    PlaceholderVerticalAlign.AboveBaseline, PlaceholderVerticalAlign.Top, PlaceholderVerticalAlign.Bottom,
    PlaceholderVerticalAlign.Center, PlaceholderVerticalAlign.TextTop, PlaceholderVerticalAlign.TextBottom,
    PlaceholderVerticalAlign.TextCenter,
)

/** PlaceholderVerticalAlign.Companion.getCenter-J6kI3mc */
fun getCenter_J6kI3mc(): Int = PlaceholderVerticalAlign.Center.hashCode()

/** TextLayoutResult.getSize-YbymL2g: the IntSize as its packed Long (width in the high 32 bits). */
fun getSize(result: androidx.compose.ui.text.TextLayoutResult): Long =
    (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xffffffffL)

/** TextMeasurer.measure-xDpz5zY$default (AnnotatedString): mask bits take the real defaults; Constraints as its Long. */
fun `measure$default`(
    measurer: androidx.compose.ui.text.TextMeasurer,
    text: androidx.compose.ui.text.AnnotatedString,
    style: androidx.compose.ui.text.TextStyle?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    placeholders: List<androidx.compose.ui.text.AnnotatedString.Range<androidx.compose.ui.text.Placeholder>>?,
    constraints: Long,
    layoutDirection: androidx.compose.ui.unit.LayoutDirection?,
    density: androidx.compose.ui.unit.Density?,
    fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver?,
    skipCache: Boolean,
    mask: Int,
    marker: Any?,
): androidx.compose.ui.text.TextLayoutResult {
    // Bit 2 is the style, because bit 1 belongs to the text, which has no default here. With bit 2
    // clear, style must be non-null or the !! throws.
    val textStyle = if (mask and 2 != 0) androidx.compose.ui.text.TextStyle.Default else style!!
    // Unlike textOverflow in UiTextStyleBridges, which falls back to Clip, an unmatched overflow
    // Int here makes first throw instead of defaulting.
    val textOverflow = if (mask and 4 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else listOf(
        androidx.compose.ui.text.style.TextOverflow.Clip, androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        androidx.compose.ui.text.style.TextOverflow.Visible, androidx.compose.ui.text.style.TextOverflow.StartEllipsis,
        androidx.compose.ui.text.style.TextOverflow.MiddleEllipsis,
    ).first { it.hashCode() == overflow }
    // Bit 8 defaults softWrap to true.
    val wrap = if (mask and 8 != 0) true else softWrap
    // Bit 16 leaves the line count unlimited (Int.MAX_VALUE).
    val lines = if (mask and 16 != 0) Int.MAX_VALUE else maxLines
    // Bit 32 means no placeholders; with the bit clear the list must be non-null.
    val holders = if (mask and 32 != 0) emptyList() else placeholders!!
    // Bit 64 uses Constraints() with no arguments. Otherwise the packed Long is wrapped back into
    // Constraints unchanged.
    val limits = if (mask and 64 != 0) androidx.compose.ui.unit.Constraints() else androidx.compose.ui.unit.Constraints(constraints)
    // Bit 1024 defaults skipCache to false. The bits 128, 256 and 512 in between belong to
    // layoutDirection, density and fontFamilyResolver.
    val cacheSkipped = if (mask and 1024 != 0) false else skipCache
    // The measurer's own direction, density and resolver are the defaults; they are taken only together.
    return if (mask and 896 == 896) {
        // All of 128, 256 and 512 are set (128 + 256 + 512 = 896), so those three arguments are
        // left out and the measurer supplies its own.
        measurer.measure(text, textStyle, textOverflow, wrap, lines, holders, limits, skipCache = cacheSkipped)
    } else {
        // On this path layoutDirection, density and fontFamilyResolver must all be non-null, even
        // when one or two of their bits are set, because each is passed with !!.
        measurer.measure(text, textStyle, textOverflow, wrap, lines, holders, limits, layoutDirection!!, density!!, fontFamilyResolver!!, cacheSkipped)
    }
}

/** SpanStyle-GSF8kmg$default: colours and sizes as their Long bits; mask bits take the defaults. */
@JvmName("SpanStyle\$default")
fun `SpanStyle$default`(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?, fontFamily: androidx.compose.ui.text.font.FontFamily?, fontFeatureSettings: String?,
    letterSpacing: Long, baselineShift: androidx.compose.ui.text.style.BaselineShift?, textGeometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?,
    localeList: androidx.compose.ui.text.intl.LocaleList?, background: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?,
    shadow: androidx.compose.ui.graphics.Shadow?, platformStyle: androidx.compose.ui.text.PlatformSpanStyle?, drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle?,
    mask: Int, marker: Any?,
): androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle(
    color = if (mask and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
    fontSize = if (mask and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontStyle = if (mask and 8 != 0) null else fontStyle,
    fontSynthesis = if (mask and 16 != 0) null else fontSynthesis,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    fontFeatureSettings = if (mask and 64 != 0) null else fontFeatureSettings,
    letterSpacing = if (mask and 128 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(letterSpacing),
    baselineShift = if (mask and 256 != 0) null else baselineShift,
    textGeometricTransform = if (mask and 512 != 0) null else textGeometricTransform,
    localeList = if (mask and 1024 != 0) null else localeList,
    background = if (mask and 2048 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(background.toULong()),
    textDecoration = if (mask and 4096 != 0) null else textDecoration,
    shadow = if (mask and 8192 != 0) null else shadow,
    platformStyle = if (mask and 16384 != 0) null else platformStyle,
    drawStyle = if (mask and 32768 != 0) null else drawStyle,
)

/** TextStyle.getColor-0d7_KjU */
fun getColor(style: TextStyle): Long = style.color.value.toLong()

/** SpanStyle's constructor ($default form) with only its brush given: every other field takes its default. */
fun SpanStyle(brush: androidx.compose.ui.graphics.Brush?): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(brush = brush)
