/*
 * Represents the selected tab: either the vaults tab or one connection by its id.
 */
package com.valmenex.termius.libtermius.wrappers

sealed interface SelectedConnectionTab {
    data object VaultsTabSelected : SelectedConnectionTab
    data class ConnectionTabSelected(val connectionId: Int) : SelectedConnectionTab
}
