package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import vault.VaultsSelectorState

/**
 * The Vaults screen's top bar: the checked vaults' names ("All vaults" when several vaults are
 * checked, or none is known yet); a tap opens the vault selector ([onVaultsClick]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VaultsTopAppBar(selectorState: VaultsSelectorState, onVaultsClick: () -> Unit) {
    val checked = selectorState.vaultItems.filter { it.isChecked }
    TopAppBar(
        title = {
            TextButton(onClick = onVaultsClick) {
                Text(checked.singleOrNull()?.vaultName ?: stringResource(R.string.all_vaults))
            }
        },
    )
}
