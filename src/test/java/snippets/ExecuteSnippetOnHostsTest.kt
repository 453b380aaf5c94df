package snippets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import app.snippets.SnippetsFragment2
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.addSnippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import shared.boundRow
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ssh.LoopbackSshServer
import java.time.Duration

/** E5: Run on a snippet's chosen host opens a terminal session to it and runs the snippet there. */
@RunWith(RobolectricTestRunner::class)
class ExecuteSnippetOnHostsTest {
    private val server = LoopbackSshServer()
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    @Test
    fun runningASnippetOnAHostRunsItInASessionToThatHost() {
        val repos = RepositoryProvider.getInstance()
        repos.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val sshId = repos.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
        val identityId = repos.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false))
        repos.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
        repos.hostDBAdapter.add(HostDBModel("loopback", "127.0.0.1").apply { sshConfigId = sshId })
        repos.snippetDBAdapter.add(SnippetDBModel("answer", "echo run-$((2*21))"))
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller!!.get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                composable<HomeScreenBottomNavItem.Vaults> {}
                addSnippetsDestinations(nav, isCompact = true)
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        nav.navigate(SnippetsNavGraphRoute.SnippetsRoute)
        fun <T> await(find: () -> T?): T {
            // A route pushed inside the list-detail pane is laid out only once its view asks for a layout.
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                find()?.let { return it }
                views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { (it as View).requestLayout() }
                Thread.sleep(25); looper.idleFor(Duration.ofMillis(50))
            }
            return find() ?: error("not shown")
        }
        val list = await { activity.supportFragmentManager.fragments.filterIsInstance<SnippetsFragment2>().firstOrNull()?.view }
        val row = await { views(list).filter { it is TextView && it.text.toString() == "answer" }.firstOrNull { boundRow(it) != null } }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        await { node(activity, "loopback") }.config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofMillis(100))
        await { node(activity, "Run") }.config[SemanticsActions.OnClick].action!!.invoke()

        val sessionId = await { ExecuteSnippetConnectionsScreenViewModel.getInstance()?.sessionIds?.values?.firstOrNull() }
        assertTrue(await {
            SessionManager.getInstance().getTerminalSession(sessionId)?.emulator?.getScreenText()
                ?.replace("\n", "")?.contains("run-42")?.takeIf { it }
        })
        await { node(activity, "1 of 1 hosts done", clickable = false) }
    }

    private fun node(activity: FragmentActivity, text: String, clickable: Boolean = true): SemanticsNode? =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                (!clickable || n.config.getOrNull(SemanticsActions.OnClick) != null) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
