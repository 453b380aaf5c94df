package com.server.auditor.ssh.client.fragments.hostngroups

import android.content.Context
import android.view.Menu
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction

/** Turns an action mode's menu into the options the compose top bar shows. */
object MenuItemsHelper {

    /** The visible items of [menu], in order, with their ids, titles and icons. */
    @JvmStatic
    fun collectMenuItems(context: Context, menu: Menu): List<ContextAction> {
        val items = ArrayList<ContextAction>()
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            if (!item.isVisible) continue
            items.add(ContextAction.ContextActionItem(item.itemId, item.title?.toString().orEmpty(), null))
        }
        return items
    }
}
