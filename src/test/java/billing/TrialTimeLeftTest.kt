/*
 * Opens EndOfTrialActivity through its own start helper and builds it from the intent that start
 * recorded. One case stores a trial plan with an end about 3 days ahead and waits for the title to
 * say 3 days left. The other checks the price and saving texts when the store gives no prices.
 * Storage is reset before each case and the API key is cleared after.
 */
package billing

import android.content.Context
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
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

/** The plans screen opened during a Pro trial says how many days the trial has left; it shows the Pro prices and saving (PriceTextUpdater). */
@RunWith(RobolectricTestRunner::class)
class TrialTimeLeftTest {
    /**
     * This is a getter, so each use fetches the current Robolectric application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Stays null if a case fails before building the activity, which is why close() calls it
     * null-safely.
     */
    private var controller: ActivityController<EndOfTrialActivity>? = null

    @Before
    fun freshStorage() {
        // Clears the static TermiusStorage instance by reflection, so getInstance() builds fresh
        // storage for each case.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        TermiusStorage.getInstance().setApiKey(null)
    }

    @Test
    fun aProTrialsPlansScreenSaysItsDaysLeft() {
        val storage = TermiusStorage.getInstance()
        storage.setApiKey(ApiKey(username = "ann@example.com", token = "t"))
        storage.setPlanType("trial")
        // The end is 3 days and 1 hour ahead. The extra hour keeps the count at 3 even after a few
        // milliseconds have passed.
        val until = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3) + TimeUnit.HOURS.toMillis(1))
        // Formats the end in UTC with no zone suffix, the form the stored valid-until value is
        // written in here.
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        storage.insensitiveKeyValueRepository.edit().putString("personal_subscription_valid_until", iso.format(until)).commit()

        EndOfTrialActivity.start(context, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, Avo.ChoosePlanSource.TRIAL_EXPIRED)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        controller = Robolectric.buildActivity(EndOfTrialActivity::class.java, intent).setup()
        val title = controller!!.get().findViewById<TextView>(R.id.title)!!
        val expected = context.getString(R.string.you_have_n_days_left_on_your_free_trial, 3)
        // awaitMain keeps the main thread running until the title matches, because the days text
        // is set after setup returns.
        assertTrue(title.text.toString(), awaitMain { title.text.toString() == expected })
    }

    @Test
    fun plansScreenShowsTheProPricesAndSaving() {
        EndOfTrialActivity.start(context, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, Avo.ChoosePlanSource.TRIAL_EXPIRED)
        controller = Robolectric.buildActivity(EndOfTrialActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val screen = controller!!.get()
        val discount = screen.findViewById<TextView>(R.id.discount_view)!!
        // The discount text is filled in asynchronously, so its first non-empty value marks the
        // point where all three price texts are in place.
        assertTrue(discount.text.toString(), awaitMain { discount.text.isNotEmpty() })

        // With no store prices the plans keep their list prices: $99.99 a year against $9.99 a month.
        assertEquals("$99.99 / year", screen.findViewById<TextView>(R.id.yearly_price_view)!!.text.toString())
        assertEquals("$9.99 / month", screen.findViewById<TextView>(R.id.monthly_price_view)!!.text.toString())
        // The yearly plan is compared with twelve monthly payments: 12 × 9.99 = 119.88, and 99.99
        // / 119.88 ≈ 0.834. That is a 16.6% saving, shown rounded as 17%.
        assertEquals("Save 17%", discount.text.toString())
    }
}
