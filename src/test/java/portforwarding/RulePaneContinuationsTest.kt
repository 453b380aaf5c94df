/*
 * Seeds one host and one rule, opens the rules screen, and makes the view model park an edit route
 * for that rule in the discard dialog. Confirming Discard must open the editor for the parked
 * rule. Editing the label and saving must store it and remove the editor fragment. The local
 * clickable picks the innermost clickable node around a label and also matches content
 * descriptions. find walks all nested fragment managers for the editor fragment.
 */
package portforwarding

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import android.widget.EditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.PortForwardingRuleEditorScreen
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shared.click
import shared.nodes
import shared.texts
import shared.waitFor

/**
 * The rules screen's pane continuations. A rule parked in the discard dialog (as the navigate
 * continuation parks it while the open editor has unsaved changes) opens once the discard is
 * confirmed; the editor's save then closes the detail pane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class RulePaneContinuationsTest {

    @Test
    fun confirmedDiscardOpensTheParkedRuleAndSavingClosesTheEditor() {
        val hostId = RepositoryProvider.getInstance().hostDBAdapter.add(HostDBModel("web box", "10.0.0.3"))
        val ruleId = RepositoryProvider.getInstance().pfRulesDBAdapter.add(RuleDBModel(hostId, "Local Rule", "127.0.0.1", 8080, "web", 80, "web"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // The innermost clickable node around the text [label].
        fun clickable(label: String) = nodes(root).firstOrNull { label in texts(it) + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }?.let { text ->
            if (SemanticsActions.OnClick in text.config) text
            else nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
                .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
        }
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            activity.onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Port Forwarding") })
            // The wait requires listed containers, so the seeded rule is loaded before a route is
            // built for it.
            val model = waitFor(root) { PortForwardingScreenViewModel.current?.takeIf { it.filteredContainers.isNotEmpty() } }

            // The route's wizard data copies the seeded rule's values and id, so the editor opens
            // on that rule.
            model.showDiscardChangesDialog(PortForwardingNavGraphRoute.EditRuleRoute(PortForwardingWizardData().apply {
                idOfExistRule = ruleId; portForwardingType = 0; ruleLabel = "web"; localPortNumber = 8080
                bindAddress = "127.0.0.1"; intermediateHostId = hostId; destinationAddress = "web"; destinationPortNumber = 80
                openToEditExistRule = true
                // Initial and target vault are both the rule's stored vault, so the parked edit
                // carries no vault move.
                RepositoryProvider.getInstance().pfRulesDBAdapter.getItemByLocalId(ruleId).vaultKeyId.let { initialVaultKeyId = it; targetVaultKeyId = it }
            }))
            // Discard is taken only as a clickable node inside the dialog's own window, not in the
            // activity's.
            val discard = waitFor(root) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> nodes(d).firstOrNull { "Discard" in texts(it) && SemanticsActions.OnClick in it.config } } }
            click(root, discard)

            val editor = waitFor(root) { find<PortForwardingRuleEditorScreen>(activity.supportFragmentManager)?.view }
            // Typing waits until the field shows the stored label, so binding cannot overwrite it.
            waitFor(root) { editor.findViewById<EditText>(R.id.label_edit_text)?.takeIf { it.text.toString() == "web" } }.setText("intranet")
            click(root, waitFor(root) { clickable("Save")?.takeIf { SemanticsProperties.Disabled !in it.config } })
            // The stored label is polled, so the save may finish after the tap returns.
            waitFor(root) { RepositoryProvider.getInstance().pfRulesDBAdapter.getItemByLocalId(ruleId).takeIf { it.label == "intranet" } }
            // true.takeIf { it } is non-null only when no editor fragment remains, that is once
            // the detail pane has closed.
            waitFor(root) { (find<PortForwardingRuleEditorScreen>(activity.supportFragmentManager) == null).takeIf { it } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = all(manager).filterIsInstance<T>().firstOrNull()

    /**
     * Depth first over each fragment and its child manager's fragments.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
