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
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.OpenTerminalSessionCoroutine
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DuplicateTerminalSessionAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DuplicateSftpSessionAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.launch
import ui.compose.components.ConnectionsTabBarKt

/**
 * The terminal screen's connections tab bar (ConnectionsTabBar, in the layout's
 * compose_terminal_tab_layout place): a tab per open session, the one of [sessionId] selected.
 * Tapping another tab shows that session (OpenTerminalSessionCoroutine) in place of this one; a
 * tab's popup duplicates a terminal session (DuplicateTerminalSessionAction) or closes a session; the plus button's terminal variant opens quick connect.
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

    @Composable
    private fun Bar(activity: FragmentActivity, sessionId: Int) {
        val home = remember { ViewModelProvider(activity)[HomeScreenViewModel::class.java] }
        val sessionManager = SessionManager.getInstance()
        val items by sessionManager.terminalSessionHelper.connectionTabBarItems.collectAsState()
        val vaultsSelectorState by home.vaultsSelectorStateFlow.collectAsState()
        var showMorePopup by remember { mutableStateOf(false) }
        var showVariants by remember { mutableStateOf(false) }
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
            { _: TypedSessionId -> }, { _: TypedSessionId -> }, onClose,
            {}, false, false, false, BellState.HIDDEN, {},
            { variant: String -> showVariants = false; if (variant == "terminal") openQuickConnect(activity) },
            { showVariants = false },
            currentComposer, 0, 0, 0, 0,
        )
    }
}
