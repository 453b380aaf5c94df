/*
 * Opens the keychain detail pane on the identity edit route. The route targets the default vault
 * key and marks the request as not coming from a picker.
 */
package keychain

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigateToDetailPane
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
suspend fun editIdentityLaunch(navigator: ThreePaneScaffoldNavigator<Any>) {
    val route = KeychainNavGraphRoute.EditIdentityRoute(
        targetVaultKeyId = VaultKeyId.createDefault(),
        isFromPicker = false
    )
    navigator.navigateToDetailPane(route)
}
