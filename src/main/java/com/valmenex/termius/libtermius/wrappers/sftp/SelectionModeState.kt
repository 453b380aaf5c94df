/*
 * Selection is either off, or active with a duplicate-free set of selected keys plus a list of
 * options.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

sealed interface SelectionModeState {
    data object None : SelectionModeState

    data class Active(
        val selectedItems: Set<String>,
        val options: List<String>
    ) : SelectionModeState
}
