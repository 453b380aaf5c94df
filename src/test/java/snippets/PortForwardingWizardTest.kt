package snippets

import app.portforwarding.PortForwardingGridFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.click
import shared.clickable
import shared.fragmentOf
import shared.openVaultsTile
import shared.waitFor

/** From the start, the rules screen's add button opens the rule wizard's first step (the type selector) in the detail pane. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingWizardTest {

    @Test
    fun addButtonOpensTypeSelector() = openVaultsTile("Port Forwarding") { activity ->
        val root = activity.window.decorView
        waitFor(root) { fragmentOf<PortForwardingGridFragment>(activity)?.view }
        click(root, waitFor(root) { clickable(activity.getString(R.string.add_entity_fab_description), root) })
        waitFor(root) { fragmentOf<PortForwardingTypeSelector>(activity)?.view?.findViewById<android.view.View>(R.id.type_tab_layout) }
    }
}
