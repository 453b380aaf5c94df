package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.graphics.Color

/**
 * One card of the connections tab bar: the vaults card (selected or not, tinted with the selected
 * terminal's background) or an open session's tab.
 */
sealed class TerminalCardItem {
    data class VaultsTabCardItem(val isSelected: Boolean, @get:JvmName("getBackgroundColor") val backgroundColor: Color?) : TerminalCardItem()

    data class ConnectionTabCardItem(val item: ConnectionStyle) : TerminalCardItem()
}
