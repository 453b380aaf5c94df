/*
 * Draws a snippet variable's name as white text on a pill-shaped bubble and reports a size derived
 * from that text, so a span that wraps it gets a chip exactly as wide as the name. The setters
 * only change the two paints or the stored name and then invalidate. Measuring and drawing read
 * those values again each time, so size and look always follow the latest setter calls.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * The chip a snippet variable shows as in the script: the variable's name on a rounded bubble.
 * Its size follows the name and the text size, so an ImageSpan can take its intrinsic size.
 */
class SnippetVariableDrawable(context: Context) : Drawable() {

    private val density = context.resources.displayMetrics.density
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * A fixed 6dp, turned into pixels once from the density at construction.
     */
    private val padding = 6 * density
    private val bubble = RectF()
    private var variableName: String = ""

    fun setBubbleColor(color: Int) {
        // Paint.color carries its own alpha, so calling this after setAlpha replaces the bubble's
        // alpha with the colour's.
        bubblePaint.color = color
        invalidateSelf()
    }

    fun setTextSizeDp(sizeDp: Int) {
        textPaint.textSize = sizeDp * density
        invalidateSelf()
    }

    fun setTextTypeface(typeface: Typeface) {
        textPaint.typeface = typeface
        invalidateSelf()
    }

    fun setVariableName(name: String) {
        variableName = name
        invalidateSelf()
    }

    fun getVariableName(): String = variableName

    /**
     * Text width plus padding on both sides: at density 2 the padding is 12px, so a name measuring
     * 80px gives 104.
     */
    override fun getIntrinsicWidth(): Int = (textPaint.measureText(variableName) + 2 * padding).toInt()

    /**
     * One padding's worth of extra height; draw centres the text in it.
     */
    override fun getIntrinsicHeight(): Int = (textPaint.fontSpacing + padding).toInt()

    override fun draw(canvas: Canvas) {
        bubble.set(bounds)
        // Half the height as the corner radius turns the ends into full semicircles.
        val radius = bubble.height() / 2
        canvas.drawRoundRect(bubble, radius, radius, bubblePaint)
        // Ascent is negative, so with ascent -26 and descent 7 the baseline sits 9.5px below the
        // centre, which centres the glyphs vertically.
        val baseline = bubble.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(variableName, bubble.left + padding, baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        bubblePaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bubblePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent because the rounded corners leave transparent pixels.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
