package com.valmenex.termius.libtermius.wrappers

import text.OptionalText
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarState
import kotlinx.coroutines.flow.FlowCollector

class TerminalSessionMapNotNullCollector<T>(private val downstream: FlowCollector<SelectedConnectionData>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any upstream value that is not a TabBarState throws ClassCastException here.
        val tabBarState = value as TabBarState

        // Only connection items count. Items without a connectionStyle are skipped, and the first
        // selected style wins.
        val selectedTab = tabBarState.items.filterIsInstance<TabBarItem.TabBarItemConnection>()
            .mapNotNull { it.connectionStyle }
            .firstOrNull { it.isSelected }

        // This index is among connection items only, not all tab bar items. It is -1 when nothing
        // is selected.
        val selectedTabIndex = tabBarState.items.filterIsInstance<TabBarItem.TabBarItemConnection>()
            .indexOfFirst { it.connectionStyle?.isSelected == true }

        // Title and subtitle stay null when no tab is selected.
        val title = selectedTab?.let {
            OptionalText.of(it.title)
        }

        val subtitle = selectedTab?.let {
            OptionalText.of(it.subtitle)
        }

        val selectedSessionData = SelectedConnectionData(
            selectedConnection = selectedTab,
            selectedIndex = selectedTabIndex,
            titleState = title,
            subtitleState = subtitle,
            connection = null
        )

        downstream.emit(selectedSessionData)
    }
}
