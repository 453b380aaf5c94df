/*
 * Turns each TabBarState into SelectedConnectionData and emits it downstream. Only
 * ConnectionTabCardItem entries count. The selected one supplies the style, title and subtitle,
 * and its index among connection cards gives the position. The connection is always null. A value
 * is emitted even when no tab is selected.
 */
package com.valmenex.termius.libtermius.wrappers

import text.OptionalText
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalCardItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarState
import kotlinx.coroutines.flow.FlowCollector

class TerminalSessionMapNotNullCollector<T>(private val downstream: FlowCollector<SelectedConnectionData>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream emits anything other than a
        // TabBarState.
        val tabBarState = value as TabBarState

        val selectedTab = tabBarState.items.filterIsInstance<TerminalCardItem.ConnectionTabCardItem>()
            .mapNotNull { it.item }
            .firstOrNull { it.isSelected }

        // The index counts only connection cards, so items [other, unselected card, selected card]
        // give 1. With no selection it is -1, and the style, title and subtitle are null.
        val selectedTabIndex = tabBarState.items.filterIsInstance<TerminalCardItem.ConnectionTabCardItem>()
            .indexOfFirst { it.item?.isSelected == true }

        val title = selectedTab?.let {
            OptionalText.of(it.title)
        }

        val subtitle = selectedTab?.let {
            OptionalText.of(it.subtitle)
        }

        val selectedSessionData = SelectedConnectionData(
            selectedConnectionStyle = selectedTab,
            selectedPosition = selectedTabIndex,
            titleState = title,
            subtitleState = subtitle,
            connection = null
        )

        downstream.emit(selectedSessionData)
    }
}
