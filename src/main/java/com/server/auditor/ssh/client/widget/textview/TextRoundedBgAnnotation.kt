package com.server.auditor.ssh.client.widget.textview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Marks a variable in a snippet's script preview and draws its background: a rounded fill in the
 * set colour (a filled-in variable), else the set drawable (an empty one), else nothing. The left,
 * middle and right drawables are the pieces for a variable broken over lines.
 */
class TextRoundedBgAnnotation : ReplacementSpan() {

    private var backgroundColor: Int? = null
    private var drawable: Drawable? = null
    private var drawableLeft: Drawable? = null
    private var drawableMid: Drawable? = null
    private var drawableRight: Drawable? = null

    fun setBackgroundColor(color: Int?) {
        backgroundColor = color
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    fun setDrawableLeft(drawable: Drawable?) {
        drawableLeft = drawable
    }

    fun setDrawableMid(drawable: Drawable?) {
        drawableMid = drawable
    }

    fun setDrawableRight(drawable: Drawable?) {
        drawableRight = drawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val width = paint.measureText(text, start, end)
        val color = backgroundColor
        if (color != null) {
            val textColor = paint.color
            paint.color = color
            val radius = (bottom - top) / 4f
            canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius, radius, paint)
            paint.color = textColor
        } else {
            drawable?.let {
                it.setBounds(x.toInt(), top, (x + width).toInt(), bottom)
                it.draw(canvas)
            }
        }
        if (text != null) canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
