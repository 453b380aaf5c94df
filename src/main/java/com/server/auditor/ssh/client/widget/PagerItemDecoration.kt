package com.server.auditor.ssh.client.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Insets every page on both sides by the dimension [paddingId], leaving room for the neighbours. */
class PagerItemDecoration(context: Context, @DimenRes paddingId: Int) : RecyclerView.ItemDecoration() {
    private val padding = context.resources.getDimensionPixelOffset(paddingId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = padding
        outRect.right = padding
    }
}
