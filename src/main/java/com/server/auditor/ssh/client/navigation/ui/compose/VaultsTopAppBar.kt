package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import vault.VaultsSelectorState

/**
 * The Vaults screen's top bar as VaultsScreen calls it: VaultsTopBarKt.vaultsTopBar (the checked
 * vaults' names; a tap opens the vault selector through [onVaultsClick]).
 */
@Composable
fun VaultsTopAppBar(selectorState: VaultsSelectorState, onVaultsClick: () -> Unit) {
    VaultsTopBarKt.vaultsTopBar(selectorState, onVaultsClick, Modifier, currentComposer, 0, 4)
}
