package com.server.auditor.ssh.client.navigation.ui.compose.components

import app.ui.hosticon.HostIcon

/**
 * One row of a groups-and-hosts list: the entity's id (negative for the fixed quick actions), its
 * row type ("HOST_ITEM_TYPE", "GROUP_ITEM_TYPE", "HISTORY_ITEM_TYPE", the "..._ACTION_ITEM_TYPE"
 * quick actions), title, subtitle, icon, and whether it is selected in multi-select mode.
 */
data class GroupHostItemData(
    val id: Long,
    val itemType: String,
    val title: String,
    val subtitle: String,
    val hostIcon: HostIcon,
    val isSelected: Boolean = false,
) {
    /** The row's title as the list cells draw it. */
    val headerText: String
        get() = title
}
