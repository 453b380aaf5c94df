package com.server.auditor.ssh.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise with a progress from 0 to 1 (the share of a team member's devices
 * that have a key). With linear progress the ring moves straight to a new value.
 */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0x33888888 }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0xFF2E7D32.toInt() }
    private val bounds = RectF()
    private var linearProgress = false

    /** The shown progress, 0 to 1. */
    var progress: Float = 0f
        private set

    fun setLinearProgress(isLinear: Boolean) {
        linearProgress = isLinear
    }

    /** Shows [progress] (clamped to 0..1) at once. */
    fun setInstantProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) / 8f
        rimPaint.strokeWidth = stroke
        barPaint.strokeWidth = stroke
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint)
        canvas.drawArc(bounds, -90f, 360f * progress, false, barPaint)
    }
}
