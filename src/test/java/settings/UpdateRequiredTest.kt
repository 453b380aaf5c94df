/*
 * Opens the update-required activity with a clear-top intent on fresh storage. It checks the
 * title, that back does not finish the screen, and that the update button starts a view intent to
 * the store page of the app's own package.
 */
package settings

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.UpdateInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The update-required screen that an outdated-app sync answer opens. */
@RunWith(RobolectricTestRunner::class)
class UpdateRequiredTest {

    @Test
    fun updateScreenCannotBeLeftAndLeadsToTheStore() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        // As SyncResultHandler opens it for an outdated app.
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateInfoActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activity = Robolectric.buildActivity(UpdateInfoActivity::class.java, intent).setup().get()
        // Running pending main-looper tasks completes startup before the title is read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.update_the_app_title), activity.findViewById<TextView>(R.id.update_title)!!.text)

        activity.onBackPressed()
        // The screen stays open after back, so back cannot be used to leave it.
        assertFalse(activity.isFinishing)

        activity.findViewById<TextView>(R.id.update_button)!!.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the activity's package name, so it matches whatever
        // application id the test runs under.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }
}
