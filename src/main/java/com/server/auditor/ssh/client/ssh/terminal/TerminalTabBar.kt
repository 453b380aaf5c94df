package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import ai.terminal.TerminalSchemeAdapter
import app.connections.ui.RenameConnectionDialog
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.ui.compose.NotificationsDialog
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BellStateMapper
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.OpenTerminalSessionCoroutine
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DuplicateTerminalSessionAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DuplicateSftpSessionAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.launch
import schemes.SettingsStore
import ui.compose.components.ConnectionsTabBarKt

/**
 * The terminal screen's connections tab bar (ConnectionsTabBar, in the layout's
 * compose_terminal_tab_layout place): a tab per open session, the one of [sessionId] selected.
 * Tapping another tab shows that session (OpenTerminalSessionCoroutine) in place of this one; a
 * tab's popup duplicates a terminal session (DuplicateTerminalSessionAction), renames a session
 * (RenameConnectionAction, then RenameSessionAction from the rename dialog), changes the shown
 * session's colour scheme or closes a session; the plus button's terminal variant opens quick connect,
 * its SFTP and serial variants go to the home screen (MainActivity's "action_open_new_connection").
 * The bell shows the account's unread notifications (BellStateMapper) and opens them.
 */
object TerminalTabBar {

    /** [content] (the terminal and its panel bar) under the tab bar. */
    @JvmStatic
    fun wrap(activity: FragmentActivity, content: View, sessionId: Int): View {
        val bar = ComposeView(activity).apply {
            setContent { AppTheme { Bar(activity, sessionId) } }
        }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** The home screen's quick connect (new terminal connection), as its launcher shortcut opens it. */
    private fun openQuickConnect(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).setAction("action_open_quick_connect"))
    }

    /** The plus button's other variants (SFTP, serial) go to the home screen's model, which shows their pickers. */
    private fun openNewConnection(activity: FragmentActivity, variant: String) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java).setAction("action_open_new_connection").putExtra("new_connection_variant", variant)
        )
    }

    /**
     * The colour scheme picker of session [sessionId] (TerminalSchemeAdapter's list): the picked
     * scheme draws the session and its tab from now on.
     */
    private fun pickColorScheme(activity: FragmentActivity, sessionId: Int) {
        val sessionManager = SessionManager.getInstance()
        val session = sessionManager.getTerminalSession(sessionId) ?: return
        val adapter = TerminalSchemeAdapter(
            activity, LinkedHashSet(SettingsStore.getInstance(activity).getColorSchemes()), session.renderer.colorScheme,
        )
        android.app.AlertDialog.Builder(activity)
            .setTitle(R.string.change_theme)
            .setAdapter(adapter) { _, position ->
                val scheme = adapter.getItem(position)
                session.renderer.setColorScheme(scheme)
                sessionManager.getActiveConnection(sessionId)?.let { connection ->
                    when (connection.type) {
                        ConnectionType.telnet -> connection.safeTelnetProperties
                        ConnectionType.local -> connection.localProperties
                        ConnectionType.serial -> connection.serialProperties
                        else -> connection.safeSshProperties
                    }?.colorScheme = scheme.name
                }
                sessionManager.terminalSessionHelper.notifyConnectionsChanged()
                activity.window.decorView.invalidateAll()
            }
            .show()
    }

    private fun View.invalidateAll() {
        invalidate()
        (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).forEach { group.getChildAt(it).invalidateAll() } }
    }

    @Composable
    private fun Bar(activity: FragmentActivity, sessionId: Int) {
        val home = remember { ViewModelProvider(activity)[HomeScreenViewModel::class.java] }
        val sessionManager = SessionManager.getInstance()
        val items by sessionManager.terminalSessionHelper.connectionTabBarItems.collectAsState()
        val vaultsSelectorState by home.vaultsSelectorStateFlow.collectAsState()
        var showMorePopup by remember { mutableStateOf(false) }
        var showVariants by remember { mutableStateOf(false) }
        var showNotifications by remember { mutableStateOf(false) }
        val notifications = ServiceLocator.notificationCenter
        val showBell by remember { notifications.isShowing().asFlow() }.collectAsState(false)
        val notificationBatch by remember { notifications.getNotificationBatch().asFlow() }.collectAsState(null)
        // An empty batch (nothing unread) is no active batch: the bell shows only with unread notifications.
        val bellState = BellStateMapper(showBell, notificationBatch?.takeIf { it.notifications.isNotEmpty() })
        val type = sessionManager.getActiveConnection(sessionId)?.type
        val selected = type?.let { TypedSessionId.Terminal(sessionId, it) }
        val onTabClick: (Long) -> Unit = { id ->
            if (id.toInt() != sessionId) {
                activity.lifecycleScope.launch(block = OpenTerminalSessionCoroutine(activity, id.toInt()))
                activity.finish()
            }
        }
        val onClose: (TypedSessionId) -> Unit = { id ->
            when (id) {
                is TypedSessionId.Sftp -> sessionManager.disconnectSftpSession(id.sessionId.toLong(), true)
                is TypedSessionId.PortForwarding -> sessionManager.disconnectPFSession(id.sessionId.toLong())
                is TypedSessionId.Terminal -> sessionManager.disconnectTerminalSession(id.sessionId)
            }
            if (id.sessionId == sessionId) activity.finish()
        }
        ConnectionsTabBarKt.ConnectionsTabBar(
            items, vaultsSelectorState, selected, showVariants, null, null, false,
            { activity.finish() }, onTabClick, showMorePopup, { show: Boolean -> showMorePopup = show }, true,
            { showVariants = true },
            { id: TypedSessionId -> activity.lifecycleScope.launch { DuplicateTerminalSessionAction(id, home)() } },
            { id: TypedSessionId -> activity.lifecycleScope.launch { DuplicateSftpSessionAction(id, home)() } },
            { id: TypedSessionId -> home.onChangeTitleClick(id) }, { id: Long -> pickColorScheme(activity, id.toInt()) }, onClose,
            {}, false, false, false, bellState, { showNotifications = true },
            { variant: String -> showVariants = false; if (variant == "terminal") openQuickConnect(activity) else openNewConnection(activity, variant) },
            { showVariants = false },
            currentComposer, 0, 0, 0, 0,
        )
        RenameConnectionDialog(home)
        NotificationsDialog(showNotifications) { showNotifications = false }
    }
}
