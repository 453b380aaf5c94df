package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.graphics.Color
import app.ui.hosticon.HostIcon
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/**
 * How one open session's tab looks: its title and subtitle, the host's icon, the colors of the
 * terminal's color scheme (text, background, accent) and whether the tab is the selected one.
 * The colors are also read from Java as packed longs.
 */
data class ConnectionStyle(
    val title: String,
    val subtitle: String,
    val typedSessionId: TypedSessionId,
    val icon: HostIcon,
    @get:JvmName("getTextColor") val textColor: Color,
    @get:JvmName("getBackgroundColor") val backgroundColor: Color,
    @get:JvmName("getAccentColor") val accentColor: Color,
    val isSelected: Boolean
) {
    val sessionId: TypedSessionId
        get() = typedSessionId

    val osIconStyle: HostIcon
        get() = icon

    /** A terminal tab's OS icon is tinted with the terminal's text color. */
    @get:JvmName("getIconColor")
    val iconColor: Color
        get() = textColor
}
