/*
 * Maps a team-membership flag to a vault label. For members it looks up the vault by the
 * specification's key id and emits its name, falling back to Personal when the key id, the vault
 * or its name is null; non-members get null.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.ui.vaults.data.keyIdOf
import kotlinx.coroutines.flow.FlowCollector
import storage.VaultRepository

class VaultNameCollector(
    private val collector: FlowCollector<String?>,
    private val model: GroupSelectScreenViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) =
        collector.emit(
            value = if (value) {
                model
                    .vaultKeyIdSpecification
                    .keyIdOf()
                    ?.let { vaultKeyId ->
                        VaultRepository
                            .getInstance().findVaultByKeyId(vaultKeyId)?.name
                    }
                    ?: "Personal"
            } else {
                null
            }
        )

}
