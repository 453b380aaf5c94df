/*
 * Turns incoming activity intents into handlers queued on the session manager singleton. Each
 * handler acts later, when it is dispatched, and picks one branch by the intent's action on a
 * default-dispatcher coroutine tied to the activity. handleInitialIntent queues the launch intent
 * only on a fresh start, while handleNewIntent queues the new intent and also stores it as the
 * activity's intent. Many branches then swap the activity's intent for an empty one. The branches
 * toggle view-model state, start or reopen terminal sessions from host lookups, show dialogs, or
 * log out.
 */
package app.launch

import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Bundle
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.models.BaseConnection
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.navigation.main.UsbDeviceAttachedUseCase
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.widget.OutdateAlertDialog
import di.CoroutineHelper
import app.di.RepositoryProvider
import app.lock.SessionCleaner
import app.subscription.IsPromoNeededUseCase
import app.subscription.IsOnboardingFinishedUseCase
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Queues incoming intents through [SessionManager] and dispatches them against
 * MainActivity side effects.
 */
class IntentRouter(
    private val mainActivity: MainActivity,
    private val authenticationLaunchUseCase: LoginLauncher,
    private val usbDeviceAttachedUseCase: UsbDeviceAttachedUseCase,
    private val isShowWelcomeNeeded: IsPromoNeededUseCase
) {

    fun enqueueIntent(intentHandler: IntentHandler) {
        SessionManager.getInstance().enqueueIntentHandler(intentHandler)
    }

    /**
     * A non-null bundle means the activity is being recreated, so skipping it keeps the original
     * launch intent from being queued a second time.
     */
    fun handleInitialIntent(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            enqueueIntent(IntentHandler(mainActivity.intent))
        }
    }

    /**
     * The handler keeps its own reference to this intent, so branches that later assign an empty
     * intent to the activity do not change what this handler reads.
     */
    fun handleNewIntent(intent: Intent) {
        enqueueIntent(IntentHandler(intent))
        mainActivity.intent = intent
    }

    /**
     * Inner so that dispatch can reach mainActivity and the injected use cases; nothing runs until
     * dispatchIntent is called.
     */
    inner class IntentHandler(private val intent: Intent?) {
        fun dispatchIntent() {
            CoroutineHelper.onDefaultCoroutineScope(mainActivity) {
                // A null intent or null action ends the coroutine with no effect, and actions not
                // listed in the when also fall through doing nothing.
                val action = intent?.action ?: return@onDefaultCoroutineScope
                when (action) {
                    "android.intent.action.QUICK_CONNECT", "action_open_quick_connect" -> {
                        mainActivity.viewModel.updateShowStartNewTerminalConnectionVisible(true)
                        // Assigning an empty intent means later reads of mainActivity.intent find
                        // no action, so the same request is not acted on again.
                        mainActivity.intent = Intent()
                    }

                    // A new connection variant picked on the terminal screen's tab bar (SFTP, serial).
                    "action_open_new_connection" -> {
                        // A missing extra is passed on as an empty string rather than null.
                        mainActivity.viewModel.onNewConnectionVariantSelected(intent.getStringExtra("new_connection_variant").orEmpty())
                        mainActivity.intent = Intent()
                    }

                    // Started from the launcher before onboarding has finished: the welcome intro.
                    Intent.ACTION_MAIN -> if (!IsOnboardingFinishedUseCase(TermiusStorage.getInstance().insensitiveKeyValueRepository).isOnboardingFinished()) {
                        // Hopped to the UI thread because dispatch runs on a background coroutine;
                        // once onboarding is finished, ACTION_MAIN does nothing.
                        mainActivity.runOnUiThread { authenticationLaunchUseCase.launchWelcomeIntro() }
                    }

                    "VIEW_OUTDATE_ALERT" -> OutdateAlertDialog(mainActivity).show()

                    "action_learn_more_pro" -> {
                        // When the promo should be shown, this returns early and the premium
                        // features screen is not opened.
                        if (isShowWelcomeNeeded.shouldShowPromo()) {
                            return@onDefaultCoroutineScope
                        }

                        TermiusPremiumFeaturesListActivity.startForResult(
                            mainActivity,
                            115
                        )
                    }

                    "android.intent.action.CONNECT_HOST" -> {
                        // -1 marks a missing extra, so a shortcut without an id does nothing; the
                        // activity intent is reset only when a host is found.
                        val id =
                            intent.getLongExtra("shortcut_connection_id", -1)
                        if (id != -1L) {
                            val host = RepositoryProvider.getInstance().sessionManager
                                .getHostDetails(id)
                            if (host != null) {
                                TerminalConnectionManager.enqueueStartTerminalSession(host)
                                mainActivity.intent = Intent()
                            }
                        }
                    }

                    "action_connect_to_host" -> {
                        // A missing extra yields id 0, which is looked up as is; the intent is
                        // cleared before the null check, so it is cleared even when no host
                        // exists.
                        val host: Host? = RepositoryProvider.getInstance().sessionManager
                            .getHostDetails(intent.getLongExtra("host_item", 0))

                        mainActivity.intent = Intent()
                        if (host != null) {
                            TerminalConnectionManager.enqueueStartTerminalSession(host)
                        }
                    }

                    "action_on_click" -> {
                        // Three extras are tried in order, and only the first present one acts.
                        // For example, host_item 5 with connection_close_item 2 starts host 5 and
                        // closes nothing.
                        if (intent.getLongExtra(
                                "host_item",
                                -1L
                            ) != -1L
                        ) {
                            val host: BaseConnection? = RepositoryProvider.getInstance().sessionManager
                                .getHostDetails(
                                    intent.getLongExtra(
                                        "host_item",
                                        0
                                    )
                                )
                            if (host != null) {
                                // The origin is set before enqueueing so that the started session
                                // carries it.
                                host.connectionOrigin = Avo.ConnectionOrigin.WIDGET
                                TerminalConnectionManager.enqueueStartTerminalSession(host)
                            }
                        } else if (intent.getIntExtra(
                                "active_connection_item",
                                -1
                            ) != -1
                        ) {
                            TerminalConnectionManager
                                .openActiveTerminalSession(
                                    mainActivity,
                                    intent.getIntExtra(
                                        "active_connection_item",
                                        -1
                                    )
                                )
                        } else if (intent.getIntExtra(
                                "connection_close_item",
                                -1
                            ) != -1
                        ) {
                            SessionManager.getInstance().disconnectTerminalSession(
                                intent.getIntExtra(
                                    "connection_close_item",
                                    -1
                                )
                            )
                        }
                        // Runs after every path through this branch, including when none of the
                        // three extras is present.
                        mainActivity.intent = Intent()
                    }

                    UsbManager.ACTION_USB_DEVICE_ATTACHED ->
                        usbDeviceAttachedUseCase.handleUsbDeviceAttachedIntent(intent)

                    "VIEW_HOST_EDITOR" -> {
                        // A missing extra forwards -1 unchanged to the editor request.
                        val hostId = intent.getLongExtra("host_id", -1)
                        mainActivity.viewModel.sendOpenHostEditorRequest(hostId)
                    }

                    "android.intent.action.FORCE_LOGOUT" -> {
                        // Local state is cleared before the login screen is launched.
                        SessionCleaner.logoutAndReset(mainActivity)
                        authenticationLaunchUseCase.launchLogin()
                    }
                }
            }
        }
    }
}
