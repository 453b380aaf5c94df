package account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import shared.await
import shared.awaitGone
import shared.awaitUntil
import shared.click
import shared.type

/**
 * I3 from the start: a new account's sign-up goes on to the trial offer (the desktop-app step),
 * which mails the desktop app's link; "I'll do it myself" asks the store for the Pro trials, and
 * with the store selling nothing the welcome flow ends as a skipped trial offer.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTrialOfferTest {

    private val server = CloudServer().start()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun signUpReachesTheTrialOfferAndDoingItMyselfSkipsTheUnsoldTrial() {
        ShadowChoreographer.setPaused(true)
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        TermiusPremiumFeaturesListActivity.Companion.startWithFeature(main, 101)
        val list = Robolectric.buildActivity(TermiusPremiumFeaturesListActivity::class.java, shadowOf(main).nextStartedActivity).also { started += it }.setup().get()
        list.findViewById<View>(R.id.create_account_button)!!.performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(list).nextStartedActivity).also { started += it }.setup().get()

        click(login, "Continue with email")
        type(login, "Email", "bea@example.com")
        click(login, "Continue")
        awaitGone(login, "Email")
        type(login, "Code", server.sentEmailCode("bea@example.com")!!)
        click(login, "Continue")
        awaitGone(login, "Code")
        type(login, "Password", "bea's long pass 42")
        click(login, "Continue")
        awaitGone(login, "Password")
        click(login, "I saved my password")

        // The account is open and signed in; the trial offer's desktop step shows.
        await(login, "Get the desktop app")
        assertEquals("bea@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        click(login, "Email me the download link")
        await(login, "The link is in your inbox")
        assertEquals(1, server.desktopPromoEmails("bea@example.com"))

        click(login, "I'll do it myself")
        awaitUntil("the welcome flow ended") { login.isFinishing }
        assertEquals(WelcomeFlowViewModel.RESULT_TRIAL_OFFER_SKIPPED, shadowOf(login).resultCode)
        assertTrue(TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean("welcome_flow_step_desktop_promo_started", true).not())
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        awaitUntil("the sign-in's sync ended") { !settings.getBoolean("sync_in_progress", false) }
    }
}
