package portforwarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import vault.VaultAccessState

/** PortForwardingEmptyScreenKt's empty state as the Kotlin rules screen calls it. */
@Composable
fun PortForwardingEmptyScreen(emptyScreenState: VaultAccessState, modifier: Modifier = Modifier) {
    PortForwardingEmptyScreenKt.PortForwardingEmptyScreen(emptyScreenState, modifier, currentComposer, 0, 0)
}
