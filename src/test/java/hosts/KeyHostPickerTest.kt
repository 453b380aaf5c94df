/*
 * Seeds one SSH host, one Telnet host and a generated SSH key, then drives MainActivity under
 * Robolectric to the keychain. From there it opens the key's export sheet and its export-to-host
 * action, and checks that the resulting list shows the SSH host but not the Telnet one. The
 * activity controller lives in a field so the @After hook destroys it even when a step fails.
 * allFragments walks child fragment managers recursively, so the export sheet is found at any
 * nesting depth.
 */
package hosts

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import app.groups.HostManager
import app.keychain.SshKeyExportFragment
import app.keygen.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.boundRow
import shared.click
import shared.clickable
import shared.textViews
import shared.waitFor

/** The host picker a key is exported to (built by HostsListBuilder) lists the SSH hosts only. */
@RunWith(RobolectricTestRunner::class)
class KeyHostPickerTest {
    /**
     * Set only once the activity is built; it stays null if building throws, which the safe calls
     * in tearDown allow.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Runs the lifecycle down in order (pause, stop, destroy) and does nothing when no
        // activity was built.
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun exportPickerListsSshHostsOnly() {
        // Each call stores the host through HostManager with an empty ChainingHost and an empty
        // list, recorded as a hosts-screen, address-input creation.
        fun add(host: Host) = HostManager(null).addHost(host, ChainingHost(), emptyList(),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        // "web" runs over SSH on port 22 and must appear in the picker; "router" on the next line
        // uses Telnet port 23 and must not.
        add(Host("10.0.0.5", "web", SshProperties(22)))
        add(Host("10.0.0.6", "router", TelnetProperties(port = 23)))
        // The !! fails the test with a NullPointerException if key generation returns null.
        val key = SshKeyGenerator().generateSshKey()!!
        // The label "laptop" is the text the keychain row is found by further down.
        RepositoryProvider.getInstance().sshKeyDBAdapter.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main!!.get()
        val root = activity.window.decorView
        click(root, waitFor(root) { clickable("Connections") })
        click(root, waitFor(root) { clickable("Vaults") })
        // The back press leaves Vaults before Keychain is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        click(root, waitFor(root) { clickable("Keychain") })

        // Finds the visible TextView reading "laptop" and clicks the row it is bound to rather
        // than the label itself; waitFor retries until that row exists.
        waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
        val sheet = waitFor(root) { allFragments(activity.supportFragmentManager).filterIsInstance<SshKeyExportFragment>().firstOrNull() }
        waitFor(root) { sheet.view?.findViewById<View>(R.id.export_to_host_action) }.performClick()

        // Waiting for "web" first proves the picker has filled, so the absence check below cannot
        // pass merely because the list is still empty.
        waitFor(root) { clickable("web") }
        assertNull(clickable("router"))
    }

    /**
     * Depth-first: each fragment comes before everything under its childFragmentManager, so a
     * fragment A hosting a sheet S yields [A, S].
     */
    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
}
