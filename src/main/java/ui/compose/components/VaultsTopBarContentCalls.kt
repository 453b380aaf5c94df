@file:JvmName("VaultsTopBarContentCalls")

package ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import vault.VaultsSelectorState

/**
 * The vaults top bar's title row (VaultsTopBarContentKt) as the Kotlin screens call it: the
 * checked vaults' names; a tap runs [onBackClick] (the screens pass their vaults selector).
 */
@Composable
fun VaultsTopBarContent(state: VaultsSelectorState, onBackClick: () -> Unit) {
    VaultsTopBarContentKt.VaultsTopBarContent(state, onBackClick, currentComposer, 0)
}
