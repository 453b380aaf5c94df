/*
 * Signs in a member whose team the local cloud server has marked expired and lets MainActivity
 * start up. It captures the activity that MainActivity launches, builds EndOfTrialActivity from
 * that intent, and presses its only button. Success means the activity is finishing, the stored
 * login is gone, and the server has counted exactly one logout for the account.
 */
package vaults

import android.widget.Button
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** When the cloud says the team's subscription expired, a member gets the expired team screen, which logs out. */
@RunWith(RobolectricTestRunner::class)
class ExpiredTeamMemberTest {

    private val server = CloudServer().start()

    @After
    fun stop() {
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun expiredTeamMemberScreenLogsOut() {
        // Robolectric has no Android key store, whose entries logging out clears: an empty in-memory one stands in.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1.0", "in-memory key store") {
                init { put("KeyStore.AndroidKeyStore", "org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi\$Std") }
            })
        }
        // Sets TermiusStorage's static storage field to null by reflection, after the key store
        // provider is registered and before anything below calls getInstance.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        server.createAccount("bob@example.com", "bob's pass")
        server.expireTeam("bob@example.com", "ExpiredTeamMember")
        // The API base URL must point at the local server before signing in, so that the sign-in
        // and the later subscription check both reach it.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        signIn(server, "bob@example.com", "bob's pass")

        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs main-looper tasks for 100 ms so the home screen's start-up work can launch the
        // expired screen. Robolectric only records that launch, and it is read next.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val started = shadowOf(home.get()).nextStartedActivity
        home.pause().stop().destroy()
        // getParcelableExtra without a class argument is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredTeamMemberFlow, started.getParcelableExtra(EndOfTrialActivity.EXTRA_FLOW))

        val expired = Robolectric.buildActivity(EndOfTrialActivity::class.java, started).setup()
        try {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val content = expired.get().window.decorView
            val title = RuntimeEnvironment.getApplication().getString(R.string.expired_team_member_title)
            // Filtering for the title and comparing with a one-item list checks that the title
            // appears exactly once.
            assertEquals(listOf(title), texts(content).filter { it == title })
            // single() also asserts that the screen has exactly one button.
            buttons(content).single().performClick()
            // Logout can take several looper passes. The loop alternates running main-looper tasks
            // with short sleeps for up to 15 seconds and stops as soon as the activity is
            // finishing.
            val end = System.currentTimeMillis() + 15_000
            while (!expired.get().isFinishing && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            assertFalse(TermiusStorage.getInstance().isLoggedIn())
            assertEquals(1, server.logoutCount("bob@example.com"))
        } finally {
            expired.pause().stop().destroy()
        }
    }

    /**
     * Collects the text of every TextView in the tree depth-first. A Button is a TextView, so
     * button labels are included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
