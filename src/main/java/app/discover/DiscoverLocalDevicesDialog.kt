@file:JvmName("DiscoverLocalDevicesDialog")

package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult

/**
 * The local network search dialog (DiscoverLocalDevicesScreenKt's DiscoverLocalDevicesScreen, with
 * its own view model) as Kotlin screens call it: a picked device goes to [onSelectHostPort].
 */
@Composable
fun DiscoverLocalDevicesScreen(onSelectHostPort: (NsdSearchResult) -> Unit, onDismissRequest: () -> Unit) {
    DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesScreen(
        { onSelectHostPort(it as NsdSearchResult) },
        onDismissRequest,
        null,
        currentComposer,
        0,
        4,
    )
}
