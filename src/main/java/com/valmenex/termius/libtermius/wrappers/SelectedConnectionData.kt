package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.models.connections.Connection
import text.OptionalText
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle

/**
 * The current selection in a list. NO_POSITION means nothing is selected, and null colors mean
 * none have been set.
 */
data class SelectedConnectionData(
    val selectedConnectionStyle: ConnectionStyle? = null,
    val selectedPosition: Int = RecyclerView.NO_POSITION,
    val terminalUIColor: Color? = null,
    val themeBackground: Color? = null,
    /** The session of the selected connection tab, if one is selected. */
    val typedSessionId: TypedSessionId? = null,
    /** The selected tab's title and subtitle; null when no tab is selected. */
    val titleState: OptionalText? = null,
    val subtitleState: OptionalText? = null,
    val connection: Connection? = null,
) {
    constructor(typedSessionId: TypedSessionId) : this(null, RecyclerView.NO_POSITION, null, null, typedSessionId)
}
