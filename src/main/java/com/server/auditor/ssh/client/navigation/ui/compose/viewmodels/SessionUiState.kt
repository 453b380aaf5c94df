package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The editing state a list shows: the id of the entity open in the editor (null when none),
 * whether an editor is open, and whether the detail pane beside the list is active.
 */
data class SessionUiState(
    val editingId: Long? = null,
    val isEditing: Boolean = false,
    val isDetailPaneActive: Boolean = false,
)
