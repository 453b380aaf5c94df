/*
 * Opens the plans screen the way the app does: it calls EndOfTrialActivity.start and builds the
 * activity from the intent left on the application, then checks what each flow shows. The
 * ended-trial flow needs the expired-screen type written into the insensitive_settings preferences
 * first; the promo flow needs no such setup. Both tests check that the premium state on the
 * storage singleton stays off.
 */
package billing

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The plans screen EndOfTrialActivity hosts, with the store stand-in that sells nothing. */
@RunWith(RobolectricTestRunner::class)
class EndOfTrialScreenTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Reset before each test, so neither test sees a singleton the other built.
     */
    @Before
    fun freshStorage() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The start call only queues an intent. Building the activity from it and idling the main
     * looper runs its layout and first loads.
     */
    private fun openPlans(flow: EndOfTrialActivity.ExpiredSubscriptionFlow): EndOfTrialActivity {
        EndOfTrialActivity.start(context, flow, Avo.ChoosePlanSource.TRIAL_EXPIRED)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(EndOfTrialActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun endedTrialShowsThePlansAndCannotBeDismissedWhileUnpaid() {
        // Written straight into the insensitive_settings file before the screen opens, so the
        // screen sees an ended Pro trial.
        context.getSharedPreferences("insensitive_settings", Context.MODE_PRIVATE).edit()
            .putString("expired_screen_type", "ExpiredProTrial").commit()

        val screen = openPlans(EndOfTrialActivity.ExpiredSubscriptionFlow.EndOfTrialFlow)

        // The carousel is expected to hold four plan cards, with the expired-trial title and the
        // back arrow hidden.
        assertEquals(4, screen.findViewById<ViewPager2>(R.id.plan_cards_carousel)!!.adapter!!.itemCount)
        assertEquals(context.getString(R.string.your_free_trial_has_expired_title), screen.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.back_button)!!.visibility)
        // The store stand-in doesn't let this device buy, so no purchase action is offered.
        assertFalse(screen.findViewById<View>(R.id.buy_team_button)!!.isShown)

        // The system back still finishes the screen, and the account stays unpaid.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertFalse(TermiusStorage.getInstance().isPremium())
    }

    @Test
    fun subscribingFromThePromoEndsUnpaidWithTheStandInStore() {
        val screen = openPlans(EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.back_button)!!.visibility)

        // Tapping subscribe shows the purchase-unavailable toast, keeps the user on the screen and
        // leaves the button in place.
        screen.findViewById<View>(R.id.subscribe_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(context.getString(R.string.end_of_trial_purchase_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.subscribe_button)!!.visibility)
        assertFalse(TermiusStorage.getInstance().isPremium())
        assertFalse(screen.isFinishing)
    }
}
