/*
 * Builds one row per host id from the arguments and starts every host's session once per view
 * model. Each session callback writes a string resource id into the view model's hostStates map.
 * Collecting that flow redraws every row and pushes the finished count and the cancelable flag to
 * the screen. Session ids are kept in the view model by host id, so the screen's CloseSessions
 * action can disconnect them all before navigating back.
 */
package fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import parameters.ConnectionParameters

/**
 * Runs a snippet on the hosts the user picked: opens a terminal session to each host
 * ("running_hosts"), types the snippet's script ("snippet_item") into it once it starts, and, with
 * "add_extension", ends the session with exit after it. Each host's row shows how its run goes; the
 * screen around it gets the title, the summary line and whether the run is still going.
 */
class ExecuteSnippetConnectionsFragment : Fragment() {

    /**
     * Status line of each host's row, keyed by host id in argument order; render takes the map's
     * size as the number of hosts.
     */
    private val statusViews = LinkedHashMap<Long, TextView>()
    /**
     * Host id to the string resource of that host's state. It is held by the view model, so states
     * survive a recreated view.
     */
    private val states by lazy { viewModel.hostStates }

    /**
     * Read anew on every access; throws IllegalStateException when the screen has not registered
     * an instance.
     */
    private val viewModel: ExecuteSnippetConnectionsScreenViewModel
        get() = ExecuteSnippetConnectionsScreenViewModel.getInstance()
            ?: throw IllegalStateException("the run-on-hosts screen binds its view model first")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val padding = resources.getDimensionPixelSize(R.dimen.recycler_padding_right_left)
        for (hostId in hostIds()) {
            val host = RepositoryProvider.getInstance().getSessionManager().getHostDetails(hostId)
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding / 2, padding, padding / 2)
            }
            // Row title: the alias when it is non-empty, else the host address, else the raw id
            // when no host details are found.
            row.addView(TextView(context).apply { text = host?.alias?.takeIf { it.isNotEmpty() } ?: host?.host ?: hostId.toString() })
            val status = TextView(context)
            row.addView(status)
            statusViews[hostId] = status
            list.addView(row)
        }
        return ScrollView(context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val snippet = snippetItem()
        viewModel.updateScreenTitle(snippet?.title.orEmpty())
        // Any screen action sends the screen back; CloseSessions first disconnects every session
        // this run recorded.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.composeActions.collect { action ->
                if (action == ExecuteSnippetConnectionsScreenViewModel.ComposeAction.CloseSessions) {
                    viewModel.sessionIds.values.forEach { SessionManager.getInstance().disconnectTerminalSession(it) }
                }
                viewModel.sendFragmentAction(ExecuteSnippetConnectionsScreenViewModel.FragmentAction.NavigateBack)
            }
        }
        // isStarted lives in the view model, so a view recreated mid-run does not connect again.
        // Without a snippet, nothing is started.
        if (!viewModel.isStarted && snippet != null) {
            viewModel.isStarted = true
            hostIds().forEach { run(it, snippet) }
        }
        // Collecting the state flow renders at once with its current value, and again on every
        // change.
        viewLifecycleOwner.lifecycleScope.launch { states.collect { render() } }
    }

    private fun run(hostId: Long, snippet: SnippetItem) {
        val host = RepositoryProvider.getInstance().getSessionManager().getHostDetails(hostId)
        // A host id with no stored details is marked failed and gets no session.
        if (host == null) {
            update(hostId, R.string.execute_snippet_failed)
            return
        }
        update(hostId, R.string.execute_snippet_connecting)
        val manager = SessionManager.getInstance()
        val sessionId = manager.allocateNextTerminalSessionId(host)
        // Recorded before connecting, so CloseSessions can also disconnect a session that is still
        // connecting.
        viewModel.sessionIds[hostId] = sessionId
        val closeAfterRunning = requireArguments().getBoolean(ARG_ADD_EXTENSION)
        manager.connectTerminalSession(host, ConnectionParameters("xterm-256color", 80, 24, 0, 0, host.colorScheme), sessionId,
            object : SessionConnectionListener {
                override fun onSessionStarted(sessionId: Int, skipStartupSnippetCheck: Boolean) {
                    // The script plus a newline, followed by exit and its own newline when the
                    // session should close after it; script "uptime" gives "uptime\nexit\n".
                    val script = snippet.script + "\n" + if (closeAfterRunning) "exit\n" else ""
                    manager.getTerminalSession(sessionId)?.write(script)
                    // The row is marked done right after the script is handed to the session, not
                    // when the script finishes running.
                    update(hostId, R.string.execute_snippet_done)
                }

                override fun onSessionConnectFailed(errorCode: Int) = update(hostId, R.string.execute_snippet_failed)

                override fun onSessionConnected(terminalSession: TerminalSession?) = Unit

                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            }, true)
    }

    private fun update(hostId: Long, state: Int) {
        // Replaces the map with a copy holding the new entry. StateFlow.update retries on a
        // concurrent change, so callbacks from several hosts keep each other's entries.
        states.update { it + (hostId to state) }
    }

    /** Each row's state, the summary line, and whether any host is still connecting. */
    private fun render() {
        // getString needs the fragment to be attached.
        if (!isAdded) return
        statusViews.forEach { (hostId, view) -> view.text = states.value[hostId]?.let { getString(it) }.orEmpty() }
        // Failed and done both count as finished; hosts with no state yet do not. With 3 hosts
        // (one connecting, one done, one failed), finished is 2, the summary gets 2 and 3, and the
        // run stays cancelable.
        val finished = states.value.values.count { it != R.string.execute_snippet_connecting }
        viewModel.updateSummaryStatus(getString(R.string.execute_snippet_summary, finished, statusViews.size))
        viewModel.updateCancelableMode(finished < statusViews.size)
    }

    /**
     * Host ids arrive as an Integer list and are widened to Long; a missing list gives no hosts.
     */
    private fun hostIds(): List<Long> =
        requireArguments().getIntegerArrayList(ARG_RUNNING_HOSTS).orEmpty().map { it.toLong() }

    @Suppress("DEPRECATION")
    private fun snippetItem(): SnippetItem? = if (Build.VERSION.SDK_INT >= 33) {
        requireArguments().getParcelable(ARG_SNIPPET_ITEM, SnippetItem::class.java)
    } else {
        requireArguments().getParcelable(ARG_SNIPPET_ITEM)
    }

    companion object {
        private const val ARG_RUNNING_HOSTS = "running_hosts"
        private const val ARG_SNIPPET_ITEM = "snippet_item"
        private const val ARG_ADD_EXTENSION = "add_extension"
    }
}
