/*
 * Hosts the fragment-based SSH key editor inside a Compose scaffold and connects it to navigation.
 * Results that other screens leave in the back stack entry's saved state become compose actions on
 * the view model, and the view model's fragment actions become navigation callbacks. The top bar
 * reads its flags and title from view model state flows and sends each menu choice as a compose
 * action. The fragment's arguments come from a stored key loaded by local id, or from a new model
 * built from the route fields. registerEditSshKeyRoute reads the five results for the route and
 * hands everything to EditKeyRouteContent.
 */
package keychain

import adaptive.NavigationSuiteTypeProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreen
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreenArgs
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.di.RepositoryProvider
import app.helpers.collectAsEffect
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme as TextColors

/**
 * Callers supply all navigation through the callbacks passed in, and the view model defaults to
 * the one viewModel() scopes to the current owner.
 */
@Composable
fun ComposeSshKeyEditorScreen(
    id: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    action: String,
    label: String,
    passphrase: String,
    privateKey: String,
    publicKey: String,
    certificate: String,
    vaultKeyId: VaultKeyId,
    fromPicker: Boolean,
    funnelId: String,
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSshKeyCreatedForSelector: (Long) -> Unit,
    onDataChanged: () -> Unit,
    onNavigateToPasteCertificate: (String) -> Unit,
    onNavigateToPastePrivateKey: (String) -> Unit,
    onNavigateToHostSelector: (Long?, VaultKeyId) -> Unit,
    privateKeyPasteResult: SshPrivateKeyPasteScreen.PastePrivateKeyResultData?,
    certificatePasteResult: CertificatePasteScreen.PasteCertificateResultData?,
    privateKeyPasteResultCancel: Boolean?,
    certificatePasteResultCancel: Boolean?,
    sshKeyHostSelectorResultId: Long?,
    viewModel: SshKeyEditorScreenViewModel = viewModel(),
) {
    // Runs on each recomposition, ahead of the effects and flow collection below, and hands over
    // the same view model instance that they use.
    SshKeyEditorScreenViewModel.setCurrent(viewModel)

    // Save is sent to the view model, and onDataChanged fires right away without waiting for any
    // outcome of the save.
    val onSaveClick: () -> Unit = {
        viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
        onDataChanged()
    }

    // Restarts whenever any of the five results changes and sends at most one action per run, and
    // the order of the branches sets the priority. For example, if a pasted private key and a
    // certificate result are both present, only PrivateKeyPasted is sent. The cancel flags count
    // only when true, so false and null are both skipped.
    LaunchedEffect(
        privateKeyPasteResult,
        privateKeyPasteResultCancel,
        certificatePasteResult,
        certificatePasteResultCancel,
        sshKeyHostSelectorResultId,
    ) {
        when {
            privateKeyPasteResult != null -> {
                viewModel.sendComposeAction(
                    SshKeyEditorScreenViewModel.ComposeAction.PrivateKeyPasted(privateKeyPasteResult)
                )
            }
            privateKeyPasteResultCancel == true -> {
                viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.PrivateKeyPasteCancelled)
            }
            certificatePasteResult != null -> {
                viewModel.sendComposeAction(
                    SshKeyEditorScreenViewModel.ComposeAction.CertificatePasted(certificatePasteResult)
                )
            }
            certificatePasteResultCancel == true -> {
                viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.CertificatePasteCancelled)
            }
            sshKeyHostSelectorResultId != null -> {
                viewModel.sendComposeAction(
                    SshKeyEditorScreenViewModel.ComposeAction.HostSelected(sshKeyHostSelectorResultId)
                )
            }
        }
    }
    // Relaunches only when id changes, and a null id is passed on as null.
    LaunchedEffect(id) {
        // The editing id is reported as the hash of "sshKey" followed by the key id.
        onEditingIdChanged(id?.let { "sshKey$it".hashCode() })
    }

    // Each action emitted by the view model's fragmentActions flow is handled as it arrives and is
    // mapped onto the navigation callbacks passed in.
    viewModel.fragmentActions.collectAsEffect { action ->
        when (action) {
            // Close goes back first and only then reports that data changed.
            SshKeyEditorScreenViewModel.FragmentAction.Close -> {
                onBackClick()
                onDataChanged()
            }
            is SshKeyEditorScreenViewModel.FragmentAction.NavigateToPasteCertificate -> {
                onNavigateToPasteCertificate(action.certificate)
            }
            is SshKeyEditorScreenViewModel.FragmentAction.NavigateToPastePrivateKey -> {
                onNavigateToPastePrivateKey(action.privateKey)
            }
            is SshKeyEditorScreenViewModel.FragmentAction.NavigateToHostSelector -> {
                // The key id may be null here and is passed on as the host selector route's id.
                onNavigateToHostSelector(action.sshKeyId, action.vaultKeyId)
            }

            // The form's own requests: a certificate to paste opens the paste screen; the
            // others are kept by the form itself.
            is SshKeyEditorScreenViewModel.FragmentAction.OpenCertificate -> {
                onNavigateToPasteCertificate(action.certificate)
            }
            is SshKeyEditorScreenViewModel.FragmentAction.KeySaved,
            is SshKeyEditorScreenViewModel.FragmentAction.ExportKey,
            is SshKeyEditorScreenViewModel.FragmentAction.OpenSshKey,
            -> Unit
            is SshKeyEditorScreenViewModel.FragmentAction.SshKeyCreated -> {
                // A key created while the editor was opened from a picker is handed back to the
                // selector by its id. Otherwise the editor closes the same way Close does.
                if (fromPicker) {
                    onSshKeyCreatedForSelector(action.sshKeyId)
                } else {
                    onBackClick()
                    onDataChanged()
                }
            }
        }
    }

    // These six flows are collected with lifecycle awareness, so updates arrive only while the
    // lifecycle is at least STARTED, and each change recomposes the top bar.
    val isSaveEnabled by viewModel.isSaveEnabled.collectAsStateWithLifecycle()
    val isMoreEnabled by viewModel.isMoreEnabled.collectAsStateWithLifecycle()
    val showMoreMenu by viewModel.showMoreMenu.collectAsStateWithLifecycle()
    val canEdit by viewModel.canEdit.collectAsStateWithLifecycle()
    val hasPublicKey by viewModel.hasPublicKey.collectAsStateWithLifecycle()
    val screenTitle by viewModel.screenTitle.collectAsStateWithLifecycle()

    // The top bar only reports clicks. Each menu choice becomes a compose action, and More only
    // switches showMoreMenu in the view model.
    Scaffold(
        modifier = modifier,
        topBar = {
            SshKeyEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                onMoreClick = { viewModel.updateShowMoreMenu(true) },
                isSaveEnabled = isSaveEnabled,
                fromPicker = fromPicker,
                isMoreEnabled = isMoreEnabled,
                screenTitle = screenTitle,
                showMoreMenu = showMoreMenu,
                canEdit = canEdit,
                hasPublicKey = hasPublicKey,
                onDismissMore = {
                    viewModel.updateShowMoreMenu(false)
                },
                onShare = { viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Share) },
                onEdit = { viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Edit) },
                onHide = { viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Hide) },
                onGenerate = { viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Generate) },
                onDelete = { viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Delete) },
                onCopy = { viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Copy) },
                onExport = { viewModel.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Export) },
                isInPanel = isInPanel,
            )
        },
    ) { innerPaddings ->
        val keyModel = run {
            // Only a positive id is looked up in the repository. A null, zero or negative id, or a
            // lookup that gives null, falls back to a new model built from the route's label,
            // passphrase, private key and public key.
            val dbKey = if (id != null && id > 0)
                RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(id)
            else null

            dbKey ?: SshKeyDBModel(
                label,
                passphrase,
                privateKey,
                publicKey
            )
        }.apply {
            // The database id is overwritten on both branches with id, or with 0 when id is null.
            // A negative id builds a new model but still stores that negative value here.
            idInDatabase = id ?: 0L
        }


        // The key id is narrowed to Int, with 0 for null. Long.toInt keeps only the low 32 bits,
        // so 4294967297 becomes 1.
        val editKeyData = EditKeyData(
            keyModel,
            action,
            certificate,
            id?.toInt() ?: 0,
        )
        // The editor itself is a fragment. Its arguments are the generated SshKeyEditorScreenArgs
        // bundle with three extra entries added under fixed keys, and its update callback does
        // nothing.
        AndroidFragment<SshKeyEditorScreen>(
            modifier = modifier
                .padding(innerPaddings)
                .fillMaxWidth(),
            arguments = SshKeyEditorScreenArgs.Builder(
                editKeyData,
                funnelId,
            ).build().toBundle()
                .apply {
                    // These names are plain strings, so any reader of the bundle has to use
                    // exactly the same spelling.
                    putBoolean("is_from_key_picker", fromPicker)
                    putParcelable("current_vault_key_id", vaultKeyId)
                    putBoolean("isInPanel", isInPanel)
                },
            onUpdate = EmptyFragmentCallback,
        )
    }
}

/**
 * Every visible change in this top bar comes from its parameters, and every click goes back
 * through a callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SshKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onMoreClick: () -> Unit,
    isSaveEnabled: Boolean,
    fromPicker: Boolean,
    isMoreEnabled: Boolean,
    screenTitle: String,
    showMoreMenu: Boolean,
    canEdit: Boolean = true,
    hasPublicKey: Boolean = true,
    onDismissMore: () -> Unit,
    onShare: () -> Unit,
    onEdit: () -> Unit,
    onHide: () -> Unit,
    onGenerate: () -> Unit,
    onDelete: () -> Unit,
    onCopy: () -> Unit,
    onExport: () -> Unit,
    isInPanel: Boolean,
) {
    // Inside the panel the bar uses the panel background color, and otherwise it uses the regular
    // background.
    val containerColor = if (isInPanel) {
        TextColors.colors.panelBackground
    } else {
        TextColors.colors.background
    }
    TopAppBar(
        title = {
            Text(
                text = screenTitle,
                style = TextColors.typography.topBarTitle,
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // fromPicker drives back navigation and isInPanel drives the icon flag, so the
                // close mark appears only when the editor is in the panel and was not opened from
                // a picker.
                SshKeyEditorBackIconContent(
                    canNavigateBack = fromPicker,
                    showIcon = isInPanel,
                ).drawBackIcon()
            }
        },
        actions = {
            if (isMoreEnabled) {
                // The more button appears only while isMoreEnabled is true. A click asks the view
                // model to show the menu, and SaveActionContent draws the menu inside this button
                // once showMoreMenu turns true.
                IconButton(onClick = { onMoreClick() }) {
                    SaveActionContent(
                        showActions = showMoreMenu,
                        canEdit = canEdit,
                        fromPicker = fromPicker,
                        hasPublicKey = hasPublicKey,
                        onDismissMore = onDismissMore,
                        onShare = onShare,
                        onEdit = onEdit,
                        onHide = onHide,
                        onGenerate = onGenerate,
                        onDelete = onDelete,
                        onCopy = onCopy,
                        onExport = onExport,
                    ).drawSaveAction()
                }
            }
            if (isSaveEnabled) {
                // The save check appears only while isSaveEnabled is true and carries no content
                // description.
                IconButton(onClick = { onSaveClick() }) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
        ),
    )
}

/**
 * Registers the typed edit-key route, reads any results that other screens left in this entry's
 * saved state, and passes them, with the route, to EditKeyRouteContent.
 */
fun NavGraphBuilder.registerEditSshKeyRoute(
    navController: NavHostController,
    onEditingIdChanged: (Int?) -> Unit = {},
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap lets the route's custom-typed fields be decoded from navigation arguments. Both
    // branches of the enter transition pick the same animation.
    composable<KeychainNavGraphRoute.EditSshKeyRoute>(
        typeMap = KeychainNavGraphRoute.EditSshKeyRoute.typeMap,
        enterTransition = {
            if (navController.previousBackStackEntry != null) {
                ScreenTransitions.instance.enterTransition
            } else {
                ScreenTransitions.instance.enterTransition
            }
        },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditSshKeyRoute>()
        // Each result is read under a fixed key string, which has to match the key the paste or
        // host selector screen writes under.
        val privateKeyPasteResult = SavedStateReader.readResult<SshPrivateKeyPasteScreen.PastePrivateKeyResultData>(
            navBackStackEntry,
            "SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_KEY",
        )
        val privateKeyPasteResultCancel = SavedStateReader.readResult<Boolean>(
            navBackStackEntry,
            "SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_CANCEL",
        )
        val certificatePasteResult = SavedStateReader.readResult<CertificatePasteScreen.PasteCertificateResultData>(
            navBackStackEntry,
            "CERTIFICATE_PASTE_SCREEN_RESULT_KEY",
        )
        val certificatePasteResultCancel = SavedStateReader.readResult<Boolean>(
            navBackStackEntry,
            "CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL",
        )
        val sshKeyHostSelectorResultId = SavedStateReader.readResult<Long>(
            navBackStackEntry,
            "SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID",
        )
        // The route content is composed inside NavigationSuiteTypeProvider, and that provider's
        // lambda parameter is passed on to drawEditorContent.
        NavigationSuiteTypeProvider(navigationSuiteType) {
            // The pasted private key result is passed under the parameter name data.
            EditKeyRouteContent(
                route = route,
                navigationSuiteType = navigationSuiteType,
                onEditingIdChanged = onEditingIdChanged,
                navController = navController,
                dismissDetailPane = dismissDetailPane,
                onDataChanged = onDataChanged,
                data = privateKeyPasteResult,
                certificatePasteResult = certificatePasteResult,
                privateKeyPasteResultCancel = privateKeyPasteResultCancel,
                certificatePasteResultCancel = certificatePasteResultCancel,
                sshKeyHostSelectorResultId = sshKeyHostSelectorResultId,
            ).drawEditorContent(it)
        }
    }
}
