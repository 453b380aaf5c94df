/*
 * Decides, from a snapshot of the pending-navigation state, whether a navigate event goes straight
 * to the three-pane navigator or is held behind the view model's dialog. The event is cast to
 * HostsScreenEvent.Navigate on both paths, so any other event type throws.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenEvent
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PendingNavigation
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/**
 * Shows the discard changes dialog when the pending check asks for it, otherwise navigates.
 */
internal suspend fun hostsScreenDiscardCoroutine(
    viewModel: HostsScreenViewModel,
    event: HostsScreenEvent,
    navigator: ThreePaneScaffoldNavigator<Any>,
    pendingState: State<PendingNavigation?>
) {
    val pending = pendingState.value

    // A null pending value, a null block or a block returning false all fall through to
    // navigation; only an explicit true opens the dialog.
    if (pending?.block?.invoke() == true) {
        viewModel.showDiscardChangesDialog((event as HostsScreenEvent.Navigate).route)
        return
    }

    val route = (event as HostsScreenEvent.Navigate).route
    HostsNavigationHelpers.navigateTo(navigator, route)
}
