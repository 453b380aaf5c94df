package keychain

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigate
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/**
 * Opens the identity editor for a freshly generated vault key, with the vault selector visible.
 */
suspend fun editIdentityLaunch(navigator: ThreePaneScaffoldNavigator) {
    val route = KeychainNavGraphRoute.EditIdentityRoute(
        vaultKeyId = VaultKeyId.new(),
        hideVaultSelector = false
    )
    navigator.navigate(route)
}
