/*
 * Adapts the edit-key route and its navigation results to ComposeSshKeyEditorScreen and turns the
 * screen's callbacks into NavController calls. Going back pops the back stack when there is a
 * previous entry, and otherwise it calls the dismiss callback. A key created from a picker is
 * written into the previous entry's saved state before going back. The paste screens receive the
 * route's isFromPicker flag.
 */
package keychain

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * Holds everything the screen needs for one composition of the route and keeps no state beyond
 * these values.
 */
internal class EditKeyRouteContent(
    private val route: KeychainNavGraphRoute.EditSshKeyRoute,
    private val navigationSuiteType: NavigationSuiteType,
    private val onEditingIdChanged: (Int?) -> Unit,
    private val navController: NavHostController,
    private val dismissDetailPane: () -> Unit,
    private val onDataChanged: () -> Unit,
    private val data: SshPrivateKeyPasteScreen.PastePrivateKeyResultData?,
    private val certificatePasteResult: CertificatePasteScreen.PasteCertificateResultData?,
    private val privateKeyPasteResultCancel: Boolean?,
    private val certificatePasteResultCancel: Boolean?,
    private val sshKeyHostSelectorResultId: Long?,
) {
    @Composable
    fun drawEditorContent(
        it: NavigationSuiteType,
    ) {
        // The panel flag is true only for a NavigationRail suite type, and a null funnel id is
        // passed as an empty string.
        ComposeSshKeyEditorScreen(
            id = route.id,
            onEditingIdChanged = onEditingIdChanged,
            action = route.action,
            label = route.label,
            passphrase = route.passphrase,
            privateKey = route.privateKey,
            publicKey = route.publicKey,
            certificate = route.certificate,
            vaultKeyId = route.vaultKeyId,
            fromPicker = route.isFromPicker,
            funnelId = route.funnelId.orEmpty(),
            isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
            modifier = Modifier.fillMaxSize(),
            onBackClick = { navigateBackOrDismiss(dismissDetailPane) },
            onSshKeyCreatedForSelector = { sshKeyId ->
                selectSshKeyResult(
                    navController,
                    dismissDetailPane,
                    sshKeyId
                )
            },
            onDataChanged = onDataChanged,
            onNavigateToPasteCertificate = { certificate ->
                navigateToPasteCertificate(
                    navController,
                    route,
                    certificate
                )
            },
            onNavigateToPastePrivateKey = { privateKey ->
                navigateToPastePrivateKey(
                    navController,
                    route,
                    privateKey
                )
            },
            onNavigateToHostSelector = { keyId, vaultKeyId ->
                navigateToKeyHostSelector(
                    navController,
                    keyId,
                    vaultKeyId
                )
            },
            privateKeyPasteResult = data,
            certificatePasteResult = certificatePasteResult,
            privateKeyPasteResultCancel = privateKeyPasteResultCancel,
            certificatePasteResultCancel = certificatePasteResultCancel,
            sshKeyHostSelectorResultId = sshKeyHostSelectorResultId,
        )
    }

    /**
     * Pops this editor when there is an entry below it. With none, the editor is the first entry
     * of its graph, so control goes to the dismiss callback.
     */
    private fun navigateBackOrDismiss(dismiss: () -> Unit) {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            dismiss()
        }
    }

    private fun navigateToKeyHostSelector(
        navController: NavController,
        keyId: Long?,
        vaultKeyId: VaultKeyId,
    ) {
        // Opens the host selector for the key, and a null key id is passed through unchanged
        // together with the vault key id.
        navController.navigate(
            KeychainNavGraphRoute.KeyHostSelectorRoute(
                id = keyId,
                sshKeyAttachOnlyVaultKeyId = vaultKeyId,
            ),
        )
    }

    private fun selectSshKeyResult(
        navController: NavController,
        dismiss: () -> Unit,
        id: Long,
    ) {
        // The chosen id and the SSH purpose are written before going back, so they are already in
        // place when the previous entry resumes. With no previous entry nothing is written and
        // only dismiss runs.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("selected_ssh_key_id", id)
            set("selected_ssh_key_purpose", SelectPurpose.SSH)
        }
        navigateBackOrDismiss(dismiss)
    }

    private fun navigateToPasteCertificate(
        navController: NavController,
        route: KeychainNavGraphRoute.EditSshKeyRoute,
        certificate: String,
    ) {
        // Pushes the certificate paste screen on top of the editor, and this route later reads
        // that screen's result back from saved state.
        navController.navigate(
            KeychainNavGraphRoute.PasteSshCertificateRoute(
                encodedCertificate = certificate,
                isFromPicker = route.isFromPicker,
            ),
        )
    }

    private fun navigateToPastePrivateKey(
        navController: NavController,
        route: KeychainNavGraphRoute.EditSshKeyRoute,
        privateKey: String,
    ) {
        // Works the same way as the certificate case, but opens the private key paste screen.
        navController.navigate(
            KeychainNavGraphRoute.PasteSshKeyRoute(
                encodedPrivateKey = privateKey,
                isFromPicker = route.isFromPicker,
            ),
        )
    }
}
