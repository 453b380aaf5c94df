/*
 * Signs in to a local cloud server and opens the plans activity in its promo flow. It then sends
 * the activity's navigation straight to the purchase-processing screen with a purchase record
 * built in the test. The test polls until navigation lands on the oops screen and checks that the
 * stored account is not premium. The server is created with each test instance and stopped after
 * each test, with the API key cleared.
 */
package billing

import androidx.navigation.fragment.NavHostFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreenArgs
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** A purchase the cloud does not acknowledge leaves the account unpaid and shows the oops screen. */
@RunWith(RobolectricTestRunner::class)
class ProcessingPurchaseTest {

    private val server = CloudServer().start()

    @After
    fun stop() {
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun unacknowledgedPurchaseEndsOnTheOopsScreenUnpaid() {
        // The storage singleton is reset before the account is created and the base URL is
        // written, so the test starts from fresh storage.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        server.createAccount("dan@example.com", "dan's pass")
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        signIn(server, "dan@example.com", "dan's pass")
        val context = RuntimeEnvironment.getApplication()
        // Started from the application context; Robolectric records the intent on the
        // application's shadow, which the next line reads.
        EndOfTrialActivity.start(context, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, Avo.ChoosePlanSource.TRY_PREMIUM_SCREEN)
        val plans = Robolectric.buildActivity(EndOfTrialActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        try {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The plans activity hosts its screens in the end_of_trial_container fragment, and
            // that fragment's controller is used to move between them.
            val nav = (plans.get().supportFragmentManager.findFragmentById(R.id.end_of_trial_container) as NavHostFragment).navController
            // The store stand-in sells nothing, so the purchase that leads here is taken directly.
            val purchase = AcknowledgeSubscriptionInfo("android", "pro_monthly", "token-1", context.packageName)
            // Navigating by the action id with the generated args bundle hands the purchase to the
            // processing screen as its argument.
            nav.navigate(R.id.action_endOfTrialScreen_to_processingPurchaseScreen, ProcessingPurchaseScreenArgs(purchase).toBundle())
            val end = System.currentTimeMillis() + 15_000
            while (nav.currentDestination?.id != R.id.endOfTrialOopsScreen) {
                // The failure message names the destination the flow is stuck on.
                check(System.currentTimeMillis() < end) { "timed out on ${nav.currentDestination}" }
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
            assertFalse(TermiusStorage.getInstance().isPremium())
        } finally {
            // The finally block destroys the activity even when the wait times out or the
            // assertion fails.
            plans.pause().stop().destroy()
        }
    }
}
