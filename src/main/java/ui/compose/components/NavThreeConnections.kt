@file:JvmName("NavThreeConnectionsKt")

package ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hostinfo.OsIcons
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle

/**
 * The Connections item's icon for three open sessions: their OS icons side by side in the large
 * box, the first one on top (drawn last), as NavTwoConnections lays out two.
 */
@Composable
fun NavThreeConnections(first: ConnectionStyle, second: ConnectionStyle, third: ConnectionStyle) {
    Box(Modifier.size(ConnectionsNavIcons.getIconSizeLarge().dp, 25.dp)) {
        OsIcon(third, Alignment.CenterEnd)
        OsIcon(second, Alignment.Center)
        OsIcon(first, Alignment.CenterStart)
    }
}

@Composable
private fun BoxScope.OsIcon(style: ConnectionStyle, alignment: Alignment) {
    Box(Modifier.size(20.dp).align(alignment)) {
        OsIcons.ThemedOsIcon(style, currentComposer, 0)
    }
}
