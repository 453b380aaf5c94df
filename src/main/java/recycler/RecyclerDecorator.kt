package recycler

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a list out in as many columns as fit its width, one column at least, and follows width
 * changes (rotation, panes) until detached. Without a column width the list gets one column per
 * DEFAULT_COLUMN_WIDTH_DP.
 */
class RecyclerDecorator {
    private var recyclerView: RecyclerView? = null
    private var layoutListener: View.OnLayoutChangeListener? = null

    @JvmOverloads
    fun attach(activity: Activity?, recyclerView: RecyclerView, columnWidthPx: Int = 0) {
        detach()
        val metrics = (activity?.resources ?: recyclerView.resources).displayMetrics
        val columnWidth = if (columnWidthPx > 0) columnWidthPx else (DEFAULT_COLUMN_WIDTH_DP * metrics.density).toInt()
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
            ?: GridLayoutManager(recyclerView.context, 1).also { recyclerView.layoutManager = it }
        val startWidth = recyclerView.width.takeIf { it > 0 } ?: metrics.widthPixels
        layoutManager.spanCount = spanCountFor(startWidth, columnWidth)
        val listener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                val spans = spanCountFor(right - left, columnWidth)
                if (layoutManager.spanCount != spans) {
                    recyclerView.post { layoutManager.spanCount = spans }
                }
            }
        }
        recyclerView.addOnLayoutChangeListener(listener)
        this.recyclerView = recyclerView
        this.layoutListener = listener
    }

    fun detach() {
        val listener = layoutListener
        if (listener != null) {
            recyclerView?.removeOnLayoutChangeListener(listener)
        }
        layoutListener = null
        recyclerView = null
    }

    /** Same as detach: drops the list and its listener. */
    fun clear() = detach()

    companion object {
        const val DEFAULT_COLUMN_WIDTH_DP = 360

        @JvmStatic
        fun spanCountFor(widthPx: Int, columnWidthPx: Int): Int =
            if (columnWidthPx <= 0) 1 else maxOf(1, widthPx / columnWidthPx)
    }
}
