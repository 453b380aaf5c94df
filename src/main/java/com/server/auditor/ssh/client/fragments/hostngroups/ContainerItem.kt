package com.server.auditor.ssh.client.fragments.hostngroups

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a list screen's grid. [select] toggles the row's selection through [onToggle] (which
 * answers whether the row is now selected) and shows it on the row's view.
 */
open class ContainerItem(
    itemView: View,
    private val onToggle: (Int) -> Boolean,
) : RecyclerView.ViewHolder(itemView) {

    open fun select(view: View?, bounds: Rect?) {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val selected = onToggle(position)
        (view ?: itemView).isActivated = selected
    }

    /** Shows the row's selection after it changed ([delayMillis]: of the selection animation). */
    open fun onSelectionChanged(selected: Boolean, delayMillis: Long) {
        itemView.isActivated = selected
    }
}
