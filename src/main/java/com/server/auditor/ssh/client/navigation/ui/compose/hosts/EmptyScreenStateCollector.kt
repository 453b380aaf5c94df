/*
 * Turns each hosts-screen state into an empty-screen state. For every upstream value it takes one
 * snapshot of the vaults, keeps only the checked ones, and forwards the result of the view model's
 * determineEmptyScreenState to the downstream collector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import vault.VaultAccessState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import db.models.VaultDbModel

class EmptyScreenStateCollector(
    private val collector: FlowCollector<VaultAccessState>,
    private val model: GroupSelectScreenViewModel
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {

    override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
        // first() suspends until vaultsFlow emits and then stops collecting, so a vault change on
        // its own does not produce a new empty state.
        val vaultsList = model
            .vaultsFlow
            .first()
            .filter(VaultDbModel::isChecked)

        collector.emit(
            model.determineEmptyScreenState(
                items = value.items,
                vaultsList = vaultsList,
                isInsideGroup = value.groupId != null,
                isSearchMode = model.isSearchMode.value == true,
                searchQuery = value.query
            )
        )
    }

}
