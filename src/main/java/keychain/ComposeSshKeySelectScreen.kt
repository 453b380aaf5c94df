/*
 * Shows the SSH key picker and registers its navigation route. ComposeSshKeySelectScreen reads the
 * vault's keys from a per-vault CredentialsSelectorViewModel. It filters them by the typed search
 * text, sorts them with the locally held sort type and hands the result to screenContent.
 * registerSelectKeyRoute wraps the screen in a typed destination. A picked key is written into the
 * saved state of the entry below before going back. Each of the selector's "new key" and "new
 * certificate" actions becomes a navigation to a paste, generate or import route in the same nav
 * host. Going back pops that host when it has an entry below, and otherwise closes the detail
 * pane.
 */
package keychain

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.obleza.ui.CertificateImporter
import app.obleza.ui.CredentialsSelectorViewModelFactory
import app.obleza.ui.KeyImporter
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.keyselector.components.KeyItemToPickKt
import androidx.biometric.BiometricManager
import androidx.compose.foundation.layout.Box
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.keygen.SshKeyVaultItem
import app.obleza.ui.SshKeySorter
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import keyselector.presentation.singletons.screenContent
import androidx.activity.compose.LocalActivity
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import ui.compose.components.tabletPanelWrapper
import java.util.UUID

/**
 * The key picker a host, group or identity editor opens: the credentials selector's list
 * ([screenContent]) of the vault's keys, searched and sorted, with its "new key" actions.
 */
@Composable
fun ComposeSshKeySelectScreen(
    vaultKeyId: VaultKeyId,
    onBack: () -> Unit,
    onKeySelected: (Long) -> Unit,
    modifier: Modifier = Modifier,
    onUiClick: (CredentialsSelectorViewModel.UIClicksActions) -> Unit = {},
) {
    // The credentials selector's model reads the vault's keys (one model per vault).
    val context = LocalContext.current.applicationContext
    // The key includes the vault id because viewModel() returns any model already stored under the
    // same key. Without it, opening the picker for a second vault would reuse the first vault's
    // model. The factory only runs when no model exists for the key yet.
    val selector: CredentialsSelectorViewModel = viewModel(
        key = "credentials-selector-${vaultKeyId.id}",
        factory = CredentialsSelectorViewModelFactory(vaultKeyId, KeyImporter(context), CertificateImporter(context)),
    )
    // Stays null until the model publishes its first list; the early return further down relies on
    // this.
    val keys by selector.keys.collectAsStateWithLifecycle()
    // A key made from the picker's actions is listed when the picker shows again.
    LaunchedEffect(Unit) { selector.refresh() }
    // Search, sort and selector visibility live in this composition rather than in the model. They
    // reset when the picker leaves composition, so sorting falls back to ByNameAscending on the
    // next visit.
    var searchState by remember { mutableStateOf<CredentialsSelectorViewModel.SearchState>(CredentialsSelectorViewModel.SearchState.Closed) }
    var sortType by remember { mutableStateOf(TermiusSortType.ByNameAscending) }
    var isSortSelectorVisible by remember { mutableStateOf(false) }
    // Biometric keys live in the device's key store behind a strong biometric sensor.
    val isBiometricKeyAvailable = remember {
        // canAuthenticate returns a status code. Only "no hardware" and "unsupported" count as
        // unavailable, so a device with a strong sensor but no enrolled biometrics still offers
        // biometric keys. The check is remembered once for the composition's lifetime.
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) !in
            setOf(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED)
    }
    // Returns from the composable while keys is null, so nothing at all is drawn, not even the
    // Box, until the first list arrives.
    val items = keys ?: return
    // Only a Query state contributes text. Closed, or any other state, gives an empty string, and
    // a blank query keeps every key in the filter below.
    val query = (searchState as? CredentialsSelectorViewModel.SearchState.Query)?.textFieldValue?.text.orEmpty()
    // Filters before sorting, matching the query as a case-insensitive substring of the label. A
    // null label counts as empty, so unlabeled keys disappear as soon as anything is typed: "prod"
    // keeps "Prod-server" but drops a key without a label. filterIsInstance turns the sorter's
    // result back into SshKeyVaultItem, dropping any entry of another type.
    val shown = SshKeySorter().sortKeys(
        items.map { SshKeyVaultItem(it) }.filter { query.isBlank() || it.label.orEmpty().contains(query, ignoreCase = true) },
        sortType,
    ).filterIsInstance<SshKeyVaultItem>()
    Box(modifier) {
        // Premium status is read on every recomposition. The sort callback both stores the new
        // type and hides the selector. The search callback stores whatever state the list reports.
        screenContent(
            CredentialsSelectorViewModel.ObleZaUiState.Default, true, sortType, isSortSelectorVisible,
            onBack, onKeySelected, shown, TermiusStorage.getInstance().isPremium(), false, null, isBiometricKeyAvailable, vaultKeyId,
            searchState, onUiClick,
            { sortType = it; isSortSelectorVisible = false }, {}, { searchState = it },
            { isSortSelectorVisible = true }, { isSortSelectorVisible = false },
        )
    }
}

/**
 * The picked key's id and the purpose the editor asked for go to the screen below under
 * "selected_ssh_key_id" and "selected_ssh_key_purpose".
 */
fun NavGraphBuilder.registerSelectKeyRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap tells the destination how to encode the route's non-primitive arguments, and
    // toRoute below decodes the entry's arguments with it.
    composable<KeychainNavGraphRoute.SshKeySelectRoute>(
        typeMap = KeychainNavGraphRoute.SshKeySelectRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { entry ->
        val route = entry.toRoute<KeychainNavGraphRoute.SshKeySelectRoute>()
        // When the picker is the first screen in this nav host there is nothing to pop, so the
        // whole detail pane is closed instead.
        val back = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
        }
        val context = LocalContext.current.applicationContext
        // May be null; the upgrade action then does nothing.
        val activity = LocalActivity.current
        // Coroutines started here belong to this destination's composition and are cancelled when
        // it leaves. An import still reading its file at that moment never navigates.
        val scope = rememberCoroutineScope()
        // An imported key or certificate opens in its paste form, filled with the file's text.
        val importKey = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) scope.launch {
                // The file is read on the IO dispatcher. A null result ends the import silently,
                // with no navigation and no message.
                val data = withContext(Dispatchers.IO) { KeyImporter(context).importKey(uri) } ?: return@launch
                // A key without a private key opens the paste form empty.
                navController.navigate(KeychainNavGraphRoute.PasteSshKeyRoute(data.sshKeyDBModel?.privateKey.orEmpty(), true))
            }
        }
        val importCertificate = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) scope.launch {
                // Same flow as the key import: the read happens off the main thread, a null result
                // stops it, and otherwise the certificate paste form opens with the file's text.
                val data = withContext(Dispatchers.IO) { CertificateImporter(context).importCertificate(uri) } ?: return@launch
                navController.navigate(KeychainNavGraphRoute.PasteSshCertificateRoute(data.certificate, true))
            }
        }
        // Every branch pushes onto this same nav host, so the picker stays underneath and the user
        // returns to it with back.
        val onUiClick: (CredentialsSelectorViewModel.UIClicksActions) -> Unit = { action ->
            when (action) {
                CredentialsSelectorViewModel.UIClicksActions.OnPasteSshKeyClicked ->
                    navController.navigate(KeychainNavGraphRoute.PasteSshKeyRoute("", true))
                // Accepts any file type; whether the file parses is left to the importer, whose
                // null result ends the flow above.
                CredentialsSelectorViewModel.UIClicksActions.OnImportSshKeyClicked -> importKey.launch(arrayOf("*/*"))
                // Passes the picker's vault id on to the generator.
                CredentialsSelectorViewModel.UIClicksActions.OnGenerateNewSshKeyClicked ->
                    navController.navigate(KeychainNavGraphRoute.GenerateSshKeyRoute(null, route.vaultKeyId, true))
                CredentialsSelectorViewModel.UIClicksActions.OnPasteCertificateClicked ->
                    navController.navigate(KeychainNavGraphRoute.PasteSshCertificateRoute("", true))
                CredentialsSelectorViewModel.UIClicksActions.OnImportCertificateClicked -> importCertificate.launch(arrayOf("*/*"))
                // Biometric and FIDO keys are made where their generators are registered (the keychain's and the hosts' panes).
                CredentialsSelectorViewModel.UIClicksActions.OnNewBiometricKeyClicked ->
                    if (navController.graph.findNode<KeychainNavGraphRoute.GenerateBiometricKeyRoute>() != null)
                        // navigate throws for a route the graph doesn't contain. The findNode
                        // check turns the click into a no-op in graphs that didn't register the
                        // generator. Each launch gets a fresh random id.
                        navController.navigate(KeychainNavGraphRoute.GenerateBiometricKeyRoute(UUID.randomUUID().toString(), route.vaultKeyId, true))
                CredentialsSelectorViewModel.UIClicksActions.OnNewFidoKeyClicked ->
                    if (navController.graph.findNode<KeychainNavGraphRoute.GenerateFidoKeyRoute>() != null)
                        // Guarded like the biometric branch above, with its own fresh id.
                        navController.navigate(KeychainNavGraphRoute.GenerateFidoKeyRoute(UUID.randomUUID().toString(), route.vaultKeyId, true))
                // Certificates are a paid feature: the picker's "new certificate" offers the upgrade, as the keychain's does.
                CredentialsSelectorViewModel.UIClicksActions.OnUpgradeToProForCertificateRequested ->
                    activity?.let { OnboardingActivity.start(it, 124) }
            }
        }
        tabletPanelWrapper(navigationSuiteType) {
            // The id and purpose are written before back() so the entry below still exists to
            // receive them. If there is no previous entry nothing is written and the pane is
            // simply dismissed, so the choice is lost.
            ComposeSshKeySelectScreen(
                vaultKeyId = route.vaultKeyId,
                onBack = { back() },
                onKeySelected = { id ->
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        set("selected_ssh_key_id", id)
                        set("selected_ssh_key_purpose", route.purpose)
                    }
                    back()
                },
                modifier = Modifier.fillMaxSize(),
                onUiClick = onUiClick,
            )
        }
    }
}
