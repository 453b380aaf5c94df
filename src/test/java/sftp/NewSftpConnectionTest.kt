package sftp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import org.apache.sshd.common.config.keys.PublicKeyEntry
import sftp.presentation.ComposeSftpContainerFragment
import shared.await
import shared.click
import shared.clickSheet
import shared.clickable
import shared.nodes
import shared.texts
import shared.waitFor
import shared.waitForSheet
import ssh.LoopbackSshServer

/** The new-connection sheet's SFTP action opens the SFTP host picker in its place. */
@RunWith(RobolectricTestRunner::class)
class NewSftpConnectionTest {
    @Test
    fun theSheetsSftpActionOpensTheSftpHostPicker() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        click(nodes(root).first { text(it) == listOf("Connections") })
        assertTrue(await { clickable(root, "user@hostname -p port") != null })
        click(clickable(root, "user@hostname -p port")!!)
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        assertTrue(await { dialog()?.let { clickable(it, "New SFTP connection") } != null })
        click(clickable(dialog()!!, "New SFTP connection")!!)

        // The sheet gives way to the SFTP host picker, which offers the local network search at its top level.
        assertTrue(await { dialog()?.let { v -> nodes(v).any { text(it) == listOf("New SFTP Connection") } } == true })
        assertTrue(await { dialog()?.let { clickable(it, "Discover local devices") } != null })
        // The search opens inside the same dialog, on the dialog's own graph.
        click(clickable(dialog()!!, "Discover local devices")!!)
        assertTrue(await { dialog()?.let { v -> nodes(v).any { n -> text(n).orEmpty().any { it.endsWith("on your local network…") || it.endsWith("on your local network") } } } == true })
        main.pause().stop().destroy()
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }

    private fun clickable(view: View, label: String) = nodes(view).firstOrNull {
        it.config.getOrNull(SemanticsActions.OnClick) != null && text(it)?.contains(label) == true
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}

/**
 * From the start, as a user: saves the hosts [labels] on [server] (with its user), opens the new-connection
 * sheet of the Connections tab, its SFTP action, and in the SFTP host picker the first host, then the
 * session's cell in the Connections tab. Gives the launcher's activity and the SFTP page it shows.
 */
fun openSftpPageFromStart(server: LoopbackSshServer, labels: List<String> = listOf("web", "db")): Pair<ActivityController<MainActivity>, ComposeSftpContainerFragment> {
    val repos = RepositoryProvider.getInstance()
    repos.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
    val sshId = repos.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
    val identityId = repos.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false))
    repos.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
    labels.forEach { repos.hostDBAdapter.add(HostDBModel(it, "127.0.0.1").apply { sshConfigId = sshId }) }

    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = main.get()
    val root = activity.window.decorView
    click(root, waitFor(root) { clickable("Connections", root) })
    click(root, waitFor(root) { clickable("user@hostname -p port", root) })
    fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    clickSheet(waitForSheet { dialog()?.let { clickable("New SFTP connection", it) } })
    // The picker lists every saved host; a tap on one opens its SFTP session.
    waitForSheet { dialog()?.takeIf { d -> labels.all { clickable(it, d) != null } } }
    clickSheet(waitForSheet { dialog()?.let { clickable(labels.first(), it) } })
    fun page() = activity.supportFragmentManager.fragments.filterIsInstance<ComposeSftpContainerFragment>().firstOrNull()
    fun cell() = nodes(root).firstOrNull { texts(it) == listOf(labels.first(), "SFTP") && SemanticsActions.OnClick in it.config }
    waitFor(root) { page() ?: cell() }
    if (page() == null) click(root, cell()!!)
    return main to waitFor(root) { page()?.takeIf { it.isResumed } }
}

/**
 * The view model of [type] the launcher's activity holds, in its own store or a navigation entry's under it:
 * the SFTP page's model belongs to its route in the Connections tab.
 */
fun <T> findViewModel(store: androidx.lifecycle.ViewModelStore, type: Class<T>): T? = store.keys().firstNotNullOfOrNull { key ->
    val model = store[key]
    when {
        type.isInstance(model) -> type.cast(model)
        model?.javaClass?.name == "androidx.navigation.NavControllerViewModel" ->
            (model.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(model) as Map<*, *>)
                .values.firstNotNullOfOrNull { findViewModel(it as androidx.lifecycle.ViewModelStore, type) }
        else -> null
    }
}
