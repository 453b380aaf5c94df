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

    companion object {
        /**
         * The data class's copy as the Java callers write it: bit n of [mask] keeps field n of
         * [style] (title, subtitle, typedSessionId, icon, textColor, backgroundColor, accentColor,
         * isSelected); the fields whose bit is clear take the value given (colours packed).
         */
        @JvmStatic
        fun copy(
            style: ConnectionStyle, title: String?, subtitle: String?, typedSessionId: TypedSessionId?,
            icon: HostIcon?, textColor: Long, backgroundColor: Long, accentColor: Long, isSelected: Boolean,
            mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
        ): ConnectionStyle = ConnectionStyle(
            if (mask and 1 != 0) style.title else title!!,
            if (mask and 2 != 0) style.subtitle else subtitle!!,
            if (mask and 4 != 0) style.typedSessionId else typedSessionId!!,
            if (mask and 8 != 0) style.icon else icon!!,
            if (mask and 16 != 0) style.textColor else Color(textColor.toULong()),
            if (mask and 32 != 0) style.backgroundColor else Color(backgroundColor.toULong()),
            if (mask and 64 != 0) style.accentColor else Color(accentColor.toULong()),
            if (mask and 128 != 0) style.isSelected else isSelected,
        )
    }
}
