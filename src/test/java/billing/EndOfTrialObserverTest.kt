package billing

import android.content.Context
import android.os.Looper
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With the app in front, an ended trial that no store purchase covers opens the plans screen. */
@RunWith(RobolectricTestRunner::class)
class EndOfTrialObserverTest {

    @Test
    fun endedTrialOpensThePlansOverTheHomeScreen() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("insensitive_settings", Context.MODE_PRIVATE).edit()
            .putString("expired_screen_type", "ExpiredProTrial").commit()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(home).nextStartedActivity
        // The activity's observer would otherwise go on watching for the next started activity in later tests.
        controller.pause().stop().destroy()
        assertEquals(EndOfTrialActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.EndOfTrialFlow, started.getParcelableExtra(EndOfTrialActivity.EXTRA_FLOW))
    }
}
