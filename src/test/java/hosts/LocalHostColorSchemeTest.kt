/*
 * Opens the add sheet in MainActivity, picks "New Local Terminal" and goes from the local host
 * editor's colour scheme row to the scheme screen. There it picks the default scheme and saves,
 * then checks the editor row's text and the colour scheme in the local config stored for the new
 * host. Host ids present beforehand are recorded, so the saved host is told apart from any others.
 * The controller field is filled right after building, so the @After hook destroys the activity
 * even if a later step times out.
 */
package hosts

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.clickSheet
import shared.settleSheet
import shared.texts
import shared.waitForSheet
import shared.windowNodes

/** The local host editor's colour scheme row opens the colour scheme screen; the scheme picked
 * there is stored with the local host. */
@RunWith(RobolectricTestRunner::class)
class LocalHostColorSchemeTest {

    @Test
    fun schemePickedForALocalHostIsStored() {
        val repositories = RepositoryProvider.getInstance()
        // Snapshot of existing host ids; the new host is later taken as the first one not in this
        // set.
        val before = repositories.getHostsDBAdapter().itemListWhichNotDeleted.map { it.idInDatabase }.toSet()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Assigned straight after setup so destroyActivity runs even on a failed wait or
        // assertion.
        this.controller = controller
        val root = controller.get().window.decorView
        val addLabel = controller.get().getString(R.string.add_entity_fab_description)
        // The add button is a Compose node matched by a content description that contains the
        // string resource's text, not by visible text.
        clickSheet(waitForSheet { windowNodes().firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        // Requiring an OnClick action as well as the label keeps a plain text node from being
        // picked instead of the clickable item.
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("New Local Terminal") && SemanticsActions.OnClick in it.config } })

        waitForSheet<TextView> { root.findViewById(R.id.local_host_editor_color_scheme) }.performClick()
        waitForSheet<View> { root.findViewById(R.id.button_default_scheme) }.performClick()
        // Settles before the lookup below, which uses first() without waiting and throws if the
        // Save node is not yet present.
        settleSheet()
        clickSheet(windowNodes().first { "Save" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config })
        // Waits until the editor row shows the picked scheme before the host itself is saved.
        waitForSheet { root.findViewById<TextView>(R.id.local_host_editor_color_scheme)?.takeIf { it.text.toString() == "Color scheme: Default" } }

        clickSheet(topRightButton(root))
        // Polls until the save reaches the database; a host whose id was not in the snapshot
        // counts as the new one.
        val stored = waitForSheet { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.idInDatabase !in before } }
        // The !! fails the test if the stored host has no local config id.
        assertEquals("Default", repositories.getLocalConfigDBAdapter().getItemByLocalId(stored.localConfigId!!)?.colorScheme)
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroyActivity() {
        controller?.pause()?.stop()?.destroy()
    }
}
