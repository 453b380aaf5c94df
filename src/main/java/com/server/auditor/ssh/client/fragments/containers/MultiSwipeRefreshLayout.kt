package com.server.auditor.ssh.client.fragments.containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout whose pull starts only when none of its swipeable children (set by id)
 * can scroll up any more.
 */
class MultiSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private var swipeableChildren: List<View> = emptyList()

    fun setSwipeableChildren(vararg ids: Int) {
        val children = ArrayList<View>()
        for (id in ids) {
            findViewById<View>(id)?.let { children.add(it) }
        }
        swipeableChildren = children
    }

    override fun canChildScrollUp(): Boolean {
        if (swipeableChildren.isEmpty()) return super.canChildScrollUp()
        return swipeableChildren.any { it.isShown && it.canScrollVertically(-1) }
    }
}
