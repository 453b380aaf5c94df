package dragging

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.View

/**
 * The shadow of snippets dragged onto a package: the touched row, with the number of dragged
 * snippets drawn on it when there are more than one; [touchPoint] is where the finger holds it.
 */
class SnippetDragShadowBuilder(
    view: View,
    private val count: Int,
    private val touchPoint: Point,
) : View.DragShadowBuilder(view) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = view.resources.displayMetrics.density * 14
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint)
        outShadowTouchPoint.set(
            touchPoint.x.coerceIn(0, outShadowSize.x),
            touchPoint.y.coerceIn(0, outShadowSize.y),
        )
    }

    override fun onDrawShadow(canvas: Canvas) {
        super.onDrawShadow(canvas)
        if (count > 1) {
            canvas.drawText(count.toString(), paint.textSize, paint.textSize * 1.5f, paint)
        }
    }
}
