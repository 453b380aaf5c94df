/*
 * Drives MainActivity under Robolectric through the port forwarding rules screen. The wizard
 * builds local, remote and dynamic rules, and the editor and action mode change, move or delete
 * rules. Every check reads the stored rows back through RepositoryProvider's rules adapter. Each
 * UI test seeds hosts or rules, starts the activity and reaches the rules screen through
 * openRulesScreen, adding openTypeSelector for the wizard. Wizard steps are located by find, which
 * searches nested child fragment managers. All waiting goes through waitFor, which settles the
 * view tree until a lookup answers, so steps must be awaited in the order their screens appear.
 * Every test ends its activity in finally, and the vault test also restores the vault repository's
 * contents.
 */
package portforwarding

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import app.portforwarding.PortForwardingGridFragment
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardStepView
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreen
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForRemoteRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPort
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteDestinationHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingDynamicRuleLocalPortPresenter
import android.widget.TextView
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import storage.VaultRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.clickSheet
import shared.clickable
import shared.nodes
import shared.roots
import shared.settle
import shared.textViews
import shared.waitForSheet

/**
 * From the rules screen: the wizard's steps (the host from the host picker) save a rule of
 * the chosen type; the rule editor saves a listed rule's changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class RuleFlowsTest {

    @Test
    fun localRuleMadeInTheWizardIsSavedAndListed() {
        // The host gets an SSH config so the host picker lists it; its id is later compared with
        // the saved rule's hostId.
        val hostId = addSshHost("jump box", "10.0.0.9")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            // Pressing Continue with no tab selected leads to the local rule's port step; the
            // other wizard tests pick tab 1 or 2 first.
            openTypeSelector(activity, root).performClick()

            val ports = waitFor(root) { find<PortForwardingDataForLocalRule>(activity.supportFragmentManager) }
            ports.portField.setText("8022")
            ports.continueButton.performClick()
            // The fragment can be found before its button is attached, so the wait also requires
            // the button to have a parent.
            val hostStep = waitFor(root) { find<PortForwardingLocalIntermediateHost>(activity.supportFragmentManager)?.takeIf { it.selectHostButton.parent != null } }
            hostStep.selectHostButton.performClick()
            // The host picker lists the hosts; the picked one goes back to the host step.
            click(root, waitFor(root) { clickable(root, "jump box") })

            val destination = waitFor(root) { find<PortForwardingLocalDestinationHost>(activity.supportFragmentManager) }
            destination.addressField.setText("db.internal")
            destination.portField.setText("5432")
            destination.continueButton.performClick()
            val label = waitFor(root) { find<PortForwardingLabelForRule>(activity.supportFragmentManager) }
            label.labelField.setText("database")
            label.saveButton.performClick()

            // single() fails on zero or several stored rules, so this also checks that Save wrote
            // exactly one rule.
            val rule = RepositoryProvider.getInstance().pfRulesDBAdapter.getItemsForBaseAdapter(emptyList<Int>()).single()
            assertEquals(listOf(hostId, "Local Rule", "127.0.0.1", 8022, "db.internal", 5432, "database"),
                listOf(rule.hostId, rule.type, rule.boundAddress, rule.localPort, rule.host, rule.remotePort, rule.label))
            // The label appearing as a TextView shows the list was refreshed with the new rule.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "database" } }
        } finally {
            // Pause, stop and destroy run in lifecycle order, and they run even when an assertion
            // above fails.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun backFromTheDestinationStepStaysOnTheHostStep() {
        addSshHost("jump box", "10.0.0.9")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            openTypeSelector(activity, root).performClick()
            val ports = waitFor(root) { find<PortForwardingDataForLocalRule>(activity.supportFragmentManager) }
            ports.portField.setText("8022")
            ports.continueButton.performClick()
            // The lambda opens the host picker, picks the host and waits for the destination step;
            // it runs twice to show a second pick still advances.
            val pickHost = {
                waitFor(root) { find<PortForwardingLocalIntermediateHost>(activity.supportFragmentManager)?.takeIf { it.selectHostButton.parent != null } }.selectHostButton.performClick()
                click(root, waitFor(root) { clickable(root, "jump box") })
                waitFor(root) { find<PortForwardingLocalDestinationHost>(activity.supportFragmentManager) }
            }
            pickHost()

            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(root) { find<PortForwardingLocalIntermediateHost>(activity.supportFragmentManager)?.takeIf { it.selectHostButton.parent != null } }
            // Extra settle rounds give any late transition time to push the destination step again
            // before its absence is asserted.
            repeat(20) { settle(root) }
            assertEquals(null, find<PortForwardingLocalDestinationHost>(activity.supportFragmentManager))
            // The same host picked again goes on to the destination step again.
            pickHost()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun dynamicRuleMadeInTheWizardIsSaved() {
        val hostId = addSshHost("socks box", "10.0.0.7")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            val continueButton = openTypeSelector(activity, root)
            // Tab index 2 gives a rule stored as "Dynamic Rule", as the assertion below checks.
            root.findViewById<TabLayout>(R.id.type_tab_layout)!!.getTabAt(2)!!.select()
            continueButton.performClick()

            val port = waitFor(root) { find<PortForwardingDynamicRuleLocalPort>(activity.supportFragmentManager) }
            port.portField.setText("10800")
            // The port is checked free before Continue opens.
            waitFor(root) { port.continueButton.takeIf { it.isEnabled } }.performClick()
            waitFor(root) { find<PortForwardingDynamicRuleIntermediateHost>(activity.supportFragmentManager) }.selectHostButton.performClick()
            click(root, waitFor(root) { clickable(root, "socks box") })
            val label = waitFor(root) { find<PortForwardingLabelForRule>(activity.supportFragmentManager) }
            label.labelField.setText("socks")
            label.saveButton.performClick()

            val rule = RepositoryProvider.getInstance().pfRulesDBAdapter.getItemsForBaseAdapter(emptyList<Int>()).single()
            // A dynamic rule has no destination host or port, so only these five fields are
            // compared.
            assertEquals(listOf(hostId, "Dynamic Rule", "127.0.0.1", 10800, "socks"),
                listOf(rule.hostId, rule.type, rule.boundAddress, rule.localPort, rule.label))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun clearedPortIsNotTakenByTheDynamicRuleStep() {
        addSshHost("socks box", "10.0.0.7")
        // On a device an uncaught exception ends the app; here it is kept.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            val continueButton = openTypeSelector(activity, root)
            root.findViewById<TabLayout>(R.id.type_tab_layout)!!.getTabAt(2)!!.select()
            continueButton.performClick()

            val port = waitFor(root) { find<PortForwardingDynamicRuleLocalPort>(activity.supportFragmentManager) }
            port.portField.setText("10800")
            // Continue is kept only after it turns enabled, that is once the check of 10800 has
            // answered.
            val portContinue = waitFor(root) { port.continueButton.takeIf { it.isEnabled } }
            // The port is cleared and Continue tapped before the new check has answered.
            port.portField.setText("")
            // The reference kept from the earlier check is tapped after the field has been
            // emptied.
            portContinue.performClick()
            repeat(20) { settle(root) }

            // The stale tap must neither throw nor advance: no crash, Continue disabled, and no
            // host step.
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(false, port.continueButton.isEnabled)
            assertEquals(null, find<PortForwardingDynamicRuleIntermediateHost>(activity.supportFragmentManager))
        } finally {
            controller.pause().stop().destroy()
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun dynamicRuleStepGoesOnForAFreePortAndBackForATakenOne() {
        val steps = mutableListOf<String>()
        // The presenter is tested without an activity; its results reach only the view attached
        // below.
        val presenter = PortForwardingDynamicRuleLocalPortPresenter(PortForwardingWizardData(2))
        // Moxy holds its views weakly: the test keeps this one until it detaches it.
        val view = object : PortForwardingWizardStepView {
            override fun showWizardData(data: PortForwardingWizardData) = Unit
            // Each step the presenter reports is appended, so the final list shows both the order
            // and the count of calls.
            override fun showNext() { steps += "next" }
            override fun showBack() { steps += "back" }
            override fun showProgress() = Unit
            override fun setCancelEnabled(enabled: Boolean) = Unit
        }
        presenter.attachView(view)
        // Port 0 makes the system pick a free loopback port, with a backlog of 1; while the socket
        // is open that port is taken, and use closes it afterwards.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { taken ->
            presenter.validatePort("10800")
            // The result is posted to the main looper; idling delivers it before the next check
            // starts, which keeps "next" ahead of "back".
            shadowOf(Looper.getMainLooper()).idle()
            presenter.validatePort(taken.localPort.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One "next" for the free port, then one "back" for the port held by the open socket.
        assertEquals(listOf("next", "back"), steps)
        // Detaching releases the presenter's hold on the view, which the test kept alive until
        // now.
        presenter.detachView(view)
    }

    @Test
    fun remoteRuleMadeInTheWizardIsSaved() {
        val hostId = addSshHost("relay box", "10.0.0.5")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            val continueButton = openTypeSelector(activity, root)
            // Tab index 1 gives a rule stored as "Remote Rule".
            root.findViewById<TabLayout>(R.id.type_tab_layout)!!.getTabAt(1)!!.select()
            continueButton.performClick()

            // The remote wizard asks for the host before the ports, unlike the local one.
            waitFor(root) { find<PortForwardingRemoteHost>(activity.supportFragmentManager) }.selectHostButton.performClick()
            click(root, waitFor(root) { clickable(root, "relay box") })
            val ports = waitFor(root) { find<PortForwardingDataForRemoteRule>(activity.supportFragmentManager) }
            ports.portField.setText("2222")
            ports.continueButton.performClick()
            val destination = waitFor(root) { find<PortForwardingRemoteDestinationHost>(activity.supportFragmentManager) }
            destination.addressField.setText("localhost")
            destination.portField.setText("3000")
            destination.continueButton.performClick()
            val label = waitFor(root) { find<PortForwardingLabelForRule>(activity.supportFragmentManager) }
            label.labelField.setText("relay")
            label.saveButton.performClick()

            val rule = RepositoryProvider.getInstance().pfRulesDBAdapter.getItemsForBaseAdapter(emptyList<Int>()).single()
            assertEquals(listOf(hostId, "Remote Rule", "127.0.0.1", 2222, "localhost", 3000, "relay"),
                listOf(rule.hostId, rule.type, rule.boundAddress, rule.localPort, rule.host, rule.remotePort, rule.label))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun ruleEditedInTheEditorIsSaved() {
        // This host has no SSH config; that is enough because the rule is seeded directly, not
        // picked in the wizard.
        val hostId = RepositoryProvider.getInstance().hostDBAdapter.add(HostDBModel("web box", "10.0.0.3"))
        // The constructor arguments follow the order of the comparison below: host id, type, bound
        // address, local port, destination, destination port, label.
        val ruleId = RepositoryProvider.getInstance().pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", 8080, "web", 80, "web"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            openRulesScreen(activity, root)
            // A long press selects the rule; the action mode's Edit opens the editor.
            val row = waitFor(root) { textViews(root).filter { it.text.toString() == "web" }.firstOrNull { boundRow(it) != null } }
            // From the label text the walk goes up the parents to the first view with a click
            // listener, the row that takes the long press.
            generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performLongClick()
            click(root, waitFor(root) { clickable(root, "Edit") })

            val editor = waitFor(root) { find<PortForwardingRuleEditorScreen>(activity.supportFragmentManager)?.view }
            // The wait holds until the field shows the stored label, so text typed next is not
            // overwritten by late binding.
            val labelField = waitFor(root) { editor.findViewById<EditText>(R.id.label_edit_text)?.takeIf { it.text.toString() == "web" } }
            labelField.setText("intranet")
            editor.findViewById<EditText>(R.id.destination_port_edit_text)!!.setText("8081")
            // Save is tapped only once its semantics no longer carry Disabled, which happens after
            // the edits are noticed.
            click(root, waitFor(root) { clickable(root, "Save")?.takeIf { SemanticsProperties.Disabled !in it.config } })

            // The row is polled until the new label shows, so the test does not depend on when the
            // save completes.
            val rule = waitFor(root) { RepositoryProvider.getInstance().pfRulesDBAdapter.getItemByLocalId(ruleId).takeIf { it.label == "intranet" } }
            // Only the label and the destination port changed (80 to 8081); the other stored
            // fields are checked unchanged.
            assertEquals(listOf(hostId, "Local Rule", "127.0.0.1", 8080, "web", 8081, 1),
                listOf(rule.hostId, rule.type, rule.boundAddress, rule.localPort, rule.host, rule.remotePort, rule.status))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun ruleDeletedFromTheActionModesMoreMenuIsGone() {
        val hostId = RepositoryProvider.getInstance().hostDBAdapter.add(HostDBModel("db box", "10.0.0.4"))
        RepositoryProvider.getInstance().pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", 5433, "db", 5432, "db"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            openRulesScreen(activity, root)
            // A long press selects the rule; the action mode holds Delete under More.
            val row = waitFor(root) { textViews(root).filter { it.text.toString() == "db" }.firstOrNull { boundRow(it) != null } }
            generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performLongClick()
            // More and then Delete are found and tapped through the shared sheet helpers, not
            // through the root view.
            clickSheet(waitForSheet { clickable("More") })
            clickSheet(waitForSheet { clickable("Delete") })

            // Unit.takeIf turns the condition into a non-null value, which is all waitFor needs;
            // it passes once no stored rule is labelled "db".
            waitFor(root) { Unit.takeIf { RepositoryProvider.getInstance().pfRulesDBAdapter.getItemsForBaseAdapter(emptyList<Int>()).none { it.label == "db" } } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun ruleMovedToTheTeamVaultInTheEditorIsSavedThere() {
        // The vault repository outlives the test: its vaults are put back after it.
        val vaultsBefore = runBlocking { VaultRepository.getInstance().getAllVaults() }
        runBlocking {
            // The vaults are reset to exactly a personal vault and one team vault, so the vault
            // sheet offers a known choice.
            VaultRepository.getInstance().deleteAllVaults()
            VaultRepository.getInstance().insertVault(VaultRepository.PERSONAL_VAULT)
            VaultRepository.getInstance().insertVault(VaultRepository.createTeamVault("Owner"))
        }
        val hostId = RepositoryProvider.getInstance().hostDBAdapter.add(HostDBModel("web box", "10.0.0.3"))
        val ruleId = RepositoryProvider.getInstance().pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", 8080, "web", 80, "web"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            openRulesScreen(activity, root)
            // The editor is opened by index, so the wait ensures the seeded rule has been listed
            // first.
            waitFor(root) { PortForwardingScreenViewModel.current?.filteredContainers?.takeIf { it.isNotEmpty() } }
            // Index 0 is the only rule stored, the one seeded above.
            waitFor(root) { find<PortForwardingGridFragment>(activity.supportFragmentManager) }.openEditRule(0)

            val editor = waitFor(root) { find<PortForwardingRuleEditorScreen>(activity.supportFragmentManager)?.view }
            // The vault field shows the rule's vault once the vaults are bound; a tap opens the vault sheet.
            waitFor(root) { editor.findViewById<TextView>(R.id.vault_selector)?.takeIf { it.text.isNotEmpty() && it.isEnabled } }.performClick()
            // "Team" is searched in the latest dialog's own views, where the vault sheet appears.
            waitFor(root) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> textViews(d).firstOrNull { it.text.toString() == "Team" } } }.performClick()
            click(root, waitFor(root) { clickable(root, "Save")?.takeIf { SemanticsProperties.Disabled !in it.config } })

            // The stored row is polled until its vault key equals the team vault's.
            waitFor(root) { RepositoryProvider.getInstance().pfRulesDBAdapter.getItemByLocalId(ruleId).takeIf { it.vaultKeyId == VaultKeyId.team() } }
        } finally {
            controller.pause().stop().destroy()
            // All vaults are cleared and the snapshot taken at the start is inserted again, even
            // when the test fails.
            runBlocking { VaultRepository.getInstance().deleteAllVaults(); vaultsBefore.forEach { VaultRepository.getInstance().insertVault(it) } }
        }
    }

    /** An SSH host: the host picker lists only hosts an SSH rule can run through. */
    private fun addSshHost(title: String, address: String): Long {
        val repositories = RepositoryProvider.getInstance()
        // A fresh SSH config row is added, and its id links the host to it.
        val sshId = repositories.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        return repositories.hostDBAdapter.add(HostDBModel(title, address).apply { sshConfigId = sshId })
    }

    private fun openRulesScreen(activity: MainActivity, root: View) {
        // The route to the rules screen is Connections, then Vaults, then a back press, and then
        // the Port Forwarding tile.
        click(root, waitFor(root) { clickable(root, "Connections") })
        click(root, waitFor(root) { clickable(root, "Vaults") })
        activity.onBackPressedDispatcher.onBackPressed()
        click(root, waitFor(root) { clickable(root, "Port Forwarding") })
    }

    /** Opens the rules screen from the start and its wizard's first step; gives the step's Continue. */
    private fun openTypeSelector(activity: MainActivity, root: View): View {
        openRulesScreen(activity, root)
        // The rules screen's add button sends this action.
        waitFor(root) { PortForwardingScreenViewModel.current }.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.AddNewRule)
        // The button is returned only once it has a click listener, that is when the step can
        // respond to it.
        return waitFor(root) { root.findViewById<View>(R.id.continue_button)?.takeIf { it.hasOnClickListeners() } }
    }

    /**
     * Returns the first fragment of type T anywhere in the tree, or null when none is present.
     */
    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = all(manager).filterIsInstance<T>().firstOrNull()

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    // Robolectric draws no frames: a route pushed inside the list-detail pane is measured only
    // once its view's layout is requested.

    private fun <T> waitFor(root: View, find: () -> T?): T {
        // Up to 300 rounds, each settling the views and then trying the lookup; the first non-null
        // result returns at once.
        repeat(300) {
            settle(root)
            find()?.let { return it }
        }
        // The failure message lists every semantics text and TextView text on screen, showing
        // where the flow stopped.
        throw AssertionError("not shown in time: " + nodes(root).flatMap { texts(it) } + " " + textViews(root).map { it.text })
    }

    /** The innermost clickable node around the text [label]. */
    private fun clickable(root: View, label: String): SemanticsNode? {
        // Example: the text sits in a 100×40 button inside a 1000×200 card, and both are
        // clickable; the button's area of 4000 is smallest, so it is the one chosen.
        val text = nodes(root).firstOrNull { label in texts(it) } ?: return null
        return if (SemanticsActions.OnClick in text.config) text
        else nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }

    /**
     * Content descriptions are included so icon-only controls can also be matched by label.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
