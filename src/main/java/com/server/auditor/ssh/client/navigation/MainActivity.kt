package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.di.ServiceLocator
import app.launch.IntentRouter
import app.launch.LoginLauncher
import app.launch.MasterPasswordLauncher
import app.launch.UnauthorizedHandler
import app.launch.NetworkStateObserver
import app.launch.RefreshBroadcastRegistrar
import app.launch.SessionServiceBinder
import app.launch.StartupCoordinator
import app.launch.SyncResultHandler
import app.launch.TwoFactorLauncher
import app.launch.UserTypeSyncCoordinator
import app.subscription.AttachObserverKt
import app.subscription.IsOnboardingFinishedUseCase
import app.subscription.IsPromoNeededUseCase
import com.server.auditor.ssh.client.navigation.main.UsbDeviceAttachedUseCase
import welcome.prefs.DesktopPromoStatus
import welcome.prefs.SyroZoStatus
import com.server.auditor.ssh.client.interactors.LastSyncTimeStorage
import com.server.auditor.ssh.client.utils.dialogs.MergeIssueResolver
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreen
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import androidx.lifecycle.lifecycleScope
import app.assist.EncryptionMigrationWizardTracker
import app.subscription.TrialStateChecker
import com.server.auditor.ssh.client.interactors.getSessionInteractor
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import navigation.inapp.InAppMessageDispatcher

/** The launcher activity: the program's start. It shows the home screen. */
class MainActivity : InAppMessageRouterActivity() {

    /** The home screen's state, which the launch collaborators (intents) drive. */
    val viewModel: HomeScreenViewModel by viewModels()

    /** Syncs the account when the network comes back, and marks the sync offline when it goes. */
    private val networkStateObserver by lazy {
        val termiusStorage = TermiusStorage.getInstance()
        NetworkStateObserver(this, termiusStorage.syncStatusStore, termiusStorage, ServiceLocator.getSyncServiceHelper())
    }

    /** Keeps the sessions' service (SessionStorageService) bound while the app is in front. */
    private val sessionServiceBinder by lazy { SessionServiceBinder(this, SessionManager.getInstance()) }

    /** Meets the syncs' outcomes: the password asked again (401), two-factor setup (487), an update (490), a merge (400). */
    private lateinit var syncResultHandler: SyncResultHandler

    /** Asks for the password again when the cloud refuses a signed request (401) while the app runs. */
    private lateinit var unauthorizedHandler: UnauthorizedHandler

    /** Passes the syncs' refresh broadcasts (connections, SSH keys) on to the open screens. */
    private val refreshBroadcastRegistrar by lazy { RefreshBroadcastRegistrar(this) }

    /** Queues the intents that reach the app (quick connect, shortcuts, widget taps, USB, forced logout) and acts on them. */
    private lateinit var intentRouter: IntentRouter

    /** Shows the prompts of the account's in-app messages (grant access to a team member) one at a time. */
    private val inAppMessageDispatcher by lazy {
        InAppMessageDispatcher(this, EncryptionMigrationWizardTracker(Analytics.getInstance()), TrialStateChecker())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val termiusStorage = TermiusStorage.getInstance()
        val syncServiceHelper = ServiceLocator.getSyncServiceHelper()
        val masterPasswordLauncher = MasterPasswordLauncher(this, termiusStorage)
        syncResultHandler = SyncResultHandler(
            this, masterPasswordLauncher, TwoFactorLauncher(this, syncServiceHelper), syncServiceHelper,
            LastSyncTimeStorage(termiusStorage.insensitiveKeyValueRepository), termiusStorage,
            termiusStorage.insensitiveKeyValueRepository, MergeIssueResolver(),
        )
        unauthorizedHandler = UnauthorizedHandler(this, masterPasswordLauncher).also { it.register() }
        // The main screen starts on the Vaults tab: no session tab stays selected from before.
        SessionManager.getInstance().terminalSessionHelper.resetTabSelectedToVaultsOnMainScreenStart()
        setContent {
            AppTheme {
                HomeScreen()
            }
        }
        networkStateObserver.start()
        // Keeps the push token; a new one registers a signed-in device again.
        app.launch.PushTokenUpdater(com.google.firebase.messaging.FirebaseMessaging.getInstance(), termiusStorage.keyValueStorage, termiusStorage, syncServiceHelper).fetchPushToken()
        // Opens the expired-subscription screen the account's state calls for while the app is in front.
        AttachObserverKt.attachObserver(lifecycle)
        // Opens the team's pending downgrade (the end of a team trial) for its owner.
        app.subscription.LifecycleBindingsKt.attachObserver(lifecycle)
        // Clears the key cache and opens the introductory offer flow when the account is due one.
        StartupCoordinator(this).start()
        // Syncs the account at the start and again each time its user type changes (plan, team, sign-out).
        UserTypeSyncCoordinator(this).start()
        refreshBroadcastRegistrar.register()
        val keyValueRepository = termiusStorage.insensitiveKeyValueRepository
        intentRouter = IntentRouter(
            this, LoginLauncher(this), UsbDeviceAttachedUseCase(this, termiusStorage, keyValueRepository),
            IsPromoNeededUseCase(
                IsOnboardingFinishedUseCase(keyValueRepository), SyroZoStatus(keyValueRepository), DesktopPromoStatus(keyValueRepository),
            ),
        )
        intentRouter.handleInitialIntent(savedInstanceState)
        // Once a sync says the account has notifications, its messages are fetched; the unread ones
        // with an action go to the dispatcher.
        val notifications = ServiceLocator.notificationCenter
        notifications.isShowing().observe(this) { showing ->
            // Offline, the messages wait for the next time the bell is turned on.
            if (showing) lifecycleScope.launch { try { notifications.refresh() } catch (_: java.io.IOException) {} }
        }
        notifications.getNotifications().observe(this) { batch ->
            batch.messages.filter { !it.isRead && it.url != null }.forEach { inAppMessageDispatcher.handleInAppMessage(it) }
        }
    }

    /** A sign-in ended while this screen was open (after AuthInteractor's part): the launcher's shortcuts follow the account's hosts. */
    fun onLoginSucceeded() = app.helpers.DynamicShortcutsUpdater.updateDynamicShortcuts(this)

    /** A message opened from its prompt is read. */
    override fun processInAppMessage(inAppMessage: InAppMessage) {
        ServiceLocator.getSessionInteractor().markMessageRead(inAppMessage.id)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentRouter.handleNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        sessionServiceBinder.bindOnResume()
        // Intents queued while the app was locked (the lock is checked as the app comes to the front) are acted on now.
        SessionManager.getInstance().performQueuedIntents()
        syncResultHandler.subscribe()
        // The launcher's shortcuts follow the most used hosts (and the lock) each time the app comes to the front.
        app.helpers.DynamicShortcutsUpdater.updateDynamicShortcuts(this)
    }

    override fun onPause() {
        syncResultHandler.unsubscribe()
        sessionServiceBinder.unbindSessionService()
        super.onPause()
    }

    override fun onDestroy() {
        unauthorizedHandler.unregister()
        refreshBroadcastRegistrar.unregister()
        networkStateObserver.stop()
        super.onDestroy()
    }
}
