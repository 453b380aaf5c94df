/*
 * Renders the same small composable through PopUpWhenTabletSimple on a phone-sized and on a
 * tablet-sized configuration, and checks whether a dialog was created. showPopUp builds
 * MainActivity, swaps its content for the pop-up and idles the main looper. The tests then look
 * only at ShadowDialog's latest dialog.
 */
package shell

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.components.PopUpWhenTabletKt
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Screens shown through PopUpWhenTablet: in place on phones, in a dialog on tablets. */
@RunWith(RobolectricTestRunner::class)
class PopUpWhenTabletTest {

    private fun showPopUp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent { popUp() }
        // Idling runs the composition, so any dialog the pop-up creates exists before the
        // assertion.
        ShadowLooper.idleMainLooper()
    }

    @Composable
    private fun popUp() {
        // The text only gives the pop-up some content; neither test reads it.
        val content: @Composable () -> Unit = { Text("inside") }
        // Colours (1, 2) and properties (8) take their defaults.
        @Suppress("UNCHECKED_CAST")
        PopUpWhenTabletKt.PopUpWhenTabletSimple(
            0L, 0L, {}, null, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1 or 2 or 8,
        )
    }

    @Test
    fun phoneShowsTheContentInPlace() {
        showPopUp()
        // Without qualifiers the test runs at Robolectric's default size, narrower than 600dp, so
        // no dialog is expected.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletShowsTheContentInADialog() {
        // The sw600dp qualifier gives a smallest width of 600dp, the tablet case, so a dialog must
        // have been created.
        showPopUp()
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
