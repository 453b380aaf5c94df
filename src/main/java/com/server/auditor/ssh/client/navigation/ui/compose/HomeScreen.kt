package com.server.auditor.ssh.client.navigation.ui.compose

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import app.helpers.BusinessVaultsPromoNavigator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.compose.LocalActivity
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import android.content.Intent
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignInChooserScreenArgs
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostListItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.connections.presentation.NewConnectionScreen
import com.server.auditor.ssh.client.ui.connections.presentation.NewConnectionNavGraph
import com.server.auditor.ssh.client.utils.analytics.Avo
import ui.compose.components.ConnectionsNavIcons
import ui.compose.components.NavIcons
import vaults.VaultsNavHost
import vaults.VaultsSelectionBottomSheetKt
import vaults.VaultsSelectionPopup
import vault.VaultListItem
import androidx.compose.runtime.rememberCoroutineScope
import androidx.window.core.layout.WindowWidthSizeClass
import kotlinx.coroutines.launch
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.VaultsPopupActionHandler

/** The home screen's tabs, in the order the navigation suite shows them. */
private val homeTabs = listOf(HomeScreenBottomNavItem.Vaults, HomeScreenBottomNavItem.Connections, HomeScreenBottomNavItem.Profile)

/**
 * The home screen MainActivity shows: the adaptive navigation suite (bottom bar on phones, rail
 * on wider windows) with one item per [HomeScreenBottomNavItem], over a NavHost holding one
 * destination per tab. Selecting a tab replaces the back stack with that tab's destination.
 */
@Composable
fun HomeScreen() {
    val navController = rememberNavController()
    val currentEntry by navController.currentBackStackEntryAsState()
    val homeModel: HomeScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
    val openHostEditorRequest by homeModel.openHostEditorRequest.collectAsState()
    // An open detail pane (an editor beside or over a list) hides the navigation suite.
    var navBarMustBeHidden by remember { mutableStateOf(false) }
    val showNewConnection by homeModel.showStartNewTerminalConnection.collectAsState()
    val activity = LocalActivity.current
    val connectionStyles by homeModel.connectionStyles.collectAsState()

    // The serial variant (the Connections tab's serial shortcut, the tab bar's plus): with Pro it
    // opens the new-connection sheet at its serial screen.
    val newConnectionVariant by homeModel.newConnectionVariant.collectAsState()
    val serialWithPro = newConnectionVariant == "serial" && TermiusStorage.getInstance().isProModeActive
    // The new-connection sheet (quick connect, hosts, recent connections, local terminal).
    NewConnectionScreen(
        isVisible = showNewConnection || serialWithPro,
        onDismissRequest = {
            homeModel.dismissStartNewTerminalConnection()
            if (serialWithPro) homeModel.onNewConnectionVariantHandled()
        },
        onSelectHostId = { homeModel.onStartTerminalConnection(it, Avo.ConnectionOrigin.QUICK_CONNECT) },
        onSelectRecentHostId = { homeModel.onStartTerminalConnection(it, Avo.ConnectionOrigin.QUICK_CONNECT) },
        onSelectRecentConnectionId = { homeModel.onStartRecentTerminalConnection(it, Avo.ConnectionOrigin.QUICK_CONNECT) },
        onSerialPromo = { activity?.let { OnboardingActivity.start(it, 118) } },
        onLocalConnect = { homeModel.onStartLocalTerminalConnection() },
        onOpenNewSftpConnection = {
            homeModel.dismissStartNewTerminalConnection()
            homeModel.onNewConnectionVariantSelected("sftp")
        },
        onSelectHostPort = { homeModel.onStartNsdConnection(it) },
        startDestination = if (serialWithPro) NewConnectionNavGraph.SerialConnectParameters else NewConnectionNavGraph.NewConnection,
    )
    val showNewSftpConnection by homeModel.showStartNewConnectionSFTP.collectAsState()
    // The SFTP host picker, opened by the SFTP actions of the new-connection sheet and the connections screen.
    NewSFTPConnectionScreen(
        visible = showNewSftpConnection,
        onDismissRequest = { homeModel.onNewConnectionVariantHandled() },
        onSelectHostId = { homeModel.onStartSftpConnection(it) },
        onSelectHostPort = { homeModel.onStartNsdSftpConnection(it) },
    )
    // The serial variant (the Connections tab's serial shortcut, the tab bar's plus): without Pro it
    // offers the upgrade, as the new-connection sheet's serial item does.
    LaunchedEffect(newConnectionVariant) {
        if (newConnectionVariant == "serial" && !TermiusStorage.getInstance().isProModeActive) {
            homeModel.onNewConnectionVariantHandled()
            activity?.let { OnboardingActivity.start(it, 118) }
        }
    }

    // The vault selector, opened by the Vaults title of the vaults screens: a bottom sheet on
    // phones, a popup on wider windows. A tap on a row goes to VaultsPopupActionHandler.
    val isVaultsPopupVisible by homeModel.isVaultsPopupVisible.collectAsState()
    val vaultsSelectorState by homeModel.vaultsSelectorStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // A duplicated SFTP session, once connected, is shown (its tab selected, its page in the Connections tab).
    LaunchedEffect(homeModel) {
        homeModel.openTerminalScreen.collect { id ->
            activity?.let { TerminalConnectionManager.openActiveTerminalSession(it, id) }
        }
    }
    // The selector's business vaults promo row opens the promo flow.
    LaunchedEffect(homeModel) {
        homeModel.showBusinessVaultsPromoFlow.collect {
            activity?.let { BusinessVaultsPromoNavigator.companion.openBusinessVaultsPromo(it) }
        }
    }
    // The personal vault's "Enable sync": signed out, the sign-in flow (as Profile's "Log in or sign up"); signed in, the plans.
    LaunchedEffect(homeModel) {
        homeModel.showSyncPersonalPromo.collect {
            val context = activity ?: return@collect
            if (TermiusStorage.getInstance().isLoggedIn()) {
                EndOfTrialActivity.start(context, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, Avo.ChoosePlanSource.SYNCHRONIZATION_SCREEN)
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java).setAction(LoginActivity.LOGIN_FLOW_ACTION)
                    .putExtras(SignInChooserScreenArgs.Builder(105, true, true).build().toBundle()))
            }
        }
    }
    if (isVaultsPopupVisible) {
        val onItemClick: (VaultListItem) -> Unit = { item -> scope.launch { VaultsPopupActionHandler(item, homeModel)() } }
        val onDismissRequest: () -> Unit = { homeModel.updateVaultsPopupVisibility(false) }
        if (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT) {
            VaultsSelectionBottomSheetKt.VaultsSelectionBottomSheet(
                null, vaultsSelectorState, onItemClick, onDismissRequest, null, currentComposer, 0, 17,
            )
        } else {
            VaultsSelectionPopup.Popup(0L, vaultsSelectorState, onItemClick, onDismissRequest, currentComposer, 0, 1)
        }
    }

    NavigationSuiteScaffold(
        layoutType = if (navBarMustBeHidden) {
            NavigationSuiteType.None
        } else {
            NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())
        },
        navigationSuiteItems = {
            homeTabs.forEach { tab ->
                val selected = currentEntry?.destination?.hasRoute(tab::class) == true
                item(
                    selected = selected,
                    onClick = {
                        if (!selected) {
                            navController.navigate(tab) {
                                popUpTo(0)
                                launchSingleTop = true
                            }
                        }
                    },
                    icon = {
                        // The Connections item shows the open sessions' icons (or its own icon when none is open).
                        if (tab == HomeScreenBottomNavItem.Connections) {
                            ConnectionsNavIcons.ConnectionsDynamicIcons(connectionStyles, currentComposer, 0)
                        } else {
                            NavIcons.NavIcon(tab, currentComposer, 0)
                        }
                    },
                    label = { NavIcons.RailsNavLabel(tab.titleResId, selected, currentComposer, 0) },
                )
            }
        },
    ) {
        NavHost(
            navController = navController,
            startDestination = HomeScreenBottomNavItem.Vaults,
            enterTransition = { ScreenTransitions.instance.enterTransition },
            exitTransition = { ScreenTransitions.instance.exitTransition },
        ) {
            // The tabs' own hosts (VaultsNavHost, the connections host through
            // SecondaryScreenComposable) take these destinations' content. A pending request to
            // open the host editor (-1: a new host) goes to the hosts screen once.
            composable<HomeScreenBottomNavItem.Vaults> {
                VaultsNavHost(
                    modifier = Modifier.fillMaxSize(),
                    onUpdateNavBarMustBeHidden = { navBarMustBeHidden = it },
                    forceVaultsScreen = false,
                    onForceVaultsScreenHandled = {},
                    hostListItem = openHostEditorRequest?.let { hostId ->
                        if (hostId == -1L) HostListItem(hostPort = "") else HostListItem(hostId = hostId)
                    },
                    onOpenHostEditorOneTimeSignalHandled = { homeModel.onOpenHostEditorRequestHandled() },
                )
            }
            composable<HomeScreenBottomNavItem.Connections> { entry ->
                val secondaryScreen = remember {
                    SecondaryScreenComposable(onNavigate = { titleResId ->
                        homeTabs.firstOrNull { it.titleResId == titleResId }?.let { tab ->
                            navController.navigate(tab) {
                                popUpTo(0)
                                launchSingleTop = true
                            }
                        }
                    })
                }
                secondaryScreen(this, entry)
            }
            // The profile tab: the settings screen (ProfileScreen) under its header, through the
            // home screen's composable singleton. Kotlin's cast to a function type checks the
            // arity, and a ComposableLambda answers 2 (it is a Function2 first), so the lambda is
            // called as a ComposableLambda rather than cast to the destination's Function4.
            composable<HomeScreenBottomNavItem.Profile> { entry ->
                (HomeScreenLambdas.instance.homeLambda as ComposableLambda).invoke(this, entry, currentComposer, 0)
            }
        }
    }
}
