/*
 * Shows a number setting's dialog over a running MainActivity and feeds it entries through the OK
 * button. Each rejected entry must leave its message in the TextInputLayout and never reach the
 * listener. The value 120 alone is passed on, as a string, and closes the dialog. The dialog's
 * last three arguments appear as the 10 to 300 range in the message and as the field's starting
 * 60.
 */
package settings

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import app.settings.EditTextPreferenceDialog
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A bounded number setting's dialog keeps an empty, malformed or out-of-range entry with its message, and hands on one in range. */
@RunWith(RobolectricTestRunner::class)
class EditTextPreferenceDialogTest {
    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun onlyANumberInRangeIsHandedOn() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main!!.get()
        val preference = Preference(activity).apply { key = "keep_alive_interval"; title = "Keep alive" }
        var accepted: Any? = null
        EditTextPreferenceDialog(activity, preference, R.string.ok, 10, 300, 60).apply {
            // The listener records the handed-on value and returns true.
            setOnValueChangedListener { _, value -> accepted = value; true }
            show()
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val field = dialog.findViewById<EditText>(R.id.editTextPreference)!!
        val layout = dialog.findViewById<TextInputLayout>(R.id.edit_text_preference_layout)!!
        assertEquals("60", field.text.toString())

        // Each entry is typed, confirmed with OK, and the main looper is idled so the dialog's
        // checks have run before the asserts.
        fun enter(text: String) {
            field.setText(text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        enter("")
        assertEquals(activity.getString(R.string.settings_empty_field_validation), layout.error)
        enter("1x")
        assertEquals(activity.getString(R.string.error_incorrect_format), layout.error)
        enter("301")
        // 301 is one above the upper bound 300, so the range message is shown.
        assertEquals("Enter a number from 10 to 300", layout.error)
        // None of the three rejected entries reached the listener.
        assertNull(accepted)
        enter("120")
        // The accepted value arrives as the text "120", not as a number.
        assertEquals("120", accepted)
        assertTrue(!dialog.isShowing)
    }
}
