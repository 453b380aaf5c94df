package hosts

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.click
import shared.nodes
import shared.settle
import shared.waitFor

/** The host editor's colour scheme row opens the colour scheme screen; the scheme picked there
 * (its default scheme button) shows in the editor and is stored with the host. */
@RunWith(RobolectricTestRunner::class)
class ColorSchemePickerTest {

    @Test
    fun schemePickedOnTheSchemeScreenIsStoredWithTheHost() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        val root = controller.get().window.decorView
        createHost(root, "10.0.0.9")
        assertEquals("Color scheme: Not set", waitFor<TextView>(root) { root.findViewById(R.id.host_editor_color_scheme) }.text.toString())

        root.findViewById<TextView>(R.id.host_editor_color_scheme)!!.performClick()
        waitFor<View>(root) { root.findViewById(R.id.button_default_scheme) }.performClick()
        // The screen is settled before its semantic nodes are read, so the Save node searched for
        // next is present.
        settle(root)
        click(root, nodes(root).first { "Save" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config })
        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_color_scheme)?.takeIf { it.text.toString() == "Color scheme: Default" } }

        // Saved, the host's SSH settings carry the scheme.
        click(root, topRightButton(root))
        val hosts = RepositoryProvider.getInstance().getHostsDBAdapter()
        // The host is found by its address among the hosts not marked deleted; waitFor retries
        // until the save has landed.
        val stored = waitFor(root) { hosts.itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.9" } }
        assertEquals("Default", RepositoryProvider.getInstance().getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!)?.colorScheme)
    }

    /**
     * Stays null if the activity was never built, and the teardown's ?. chain then does nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroyActivity() {
        controller?.pause()?.stop()?.destroy()
    }
}
