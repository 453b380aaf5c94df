/*
 * Tests the expired Enterprise screen at two levels. The first test drives
 * ExpiredEnterpriseBasicPresenter against a view that records its callbacks in calls, then
 * compares the events captured by AnalyticsDestination. The second starts a CloudServer with an
 * account whose team is expired, points the API base URL at it, signs in and lets MainActivity
 * route to EndOfTrialActivity. It then walks the view tree with texts and buttons to find the
 * title and the single button. Nested try/finally blocks tear down the activity, sign out and stop
 * the server even when an assertion fails.
 */
package billing

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.ExpiredEnterpriseBasicView
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.presenters.ExpiredEnterpriseBasicPresenter
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.utils.analytics.AnalyticsDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** The expired Enterprise screen is set up, tracked, and continues when asked. */
@RunWith(RobolectricTestRunner::class)
class ExpiredEnterpriseTest {

    /**
     * JUnit creates a new test instance for each test, so this list starts empty in each one.
     */
    private val calls = mutableListOf<String>()

    /**
     * Each callback appends its name, and openUrl adds its argument too, so the exact order and
     * count of calls can be compared.
     */
    private val view = object : ExpiredEnterpriseBasicView {
        override fun initView() { calls += "initView" }
        override fun closeScreen() { calls += "closeScreen" }
        override fun continueFlow() { calls += "continueFlow" }
        override fun openUrl(url: String) { calls += "openUrl $url" }
    }

    @Test
    fun continueIsDeliveredAndTrackedAfterTheScreenIsShown() {
        val presenter = ExpiredEnterpriseBasicPresenter()
        presenter.attachView(view)
        // The idle after attaching lets initView and the shown event run before the click. The
        // expected list holds only two calls, so closeScreen and openUrl must not be called.
        ShadowLooper.idleMainLooper()
        presenter.onContinueClicked()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("initView", "continueFlow"), calls)
        // Only the last two captured events are compared, so anything recorded earlier in the list
        // does not matter.
        assertEquals(
            listOf("trackExpiredEnterpriseScreenShown", "trackExpiredEnterpriseContinueClicked"),
            AnalyticsDestination.sent.map { it.first }.takeLast(2),
        )
    }

    /** From the start: the cloud says the Enterprise plan expired; its screen shows, and Continue leaves it. */
    @Test
    fun expiredEnterprisePlanShowsItsScreenWhichContinues() {
        val server = CloudServer().start()
        try {
            // The singleton is reset before the base URL is written, so the URL lands in the
            // instance that sign-in and MainActivity then use.
            TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
            server.createAccount("eve@example.com", "eve's pass")
            server.expireTeam("eve@example.com", "ExpiredEnterprise")
            TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
                .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
            signIn(server, "eve@example.com", "eve's pass")

            val home = Robolectric.buildActivity(MainActivity::class.java).setup()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Home is destroyed right after its started intent is taken and before any assertion,
            // so it stops observing even if a check fails.
            val started = shadowOf(home.get()).nextStartedActivity
            home.pause().stop().destroy()
            @Suppress("DEPRECATION")
            assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredEnterpriseFlow, started.getParcelableExtra(EndOfTrialActivity.EXTRA_FLOW))

            val expired = Robolectric.buildActivity(EndOfTrialActivity::class.java, started).setup()
            try {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                val content = expired.get().window.decorView
                assertTrue(texts(content).contains(RuntimeEnvironment.getApplication().getString(R.string.expired_enterprise_title)))
                // single() also asserts that the screen has exactly one Button, and throws
                // otherwise.
                buttons(content).single().performClick()
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                assertTrue(expired.get().isFinishing)
                // The last captured event must be the continue click.
                assertEquals("trackExpiredEnterpriseContinueClicked", AnalyticsDestination.sent.last().first)
            } finally {
                expired.pause().stop().destroy()
            }
        } finally {
            // Runs in every case, so later tests inherit neither the signed-in account nor a
            // running server.
            TermiusStorage.getInstance().setApiKey(null)
            server.stop()
        }
    }

    /**
     * Depth-first collection of every TextView's text. A Button is a TextView, so button labels
     * are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first list of Buttons. A Button is returned as is, since it is not a ViewGroup and has
     * no children to search.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
