package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * What the hosts list asks of the hosts screen: open a route in the detail pane (after the
 * unsaved-changes check), or switch the top bar between its base and action modes.
 */
sealed class HostsScreenEvent {

    data class Navigate(val route: HostsNavGraphRoute) : HostsScreenEvent()

    data class UpdateActionMode(val actionMode: NavigationMode) : HostsScreenEvent()
}
