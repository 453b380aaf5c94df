package hosts

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.di.RepositoryProvider
import app.groups.HostManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import schemes.SettingsStore
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shared.await
import shared.boundRow
import shared.click
import shared.clickSheet
import shared.clickable
import shared.waitFor
import shared.waitForSheet
import ssh.LoopbackSshServer
import java.util.concurrent.TimeUnit

/** The Vaults tab's hosts list: its rows, a tap on a host, the sort, the group counts and the selection. */
@RunWith(RobolectricTestRunner::class)
class VaultsTabHostsTest {

    @Test
    fun vaultsTabListsTheStoredHosts() {
        addHost(Host("10.0.0.9", "staging-db", SshProperties(22)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.window.decorView

        click(content, "Connections")
        click(content, "Vaults")
        val deadline = System.currentTimeMillis() + 10_000
        while (!textViews(content).contains("staging-db") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        val shown = textViews(content)
        assertTrue(shown.toString(), shown.containsAll(listOf("Hosts", "staging-db", "10.0.0.9")))
    }

    /** A tap on a host connects to it: the terminal opens once the session is up. */
    @Test
    fun tappingAHostConnectsToIt() {
        val server = LoopbackSshServer()
        try {
            RepositoryProvider.getInstance().knownHostsDBAdapter.add(
                KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
            addHost(Host("127.0.0.1", "loopback", SshProperties(port = server.port,
                identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false))))
            addHost(Host("10.0.0.8", "other", SshProperties(22)))
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val root = controller.get().window.decorView
            openHostsList(root)

            row(root, "loopback").performClick()

            val app = shadowOf(RuntimeEnvironment.getApplication())
            var opened: android.content.Intent? = null
            assertTrue(await { opened = opened ?: app.nextStartedActivity; opened != null })
            assertEquals(TerminalActivity::class.java.name, opened!!.component?.className)
            controller.pause().stop().destroy()
        } finally {
            SessionManager.getInstance().disconnectAllSessions()
            server.close()
        }
    }

    /**
     * Name Z–A lists Z first (groups among groups, hosts among hosts), and a group row counts the
     * hosts in it and in its subgroups, though they are not on screen.
     */
    @Test
    fun nameZtoAListsZFirstAndGroupsCountTheirHosts() {
        val groups = RepositoryProvider.getInstance().groupDBAdapter
        val prod = groups.add(GroupDBModel("Prod"))
        val web = groups.add(GroupDBModel("Web").apply { parentGroupId = prod })
        groups.add(GroupDBModel("Archive"))
        addHost(Host("10.0.1.1", "alpha", SshProperties(22)))
        addHost(Host("10.0.1.2", "zulu", SshProperties(22)))
        addHost(Host("10.0.1.3", "db", SshProperties(22)).apply { groupId = prod })
        addHost(Host("10.0.1.4", "www", SshProperties(22)).apply { groupId = web })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        openHostsList(root)
        waitFor(root) { row(root, "Prod") }
        assertEquals("2 hosts", rowTexts(root, "Prod")[1])
        assertEquals("No hosts", rowTexts(root, "Archive")[1])

        // The top bar's sort selector hands its pick to the screen's model.
        ViewModelProvider(activity)[HostsScreenViewModel::class.java].updateHostsSortingMode(TermiusSortType.ByNameDescending)
        // The first rows (the screen shows no more): groups, then hosts, each Z first.
        waitFor(root) { root.takeIf { order(root, "Archive", "Prod", "alpha", "zulu").take(3) == listOf("Prod", "Archive", "zulu") } }
        controller.pause().stop().destroy()
    }

    /**
     * A long press puts the top bar in its action mode; a group's edit opens the group editor on the
     * group, whose parent row and SSH settings show; the port saved is the group's.
     */
    @Test
    fun longPressOnAGroupOffersEditWhichOpensTheGroupEditor() {
        val groups = RepositoryProvider.getInstance().groupDBAdapter
        val prod = groups.add(GroupDBModel("Staging"))
        groups.add(GroupDBModel("Infra").also { it.parentGroupId = null })
        addHost(Host("10.0.2.1", "edge", SshProperties(22)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        openHostsList(root)
        val model = ViewModelProvider(activity)[HostsScreenViewModel::class.java]

        row(root, "Staging").performLongClick()
        waitFor(root) { clickable("Edit", root) }
        // A second row joins the selection: edit is offered for one row only.
        row(root, "edge").performClick()
        waitFor(root) { root.takeIf { clickable("Edit", root) == null && clickable("More", root) != null } }
        row(root, "edge").performClick()
        click(root, waitFor(root) { clickable("Edit", root) })

        val name = waitFor(root) { root.findViewById<EditText>(R.id.group_editor_title)?.takeIf { it.text.toString() == "Staging" } }
        assertEquals("Parent group: None", root.findViewById<TextView>(R.id.group_editor_parent)!!.text.toString())
        // The action mode ended with the pick; the list's taps connect again.
        assertTrue(model.actionMode.value is com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode.BaseMode)
        // A harmless mistake: an empty name is refused.
        name.setText("")
        click(root, topRightButton(root))
        assertEquals(activity.getString(R.string.group_editor_title_required), name.error?.toString())
        name.setText("Staging eu")
        root.findViewById<com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout>(R.id.ssh_config_port_editor_layout)!!.setPort("2222")
        click(root, topRightButton(root))

        val stored = waitFor(root) { groups.getItemByLocalId(prod).takeIf { it.title == "Staging eu" && it.sshConfigId != null } }
        assertEquals(2222, RepositoryProvider.getInstance().getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!).port)
        assertNull(stored.parentGroupId)
        controller.pause().stop().destroy()
    }

    /**
     * The group editor takes the startup snippet picker's pick (ComposeGroupEditorScreen hands it
     * on): the SSH settings show it and the group's SSH config stores it; the Telnet settings show
     * the colour scheme and charset picked for them.
     */
    @Test
    fun startupSnippetPickedInTheGroupEditorIsStoredWithTheGroup() {
        val repositories = RepositoryProvider.getInstance()
        val groups = repositories.groupDBAdapter
        val deploy = groups.add(GroupDBModel("Deploy"))
        val snippetId = repositories.getSnippetDBAdapter().add(SnippetDBModel("Uptime", "uptime"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        openHostsList(root)
        row(root, "Deploy").performLongClick()
        click(root, waitFor(root) { clickable("Edit", root) })
        waitFor(root) { root.findViewById<EditText>(R.id.group_editor_title)?.takeIf { it.text.toString() == "Deploy" } }

        BaseEditorFragmentViewModel.activeInstance!!.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.SnippetSelected(snippetId))
        waitFor(root) { root.findViewById<TextView>(R.id.snippet_editor_title)?.takeIf { "Uptime" in it.text.toString() } }
        // The Telnet settings' colour scheme and charset pickers hand their picks on the same way.
        val scheme = SettingsStore.getInstance(controller.get()).getColorSchemes().last().name
        BaseEditorFragmentViewModel.activeInstance!!.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.ColorSchemeSelected(scheme, SelectPurpose.TELNET))
        BaseEditorFragmentViewModel.activeInstance!!.sendComposeAction(BaseEditorFragmentViewModel.ComposeAction.CharsetSelected("KOI8-R", SelectPurpose.TELNET))
        waitFor(root) { shared.textViews(root).map { it.text.toString() }.takeIf { texts -> texts.any { scheme in it } && texts.any { "KOI8-R" in it } } }
        click(root, topRightButton(root))

        val stored = waitFor(root) { groups.getItemByLocalId(deploy).takeIf { it.sshConfigId != null } }
        assertEquals(snippetId, repositories.getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!).startupSnippetId)
        controller.pause().stop().destroy()
    }

    /**
     * The group editor's parent row opens the group picker; a group moved under its own subgroup
     * first hands the subgroup up to its old parent (GroupHierarchyKt): no cycle.
     */
    @Test
    fun parentRowMovesAGroupUnderItsOwnSubgroup() {
        val groups = RepositoryProvider.getInstance().groupDBAdapter
        val prod = groups.add(GroupDBModel("Prod"))
        val web = groups.add(GroupDBModel("Web").apply { parentGroupId = prod })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        openHostsList(root)
        row(root, "Prod").performLongClick()
        click(root, waitFor(root) { clickable("Edit", root) })

        waitFor<TextView>(root) { root.findViewById(R.id.group_editor_parent) }.performClick()
        // In the picker a group's row enters it; inside, the save action picks it.
        click(root, waitFor(root) { clickable("Prod", root) })
        click(root, waitFor(root) { clickable("Web", root) })
        click(root, waitFor(root) { shared.nodes(root).firstOrNull { "Save" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        waitFor(root) { root.findViewById<TextView>(R.id.group_editor_parent)?.takeIf { it.text.toString() == "Parent group: Web" } }
        click(root, topRightButton(root))

        waitFor(root) { groups.getItemByLocalId(prod).takeIf { it.parentGroupId == web } }
        assertNull(groups.getItemByLocalId(web).parentGroupId)
        controller.pause().stop().destroy()
    }

    /** Delete in the action mode removes the selected group; its host goes up to the group's parent. */
    @Test
    fun deletingAGroupLiftsItsHostToTheParent() {
        val groups = RepositoryProvider.getInstance().groupDBAdapter
        val ops = groups.add(GroupDBModel("Ops"))
        val old = groups.add(GroupDBModel("Old").apply { parentGroupId = ops })
        val id = addHost(Host("10.0.4.1", "legacy", SshProperties(22)).apply { groupId = old })
        addHost(Host("10.0.4.2", "fresh", SshProperties(22)).apply { groupId = ops })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        openHostsList(root)
        row(root, "Ops").performClick()

        row(root, "Old").performLongClick()
        clickSheet(waitForSheet { clickable("More") })
        clickSheet(waitForSheet { clickable("Delete") })

        waitFor(root) { row(root, "legacy").takeIf { shared.textViews(root).none { it.text.toString() == "Old" } } }
        assertEquals(ops, RepositoryProvider.getInstance().getHostsDBAdapter().getItemByLocalId(id).groupId)
        assertTrue(groups.itemListWhichNotDeleted.none { it.idInDatabase == old })
        controller.pause().stop().destroy()
    }

    private fun addHost(host: Host) = HostManager(null).addHost(host, ChainingHost(), emptyList(),
        Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()

    private fun openHostsList(root: View) {
        for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
    }

    private fun row(root: View, title: String): View = waitFor(root) {
        shared.textViews(root).firstOrNull { it.text.toString() == title }?.let { boundRow(it) }
    }

    private fun rowTexts(root: View, title: String): List<String> = shared.textViews(row(root, title)).map { it.text.toString() }

    /** The [titles] in the order the list shows them. */
    private fun order(root: View, vararg titles: String): List<String> =
        shared.textViews(root).map { it.text.toString() }.filter { it in titles }

    /** Taps the navigation item labelled [label]. */
    private fun click(view: View, label: String) {
        val node = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
