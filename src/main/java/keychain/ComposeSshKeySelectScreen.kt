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
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import ui.compose.components.tabletPanelWrapper

/** The key picker a host, group or identity editor opens: the vault's keys by label. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeSshKeySelectScreen(
    vaultKeyId: VaultKeyId,
    onBack: () -> Unit,
    onKeySelected: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The credentials selector's model reads the vault's keys (one model per vault).
    val context = LocalContext.current.applicationContext
    val selector: CredentialsSelectorViewModel = viewModel(
        key = "credentials-selector-${vaultKeyId.id}",
        factory = CredentialsSelectorViewModelFactory(vaultKeyId, KeyImporter(context), CertificateImporter(context)),
    )
    val keys by selector.keys.collectAsStateWithLifecycle()
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.ssh_key_select_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_description_back))
                    }
                },
            )
        },
    ) { innerPadding ->
        val items = keys ?: return@Scaffold
        if (items.isEmpty()) {
            Text(stringResource(R.string.ssh_key_select_empty), Modifier.padding(innerPadding).padding(16.dp))
        } else {
            LazyColumn(Modifier.padding(innerPadding).fillMaxSize()) {
                items(items, key = { it.idInDatabase }) { key ->
                    // Each key is a row of the picker's own item (icon, label, type).
                    KeyItemToPickKt.keyItemToPick(
                        false, key.idInDatabase, key.label.orEmpty(), key.keyType.orEmpty(),
                        { id: Any? -> onKeySelected(id as Long) },
                        !key.biometricAlias.isNullOrEmpty(),
                        Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        currentComposer, 0, 0,
                    )
                }
            }
        }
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
    composable<KeychainNavGraphRoute.SshKeySelectRoute>(
        typeMap = KeychainNavGraphRoute.SshKeySelectRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { entry ->
        val route = entry.toRoute<KeychainNavGraphRoute.SshKeySelectRoute>()
        val back = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
        }
        tabletPanelWrapper(navigationSuiteType) {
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
            )
        }
    }
}
