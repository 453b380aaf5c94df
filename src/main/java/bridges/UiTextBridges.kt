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
private val lineBreaks = listOf(LineBreak.Simple, LineBreak.Heading, LineBreak.Paragraph, LineBreak.Unspecified)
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
    fun keep(index: Int) = mask and (1 shl index) != 0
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

private val placeholderVerticalAligns = listOf(
    PlaceholderVerticalAlign.AboveBaseline, PlaceholderVerticalAlign.Top, PlaceholderVerticalAlign.Bottom,
    PlaceholderVerticalAlign.Center, PlaceholderVerticalAlign.TextTop, PlaceholderVerticalAlign.TextBottom,
    PlaceholderVerticalAlign.TextCenter,
)

/** PlaceholderVerticalAlign.Companion.getCenter-J6kI3mc */
fun getCenter_J6kI3mc(): Int = PlaceholderVerticalAlign.Center.hashCode()
