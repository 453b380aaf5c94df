/*
 * Registers and draws the screen for editing a biometric SSH key: a Compose top bar above an
 * existing Fragment, hosted through AndroidFragment. Route arguments flow from the navigation
 * entry into ComposeBiometricKeyEditorScreen, which packs them into the Fragment's argument
 * bundle. Top bar clicks become ComposeActions sent to BiometricKeyEditorScreenViewModel, whose
 * fragmentActions flow comes back out as navigation callbacks. Results left on the back stack
 * entry by the certificate paste and host selector screens are read on each composition and sent
 * back into the same view model. That view model is the shared state here: its save, more and menu
 * flags decide which top bar buttons are shown.
 */
package keychain

import adaptive.NavigationSuiteTypeProvider
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreen
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreenArgs
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.helpers.collectAsEffect
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Stateless top bar: every flag and click handler comes from the caller, so showing or hiding the
 * menu and buttons is driven by view model state that ComposeBiometricKeyEditorScreen collects and
 * passes in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BiometricKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onMoreClick: () -> Unit,
    isSaveEnabled: Boolean,
    isFromPicker: Boolean,
    isMoreEnabled: Boolean,
    showMoreMenu: Boolean,
    onDismissMoreMenu: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCopyClick: () -> Unit,
    onSwitchClick: () -> Unit,
    onExportClick: () -> Unit,
    onGenerateClick: () -> Unit,
    onNewClick: () -> Unit,
    isInPanel: Boolean,
    ) {
    // Uses the panel background when drawn inside a panel so the bar matches its surroundings;
    // otherwise the regular background.
    val containerColor = if (isInPanel) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }
    TopAppBar(
        title = { Text(text = stringResource(screenTitle)) },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // Close is shown only when the screen sits in a panel and was not opened from the
                // key picker; for example isFromPicker = true with isInPanel = true still gives
                // the back arrow, as do both flags false.
                Icon(
                    imageVector = if (!isFromPicker && isInPanel) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = stringResource(R.string.content_description_back)
                )
            }
        },
        actions = {
            if (isMoreEnabled) {
                // The whole more button is left out when isMoreEnabled is false, so no menu can be
                // opened then.
                IconButton(onClick = { onMoreClick() }) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "More options"
                    )
                    // The menu is composed inside the more button's content and only while
                    // showMoreMenu is true; dismissing it calls onDismissMoreMenu, which the
                    // caller maps to updateShowMoreMenu(false).
                    if (showMoreMenu) {
                        KeyEditorMoreMenu(
                            true,
                            isFromPicker,
                            true,
                            onDismissRequest = onDismissMoreMenu,
                            onEditClick = onEditClick,
                            onDeleteClick = onDeleteClick,
                            onCopyClick = onCopyClick,
                            onSwitchClick = onSwitchClick,
                            onExportClick = onExportClick,
                            onGenerateClick = onGenerateClick,
                            onNewClick = onNewClick,
                        )
                    }
                }
            }

            if (isSaveEnabled) {
                // The save action is removed from the bar, not greyed out, whenever isSaveEnabled
                // is false.
                IconButton(onClick = { onSaveClick() }) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = "Save"
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
        )
    )
}

/**
 * Binds route data, the view model and navigation callbacks into one screen. Navigation inputs
 * arrive as the three nullable result parameters; navigation outputs leave through the on...
 * callbacks, triggered by the view model's fragmentActions. The id parameter feeds both the
 * editing id report and the Fragment's key model.
 */
@Composable
fun ComposeBiometricKeyEditorScreen(
    id: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    label: String,
    funnelId: String,
    publicKey: String,
    dateTime: String,
    certificate: String,
    isFromPicker: Boolean,
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onSshKeyCreatedForSelector: (Long) -> Unit,
    onNavigateToPasteCertificate: (String) -> Unit,
    onNavigateToHostSelector: (Long?, VaultKeyId) -> Unit,
    pasteCertificateResult: CertificatePasteScreen.PasteCertificateResultData?,
    isCertificatePasteCancelled: Boolean?,
    selectedHostId: Long?,
    viewModel: BiometricKeyEditorScreenViewModel = viewModel()
) {
    // Runs on every recomposition of this function, not once, so whatever attach does is repeated
    // each time this screen recomposes.
    BiometricKeyEditorScreenViewModel.attach(viewModel)

    // onDataChanged runs right after the action is sent, without waiting for any save outcome from
    // the view model.
    val onSaveClick = {
        viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.SaveClicked)
        onDataChanged()
    }

    // Forwards results returned by the certificate paste and host selector screens.
    LaunchedEffect(pasteCertificateResult, isCertificatePasteCancelled, selectedHostId) {
        // Only one result is forwarded per run, in this priority: a pasted certificate, then a
        // paste cancel, then a selected host. If both pasteCertificateResult and selectedHostId
        // are non-null, only CertificatePasted is sent, and HostSelected is not sent unless a
        // later change to the keys re-runs the effect with no paste result.
        if (pasteCertificateResult != null) {
            viewModel.sendComposeAction(
                BiometricKeyEditorScreenViewModel.ComposeAction.CertificatePasted(pasteCertificateResult)
            )
        } else if (isCertificatePasteCancelled != null) {
            viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.CertificatePasteCancelled)
        } else if (selectedHostId != null) {
            viewModel.sendComposeAction(
                BiometricKeyEditorScreenViewModel.ComposeAction.HostSelected(selectedHostId)
            )
        }
    }

    // Turns each one-off action from the view model into a call on the navigation callbacks given
    // to this screen, so the view model never touches the NavController itself.
    viewModel.fragmentActions.collectAsEffect { action ->
        when (action) {
            // Back navigation happens first, then onDataChanged tells the caller that stored data
            // may have changed.
            BiometricKeyEditorScreenViewModel.FragmentAction.Close -> {
                onBackClick()
                onDataChanged()
            }

            is BiometricKeyEditorScreenViewModel.FragmentAction.SshKeyCreatedForSelector -> {
                onSshKeyCreatedForSelector(action.sshKeyId)
            }

            is BiometricKeyEditorScreenViewModel.FragmentAction.NavigateToPasteCertificate -> {
                onNavigateToPasteCertificate(action.certificate)
            }

            is BiometricKeyEditorScreenViewModel.FragmentAction.NavigateToHostSelector -> {
                // With a key id the host selector is opened for that key; the next branch opens it
                // with a null key id. Both pass VaultKeyId.defaultKeyId().
                onNavigateToHostSelector(
                    action.sshKeyId,
                    VaultKeyId.defaultKeyId()
                )
            }

            BiometricKeyEditorScreenViewModel.FragmentAction.NavigateToHostSelectorWithoutKey -> {
                onNavigateToHostSelector(null, VaultKeyId.defaultKeyId())
            }
        }
    }

    // Reports an editing id derived from the key id, or null when there is no key.
    LaunchedEffect(id) {
        // For example id = 42 reports the hash of the string "biometricKey42"; equal ids always
        // give equal values, and the effect re-runs only when id changes.
        onEditingIdChanged(id?.let { ("biometricKey" + it).hashCode() })
    }

    // Collection pauses while the lifecycle is below STARTED, so these values can lag until the
    // screen is visible again.
    val isSaveEnabled by viewModel.isSaveEnabled.collectAsStateWithLifecycle()
    val isMoreEnabled by viewModel.isMoreEnabled.collectAsStateWithLifecycle()
    val showMoreMenu by viewModel.showMoreMenu.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier,
        topBar = {
            BiometricKeyEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                onMoreClick = {
                    viewModel.updateShowMoreMenu(true)
                },
                isSaveEnabled = isSaveEnabled,
                isFromPicker = isFromPicker,
                isMoreEnabled = isMoreEnabled,
                showMoreMenu = showMoreMenu,
                onDismissMoreMenu = {
                    viewModel.updateShowMoreMenu(false)
                },
                onEditClick = {
                    viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.EditClicked)
                },
                onDeleteClick = {
                    viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.DeleteClicked)
                },
                onCopyClick = {
                    viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.CopyClicked)
                },
                onSwitchClick = {
                    viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.SwitchClicked)
                },
                onExportClick = {
                    viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.ExportClicked)
                },
                onGenerateClick = {
                    viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.GenerateClicked)
                },
                onNewClick = {
                    viewModel.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.NewClicked)
                },
                isInPanel = isInPanel,
            )
        },
    ) { innerPaddings ->
        AndroidFragment<BiometricKeyEditorScreen>(
            modifier = modifier.padding(innerPaddings).fillMaxWidth(),
            arguments = BiometricKeyEditorScreenArgs.Builder(
                EditKeyData(
                    SshKeyDBModel(label, "", "", publicKey).apply {
                        setUpdatedAtTime(dateTime)
                        // A missing id is stored as 0, and the later id?.toInt() also falls back
                        // to 0; toInt keeps only the low 32 bits of the Long.
                        setIdInDatabase(id ?: 0L)
                    },
                    "",
                    certificate,
                    id?.toInt() ?: 0
                ), funnelId
            ).build().toBundle().apply {
                // These two flags are added on top of the bundle built from
                // BiometricKeyEditorScreenArgs, so they reach the Fragment in the same arguments.
                putBoolean("is_from_key_picker", isFromPicker)
                putBoolean("isInPanel", isInPanel)
            },
        )
    }
}

/**
 * Resource id for the top bar title, read each time the title is composed.
 */
private val screenTitle
    get() = R.string.edit_key_screen_title


/**
 * Adds the EditBiometricKeyRoute destination to the graph and wires its callbacks to
 * navController. navigationSuiteType sets isInPanel; dismissDetailPane is the fallback when there
 * is no entry to pop back to.
 */
fun NavGraphBuilder.registerEditBiometricKeyRoute(
    navController: NavHostController,
    onEditingIdChanged: (Int?) -> Unit = {},
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // Push and pop use the same pair: enter and popEnter both give the shared enterTransition,
    // exit and popExit both give the shared exitTransition.
    val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
        {
            ScreenTransitions.instance.enterTransition
        }
    val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
        {
            ScreenTransitions.instance.exitTransition
        }
    val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
        {
            ScreenTransitions.instance.enterTransition
        }
    val popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
        {
            ScreenTransitions.instance.exitTransition
        }
    composable<KeychainNavGraphRoute.EditBiometricKeyRoute>(
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditBiometricKeyRoute>()
        // Results are read from this entry on every composition. Each cast with "as X?" accepts
        // null but would throw if the stored value had another type.
        val pasteCertificateResultData =
            navBackStackEntry.getNavigationResult(
                "CERTIFICATE_PASTE_SCREEN_RESULT_KEY"
            ) as CertificatePasteScreen.PasteCertificateResultData?
        val isCertificatePasteCancelled =
            navBackStackEntry.getNavigationResult("CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL") as Boolean?
        val selectedHostId =
            navBackStackEntry.getNavigationResult("SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID") as Long?

        NavigationSuiteTypeProvider(navigationSuiteType) {
            // isInPanel is true only for NavigationSuiteType.NavigationRail. It decides both the container
            // colour and the back icon.
            ComposeBiometricKeyEditorScreen(
                id = route.id,
                onEditingIdChanged = onEditingIdChanged,
                label = route.label,
                funnelId = route.funnelId.orEmpty(),
                publicKey = route.publicKey,
                dateTime = route.dateTime,
                certificate = route.certificate.orEmpty(),
                isFromPicker = route.isFromPicker,
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                modifier = Modifier.fillMaxSize(),
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // Pops when there is an earlier entry; otherwise this screen is the first
                        // in the stack and the pane is dismissed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onDataChanged = onDataChanged,
                onSshKeyCreatedForSelector = { sshKeyId ->
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        // The new key id and purpose are written into the previous entry's saved
                        // state before popping, so that screen can read them once it is shown
                        // again; with no previous entry nothing is written and only
                        // dismissDetailPane runs.
                        this["selected_ssh_key_id"] = sshKeyId
                        this["selected_ssh_key_purpose"] = SelectPurpose.SSH
                    }
                    if (navController.previousBackStackEntry != null) {
                        // Same pop-or-dismiss rule as onBackClick, applied after the result has
                        // been stored.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigateToPasteCertificate = { certificate ->
                    navController.navigate(
                        KeychainNavGraphRoute.PasteSshCertificateRoute(
                            certificate,
                            route.isFromPicker
                        )
                    )
                },
                onNavigateToHostSelector = { sshKeyId, sshKeyAttachOnlyVaultKeyId ->
                    navController.navigate(
                        KeychainNavGraphRoute.KeyHostSelectorRoute(
                            sshKeyId,
                            sshKeyAttachOnlyVaultKeyId = sshKeyAttachOnlyVaultKeyId,
                            sshKeyAttachOnlyIsBiometric = true
                        )
                    )
                },
                pasteCertificateResult = pasteCertificateResultData,
                isCertificatePasteCancelled = isCertificatePasteCancelled,
                selectedHostId = selectedHostId,
                viewModel = viewModel(),
            )
        }
    }
}
