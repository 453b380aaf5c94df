/*
 * Both tests start MainActivity, fill the first Compose text field with an address, tap "Create
 * host", and land in the host editor's view-based settings. One test turns Mosh on, sets a Mosh
 * server command and a username, and checks the stored SSH config and the identity linked to it
 * through the config-identity table. The other opens the Telnet section, sets port 2323 and checks
 * the stored Telnet config. The save button is taken as the topmost clickable node, and the
 * rightmost one among nodes at the same top.
 */
package hosts

import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.click
import shared.nodes
import shared.settle
import shared.texts
import shared.waitFor

/**
 * The host editor's SSH settings (config.editor.SshConfigEditorFragment and its presenter): a new
 * host gets Mosh turned on, a Mosh server command and a username typed in the credentials editor;
 * saved, the host's SSH config and identity hold them. Its Telnet settings
 * (config.editor.TelnetConfigEditorFragment) are stored once their section is turned on.
 */
@RunWith(RobolectricTestRunner::class)
class SshConfigEditorTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun sshSettingsChangedInTheEditorAreStoredWithTheHost() {
        // The controller is stored before setup, so the @After hook can destroy it even if a later
        // step fails.
        val root = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get().window.decorView
        // The first node that accepts SetText is taken as the address field.
        val addressField = waitFor(root) { nodes(root).firstOrNull { SemanticsActions.SetText in it.config } }
        // Types the address by invoking the SetText semantics action directly.
        addressField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("10.0.0.8"))
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Create host") && SemanticsActions.OnClick in it.config } })

        // A new host's SSH settings are open.
        waitFor(root) { root.findViewById<Switch>(R.id.ssh_switch)?.takeIf { it.isChecked } }
        // A single click must turn Mosh on, since isUseMosh is expected true after saving.
        root.findViewById<Switch>(R.id.mosh_switch)!!.performClick()
        root.findViewById<EditText>(R.id.mosh_server_command)!!.setText("mosh-server new")
        val settings = root.findViewById<android.view.View>(R.id.ssh_settings_layout)!!
        // The username field is looked up inside the SSH settings layout, so the SSH section's
        // field is the one filled.
        settings.findViewById<EditText>(R.id.identity_editor_username)!!.setText("deploy")
        settle(root)

        // Smallest top wins, with larger right breaking ties: between nodes at (top 10, right 300)
        // and (top 10, right 1000) the second is chosen, and a node at top 5 would beat both.
        click(root, nodes(root).filter { SemanticsActions.OnClick in it.config }
            .minWith(compareBy<SemanticsNode> { it.boundsInRoot.top }.thenByDescending { it.boundsInRoot.right }))
        val repositories = RepositoryProvider.getInstance()
        val stored = waitFor(root) { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.8" } }
        val config = repositories.getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!)!!
        // Compared with == true because isUseMosh is checked against true rather than read as a
        // plain boolean.
        assertTrue(config.isUseMosh == true)
        assertEquals("mosh-server new", config.moshServerCommand)
        // The config's identity is written after the host's row.
        val identityId = waitFor(root) { repositories.getSshConfigIdentityDBAdapter().findItemBySshConfigId(config.idInDatabase) }.identityId
        assertEquals("deploy", repositories.getIdentityDBAdapter().getItemByLocalId(identityId)!!.username)
    }

    @Test
    fun telnetSettingsTurnedOnAreStoredWithTheHost() {
        val root = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get().window.decorView
        val addressField = waitFor(root) { nodes(root).firstOrNull { SemanticsActions.SetText in it.config } }
        addressField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("10.0.0.9"))
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Create host") && SemanticsActions.OnClick in it.config } })

        // The Telnet port field is filled only after the section's checkbox has been clicked.
        waitFor(root) { root.findViewById<CheckBox>(R.id.telnet_expand_check_box) }.performClick()
        root.findViewById<EditText>(R.id.telnet_port_edit_text)!!.setText("2323")

        click(root, nodes(root).filter { SemanticsActions.OnClick in it.config }
            .minWith(compareBy<SemanticsNode> { it.boundsInRoot.top }.thenByDescending { it.boundsInRoot.right }))
        val repositories = RepositoryProvider.getInstance()
        val stored = waitFor(root) { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.9" } }
        // The typed 2323 must be stored as the Telnet config's port.
        assertEquals(2323, repositories.getTelnetConfigDBAdapter().getItemByLocalId(stored.telnetConfigId!!)!!.port)
    }
}
