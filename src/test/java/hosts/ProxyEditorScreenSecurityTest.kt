/*
 * Turns on the screen security setting, opens MainActivity, creates a host, and opens the proxy
 * editor from the host editor's proxy row. FLAG_SECURE must be absent in the host editor, present
 * while the proxy editor shows, and absent again after back returns to the host editor. The @After
 * hook destroys the activity and removes the stored setting, so the setting does not outlive the
 * test.
 */
package hosts

import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.waitFor

/** With screen security on, the proxy editor (its password field), opened from the host editor's proxy row,
 * keeps its window out of screenshots while open. */
@RunWith(RobolectricTestRunner::class)
class ProxyEditorScreenSecurityTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        // commit writes the removal synchronously, before the next test begins.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().remove(TermiusStorage.SCREEN_SECURITY_KEY).commit()
    }

    @Test
    fun theEditorSetsTheSecureFlagWhileOpen() {
        // Set before the activity is built, so the screens read the setting when they open.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putBoolean(TermiusStorage.SCREEN_SECURITY_KEY, true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val root = activity.window.decorView
        createHost(root, "10.0.0.12")
        // Masking with FLAG_SECURE isolates that one bit, so other window flags do not matter and
        // 0 means it is off.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        waitFor<TextView>(root) { root.findViewById(R.id.host_editor_proxy) }.performClick()
        // The address field being present marks the proxy editor as open.
        waitFor(root) { root.findViewById<EditText>(R.id.address_edit_text) }
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        // Back leaves the proxy editor for the host editor; the flag goes with it.
        activity.onBackPressedDispatcher.onBackPressed()
        // Needs both conditions, proxy editor gone and host editor row back, so the flag is not
        // checked in the middle of the transition.
        waitFor(root) { root.takeIf { it.findViewById<EditText>(R.id.address_edit_text) == null && it.findViewById<TextView>(R.id.host_editor_proxy) != null } }
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }
}
