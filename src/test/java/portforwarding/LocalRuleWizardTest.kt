package portforwarding

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalIntermediateHost
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.click
import shared.nodes
import shared.roots
import shared.settle
import shared.textViews
import shared.texts

/** F3: from the rules screen, the wizard's local rule steps save a rule, and the list shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class LocalRuleWizardTest {

    @Test
    fun localRuleMadeInTheWizardIsSavedAndListed() {
        val hostId = RepositoryProvider.getInstance().hostDBAdapter.add(HostDBModel("jump box", "10.0.0.9"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            click(root, waitFor(root) { clickable(root, "Connections") })
            click(root, waitFor(root) { clickable(root, "Vaults") })
            activity.onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable(root, "Port Forwarding") })
            // The rules screen's add button sends this action.
            waitFor(root) { PortForwardingScreenViewModel.current }.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.AddNewRule)
            waitFor(root) { root.findViewById<View>(R.id.continue_button)?.takeIf { it.hasOnClickListeners() } }.performClick()

            val ports = waitFor(root) { find<PortForwardingDataForLocalRule>(activity.supportFragmentManager) }
            ports.portField.setText("8022")
            ports.continueButton.performClick()
            // The host picker (F4) is not in the build: its result is left where it leaves it, in
            // the saved state of the host step's back stack entry, the owner of the step's views.
            val hostStep = waitFor(root) { find<PortForwardingLocalIntermediateHost>(activity.supportFragmentManager) }
            val entry = generateSequence(hostStep.requireView()) { it.parent as? View }
                .firstNotNullOf { it.findViewTreeLifecycleOwner() as? NavBackStackEntry }
            entry.savedStateHandle["selected_host_id"] = hostId

            val destination = waitFor(root) { find<PortForwardingLocalDestinationHost>(activity.supportFragmentManager) }
            destination.addressField.setText("db.internal")
            destination.portField.setText("5432")
            destination.continueButton.performClick()
            val label = waitFor(root) { find<PortForwardingLabelForRule>(activity.supportFragmentManager) }
            label.labelField.setText("database")
            label.saveButton.performClick()

            val rule = RepositoryProvider.getInstance().pfRulesDBAdapter.getItemsForBaseAdapter(emptyList<Int>()).single()
            assertEquals(listOf(hostId, "Local Rule", "127.0.0.1", 8022, "db.internal", 5432, "database"),
                listOf(rule.hostId, rule.type, rule.boundAddress, rule.localPort, rule.host, rule.remotePort, rule.label))
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "database" } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = all(manager).filterIsInstance<T>().firstOrNull()

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    // Robolectric draws no frames: a route pushed inside the list-detail pane is measured only
    // once its view's layout is requested.

    private fun <T> waitFor(root: View, find: () -> T?): T {
        repeat(300) {
            settle(root)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    /** The innermost clickable node around the text [label]. */
    private fun clickable(root: View, label: String): SemanticsNode? {
        val text = nodes(root).firstOrNull { label in texts(it) } ?: return null
        return if (SemanticsActions.OnClick in text.config) text
        else nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }
}
