package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel

/**
 * What the charset picker screen hands to the fragment it hosts: whether it is drawn in a tablet
 * panel, the charset the item has (null: none of its own) and the one it would inherit.
 * The screen binds its model each time it composes; the fragment reads the bound one.
 */
class CharsetManagerScreenViewModel : ViewModel() {

    var isInPanel: Boolean = false

    var initialCharset: String? = null

    var defaultCharset: String? = null

    override fun onCleared() {
        if (current === this) current = null
    }

    companion object {
        private var current: CharsetManagerScreenViewModel? = null

        fun bind(viewModel: CharsetManagerScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): CharsetManagerScreenViewModel? = current
    }
}
