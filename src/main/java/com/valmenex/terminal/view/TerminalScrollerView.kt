/*
 * Draws a scroll thumb whose height and position show which part of the terminal's lines is on
 * screen, and draws nothing while the emulator is at the bottom or absent. Setting terminalView
 * links the two views both ways and recomputes the thumb. updateScrollPosition keeps the thumb as
 * fractions of the view height, and onDraw scales them to pixels.
 */
package com.valmenex.terminal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A thin scroll bar beside the terminal: shows where the visible lines are within the scrollback,
 * and only while the terminal is scrolled back.
 */
class TerminalScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var terminalView: TerminalView? = null
        set(value) {
            field = value
            // Registers this scroller with the new terminal view, then computes the thumb for it
            // at once.
            value?.terminalScrollerView = this
            updateScrollPosition()
        }

    private val paint = Paint().apply { color = 0x99888888.toInt() }
    /**
     * thumbStart and thumbEnd are fractions from 0 to 1 of the view height; both 0 means no thumb.
     */
    private var thumbStart = 0f
    private var thumbEnd = 0f

    fun updateScrollPosition() {
        val emulator = terminalView?.terminalSession?.emulator
        if (emulator == null || emulator.isAtBottom) {
            thumbStart = 0f
            thumbEnd = 0f
        } else {
            val total = emulator.totalLines.toFloat()
            // Example: totalLines 1000, firstVisibleLine 500 and rows 25 give 0.5 to 0.525, so on
            // a 400-pixel view the thumb spans pixels 200 to 210.
            thumbStart = emulator.firstVisibleLine / total
            thumbEnd = (emulator.firstVisibleLine + emulator.rows) / total
        }
        // postInvalidate rather than invalidate, so this may be called off the UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // An empty thumb, as at the bottom where both fractions are 0, draws nothing.
        if (thumbEnd <= thumbStart) return
        canvas.drawRect(0f, thumbStart * height, width.toFloat(), thumbEnd * height, paint)
    }
}
