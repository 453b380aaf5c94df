package discover

import androidx.compose.runtime.Composable
import app.discover.DiscoverLocalDevicesScreen
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult

/**
 * The hosts screen's "Discover local hosts": the local network search (the first commit holds no
 * sheet of its own for it, so it is the search dialog); a picked device goes to [onSelect].
 */
@Composable
fun DiscoverLocalDevicesBottomSheet(onSelect: (NsdSearchResult) -> Unit, onDismissRequest: () -> Unit) {
    DiscoverLocalDevicesScreen(onSelect, onDismissRequest)
}
