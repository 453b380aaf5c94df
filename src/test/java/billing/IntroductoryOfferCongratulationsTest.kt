/*
 * Checks the offer flow's entry points from a real main activity. When the offer is marked as
 * needed, showing it starts the flow's host activity. That host's congratulations screen shows the
 * 14-day title and, on continue, finishes with result 101 and clears the needed flag. A second
 * test starts the flow twice in one run and expects one started intent, with the application's
 * shown flag set afterwards. Both tests read the intents the context started through its
 * Robolectric shadow and replay them into new activities.
 */
package billing

import android.app.Activity
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeFinishHandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The introductory offer's congratulations screen, opened through the offer flow's host. */
@RunWith(RobolectricTestRunner::class)
class IntroductoryOfferCongratulationsTest {

    @Before
    fun freshStorage() {
        // The storage singleton outlives Robolectric's per-test application (a PIN set by
        // another test would lock the start).
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    /** The program opens the offer screens from its main activity. */
    private fun mainActivity(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun freeTrialCongratulationsContinueEndsTheOffer() {
        val context = mainActivity()
        val storage = IntroductoryOfferFlowStorage(TermiusStorage.getInstance())
        storage.setIntroductoryOfferNeeded(true)

        // The call reports whether it started anything; true here follows from the needed flag set
        // just above.
        assertTrue(IntroductoryOfferFlowStorage.companion.showIntroductoryOffer(context))
        // nextStartedActivity takes the intent off the shadow's queue, so each intent is read
        // once.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(NavigationPopUpWhenLargeFinishHandlerActivity::class.java.name, intent.component!!.className)

        // The host is built from the very intent the context started, so it gets the same action
        // and extras the offer flow sent.
        val controller = Robolectric.buildActivity(NavigationPopUpWhenLargeFinishHandlerActivity::class.java, intent).setup()
        val activity = controller.get()
        // Lets the host's navigation and the screen's setup run before the title is read.
        ShadowLooper.idleMainLooper()
        assertEquals(
            context.getString(R.string.you_ve_got_full_termius_access_for_n_days, 14),
            activity.findViewById<TextView>(R.id.title_text)!!.text.toString(),
        )

        activity.findViewById<TextView>(R.id.continue_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        // The result code is pinned to this exact value; the shadow records what the activity set
        // before finishing.
        assertEquals(101, shadowOf(activity as Activity).resultCode)
        assertFalse(storage.isIntroductoryOfferNeeded())
    }

    @Test
    fun theOfferFlowOpensOncePerRun() {
        val context = mainActivity()
        // The shown flag lives on the application class and outlives each test, so it is cleared
        // first to let the flow start in this run.
        TermiusApplication.setIntroductoryOfferShown(false)
        IntroductoryOfferFlowStorage.companion.showIntroductoryOfferFlow(context)
        IntroductoryOfferFlowStorage.companion.showIntroductoryOfferFlow(context)
        assertEquals("INTRODUCTORY_OFFER_FLOW", shadowOf(context).nextStartedActivity.action)
        // The queue is empty after the first intent, which shows the second call started nothing.
        assertEquals(null, shadowOf(context).nextStartedActivity)
        assertTrue(TermiusApplication.isIntroductoryOfferShown())
    }
}
