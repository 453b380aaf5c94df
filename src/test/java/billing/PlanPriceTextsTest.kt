package billing

import android.content.Context
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.awaitMain

/** K1: the plans screen shows the Pro plan's yearly and monthly prices and the yearly saving (PriceTextUpdater). */
@RunWith(RobolectricTestRunner::class)
class PlanPriceTextsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<EndOfTrialActivity>? = null

    @Before
    fun freshStorage() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun plansScreenShowsTheProPricesAndSaving() {
        EndOfTrialActivity.start(context, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, Avo.ChoosePlanSource.TRIAL_EXPIRED)
        controller = Robolectric.buildActivity(EndOfTrialActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val screen = controller!!.get()
        val discount = screen.findViewById<TextView>(R.id.discount_view)!!
        assertTrue(discount.text.toString(), awaitMain { discount.text.isNotEmpty() })

        // With no store prices the plans keep their list prices: $99.99 a year against $9.99 a month.
        assertEquals("$99.99 / year", screen.findViewById<TextView>(R.id.yearly_price_view)!!.text.toString())
        assertEquals("$9.99 / month", screen.findViewById<TextView>(R.id.monthly_price_view)!!.text.toString())
        assertEquals("Save 17%", discount.text.toString())
    }
}
