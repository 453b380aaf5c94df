/*
 * Drives the hosts list of a signed-in account to the quick-import promo, and checks that its
 * continue button makes the server send exactly one desktop-link email. The test creates the
 * account, signs in and builds MainActivity. It taps the add button, then the "Quick Import"
 * entry, catches the intent that tap starts and builds NavigationRouterActivity from it. Every
 * activity built is kept in started, so the teardown can close them before it clears the key and
 * stops the server.
 */
package account

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.clickSheet
import shared.signIn
import shared.texts
import shared.waitForSheet
import shared.windowNodes

/** I: the hosts list's "Quick Import" opens the desktop promo, whose continue emails the signed-in account the desktop app's link. */
@RunWith(RobolectricTestRunner::class)
class QuickImportPromoTest {
    /**
     * Each test instance starts its own server when it is constructed.
     */
    private val server = CloudServer().start()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Closes the newest activity first, the reverse of the order they were built in.
        started.asReversed().forEach { it.pause().stop().destroy() }
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun quickImportEmailsTheDesktopLink() {
        server.createAccount("qi@example.com", "qi's long pass 7")
        signIn(server, "qi@example.com", "qi's long pass 7")
        val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        val addLabel = main.getString(R.string.add_entity_fab_description)
        // The add button is matched by its content description, which must contain the label from
        // the string resource.
        clickSheet(waitForSheet { windowNodes().firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        // An OnClick action is required as well, so a plain text node reading "Quick Import" with
        // no click handler is not picked.
        clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("Quick Import") && SemanticsActions.OnClick in it.config } })
        // Robolectric records started intents instead of launching them, so the promo activity is
        // built by hand from this one.
        val flow = waitForSheet { shadowOf(main).nextStartedActivity }
        assertEquals(NavigationRouterActivity.QUICK_IMPORT_FLOW, flow.action)
        val promo = Robolectric.buildActivity(NavigationRouterActivity::class.java, flow).also { started += it }.setup().get()
        promo.findViewById<TextView>(R.id.quick_import_promo_continue)!!.performClick()
        val sent = promo.getString(R.string.quick_import_promo_sent)
        // takeIf gives null for any text other than the sent message, so the wait lasts until that
        // message shows.
        waitForSheet { promo.findViewById<TextView>(R.id.quick_import_promo_message)!!.text.toString().takeIf { it == sent } }
        // Exactly one email, so a duplicate send would also fail the test.
        assertEquals(1, server.desktopPromoEmails("qi@example.com"))
    }
}
