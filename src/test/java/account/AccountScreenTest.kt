/*
 * Robolectric tests of the account screen and the flows it starts, run against a local CloudServer
 * that signIn points the app at before it creates an account and signs in. Tests build each next
 * activity from the intent the previous screen started and record its controller in started. stop
 * then destroys them, waits out any sync still marked in progress, clears the stored API key and
 * stops the server. Progress comes from settle and settleUntil, which let background work finish
 * and post to the main looper.
 */
package account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.team.sync.IndividualTrialRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.loginregistration.ResetPasswordScreen
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import shared.boundRow
import shared.click
import shared.clickable
import shared.signIn
import shared.textViews
import shared.waitFor

/** From the start: the account screen MainActivity opens after sign-in, and the master password flow's "Forgot password?". */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    /**
     * JUnit makes one instance per test method, so accounts and recorded calls on the server do
     * not carry over between tests.
     */
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    /**
     * Every activity controller a test builds, in build order; stop tears them down latest first.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        // Waits up to 30 seconds for the sync_in_progress flag to clear, checking every 25 ms, so
        // a sync still running does not outlast its test; after the deadline teardown goes on
        // regardless.
        val syncEnd = System.currentTimeMillis() + 30_000
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        // Clears the API key held in storage before the server stops.
        storage.setApiKey(null)
        server.stop()
    }

    private fun signIn() {
        // The base URL is stored first, so the sign-in's requests reach this test's server; the
        // account itself is made on the server directly.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
    }

    /**
     * Collects the text of every TextView under view, depth first in child order; Buttons count
     * too, being TextViews, and other views add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first Button under this view whose text equals text exactly; throws
     * NoSuchElementException when none matches.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View =
        views(this, Button::class.java).first { it.text.toString() == text }

    /**
     * 120 rounds of a 25 ms sleep and a main looper drain, about 3 seconds, giving background work
     * time to post its results to the main thread.
     */
    private fun settle() = repeat(120) { Thread.sleep(25); ShadowLooper.idleMainLooper() }

    /** Opens the account screen as MainActivity does once sign-in ends. */
    @Test
    fun signedInAccountScreenShowsTheAccountLocksTwoFactorOnTheFreePlanAndSyncs() {
        signIn()
        val account = openAccountScreen(started).also { settle() }
        val root = account.window.decorView
        // The action bar title shows the signed-in account's email.
        assertEquals("ann@example.com", root.requireViewById<TextView>(R.id.action_bar_title).text.toString())
        assertEquals("Your account", root.requireViewById<TextView>(R.id.subscription_title_label).text.toString())
        assertTrue(root.requireViewById<android.view.View>(R.id.upgrade_button_layout).isShown)

        // The free plan has no two-factor auth: the switch asks for an upgrade instead.
        root.requireViewById<android.view.View>(R.id.two_factor_item).performClick()
        settle()
        // (A session an earlier test left connecting may start its connection prompt meanwhile: it is passed over.)
        val startedNames = generateSequence { shadowOf(account).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(startedNames.toString(), EndOfTrialActivity::class.java.name in startedNames)

        // The action bar's right button starts a sync; once it has run, the subtitle reports the
        // last sync time.
        root.requireViewById<ImageButton>(R.id.action_bar_custom_right_button).performClick()
        settle()
        assertTrue(root.requireViewById<TextView>(R.id.action_bar_subtitle).text.startsWith("Last synced"))

        // The store holds no purchase of this app: restoring finds none.
        root.requireViewById<android.view.View>(R.id.restore_subscription_item).performClick()
        settle()
        assertTrue(texts(root).contains("No subscription found."))
    }

    @Test
    fun twoFactorSwitchOfATrialAccountOpensTheTwoFactorSetup() {
        signIn()
        // The account's trial, as the cloud service grants it; the next profile sync would store the plan.
        runBlocking { IndividualTrialRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO).fetchIndividualTrial() }
        // With the plan stored as Trial, the two-factor switch opens the setup for a result
        // instead of the upgrade screen.
        storage.setPlanType("Trial")
        val account = openAccountScreen(started).also { settle() }
        account.window.decorView.requireViewById<android.view.View>(R.id.two_factor_item).performClick()
        settle()
        // The setup opens with the enable action and starts at the plain two-factor destination.
        val setup = shadowOf(account).nextStartedActivityForResult.intent
        assertEquals(RequireTwoFactorAuthActivity::class.java.name, setup.component?.className)
        assertEquals("actionTwoFactorEnable", setup.action)
        assertEquals("plainTwoFactorAuthDestination", setup.getStringExtra("startDestination"))
    }

    /** Log out on the account screen signs out, wipes this device's hosts and the team flags the sync stored, and tells the cloud. */
    @Test
    fun logOutSignsOutWipesTheDeviceAndTellsTheCloud() {
        // Robolectric has no Android key store, whose entries logging out clears: an empty in-memory one stands in.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1.0", "in-memory key store") {
                // Registers BouncyCastle's key store implementation under the AndroidKeyStore name
                // only when no provider of that name exists, so it is added once per JVM.
                init { put("KeyStore.AndroidKeyStore", "org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi\$Std") }
            })
        }
        server.createAccount("bob@example.com", "battery staple")
        // A second account owns a team; adding the signed-in account to it after sign-in lets the
        // next sync store the membership.
        server.createTeam("bob@example.com", "Ops")
        signIn()
        server.addTeamMember("bob@example.com", "ann@example.com")
        val hosts = RepositoryProvider.getInstance().getHostsDBAdapter()
        // One host in the default vault, which logging out must remove.
        hosts.add(HostDBModel("Bastion", "10.0.0.1").apply { vaultKeyId = VaultKeyId.createDefault() })
        val account = openAccountScreen(started).also { settle() }
        // The main screen's sync stores the account's team.
        settleUntil { storage.isTeamMember() && !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        // Logging out starts the pop-up flow activity for a result; the loop below waits until the
        // started intent targets that activity.
        account.window.decorView.requireViewById<android.view.View>(R.id.logout_button).performClick()
        var flowIntent: Intent? = null
        settleUntil {
            // The elvis keeps the first matching intent once found, because each
            // nextStartedActivityForResult call takes one entry off the queue.
            flowIntent = flowIntent ?: shadowOf(account).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == NavigationPopUpWhenLargeActivity::class.java.name }
            flowIntent != null
        }
        // The flow signs out and finishes with RESULT_OK; the test waits for isFinishing before
        // checking storage and the server.
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, flowIntent).also { started += it }.setup().get()
        settleUntil { flow.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertFalse(storage.isLoggedIn())
        // Exactly one logout call reached the server for the signed-in account.
        assertEquals(1, server.logoutCount("ann@example.com"))
        assertEquals(emptyList<Any>(), hosts.itemListWhichNotDeleted)
        // The next account signed in here is no team member until its own sync says so.
        assertFalse(storage.insensitiveKeyValueRepository.getBoolean(TermiusStorage.TEAM_MEMBER_KEY, false))
    }

    /** The multi-key promotion the snippets' and rules' vault moves hand to the pop-up activity shows, and Got it closes it. */
    @Test
    fun multikeyPromotionShowsAndGotItCloses() {
        val app = RuntimeEnvironment.getApplication()
        val opener = Robolectric.buildActivity(Activity::class.java).also { started += it }.setup().get()
        // No sign-in is needed: a blank Activity starts the pop-up activity at the promotion
        // destination, and the test builds it from that intent.
        NavigationPopUpWhenLargeActivity.start(opener, NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow)
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, shadowOf(opener).nextStartedActivity)
            .also { started += it }.setup().get()
        val shown = texts(flow.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.multikey_promotion_title) in shown)
        // Tapping Got it finishes the activity with RESULT_OK with no looper drain in between.
        flow.window.decorView.findViewWithText(app.getString(R.string.multikey_promotion_got_it)).performClick()
        assertTrue(flow.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
    }

    @Test
    fun forgotPasswordOfTheMasterPasswordFlowMailsTheResetInstructions() {
        signIn()
        // Opens the master password flow directly, with the email as its screen arguments, without
        // the account screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity::class.java)
            .setAction("masterPasswordFlow").putExtras(MasterPasswordEnterEmailScreenArgs("ann@example.com").toBundle())
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity::class.java, intent).also { started += it }.setup().get()
        ShadowLooper.idleMainLooper()
        // The nav host's primary navigation fragment is the current destination; current reads it
        // again after each step because navigation replaces it.
        val host = flow.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
        // Continue moves to the next screen, whose Forgot password button then opens
        // ResetPasswordScreen with the email filled in.
        current().requireView().requireViewById<Button>(R.id.continue_button).performClick()
        ShadowLooper.idleMainLooper()
        current().requireView().requireViewById<android.view.View>(R.id.forgot_password_button).performClick()
        settle()

        val screen = current() as ResetPasswordScreen
        assertEquals("ann@example.com", screen.requireView().requireViewById<TextView>(R.id.reset_password_email).text.toString())
        screen.requireView().requireViewById<Button>(R.id.reset_password_send_button).performClick()
        settle()
        // The server recorded a single password reset, for the signed-in account's email.
        assertEquals(listOf("ann@example.com"), server.passwordResets.map { it.first })
        assertEquals("We sent password reset instructions to your email.",
            screen.requireView().requireViewById<TextView>(R.id.reset_password_message).text.toString())
    }

    /** A sync the user starts with the cloud out of reach shows no new last-sync time. */
    @Test
    fun syncWithTheCloudOutOfReachShowsNoNewLastSyncTime() {
        signIn()
        val account = openAccountScreen(started).also { settle() }
        // Waits for any sync in progress to end before the server stops.
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        val root = account.window.decorView
        // With the server stopped the manual sync fails, so the subtitle must not turn to a
        // last-sync time.
        server.stop()
        root.requireViewById<ImageButton>(R.id.action_bar_custom_right_button).performClick()
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        settle()
        assertFalse(root.requireViewById<TextView>(R.id.action_bar_subtitle).text.startsWith("Last synced"))
    }

    /** From Profile: with the cloud out of reach, the account screen says the verification email could not be sent. */
    @Test
    fun verificationEmailWithTheCloudOutOfReachIsReportedNotSent() {
        signIn()
        // This test reaches the account screen from MainActivity's Profile tab rather than through
        // openAccountScreen.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        val content = main.window.decorView
        click(content, waitFor(content) { clickable("Profile", content) })
        settle()
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        // An account that has not confirmed its email yet (the cloud stand-in's accounts all have).
        storage.setEmailConfirmed(false)
        // The row bound to the Account and security text is clicked; MainActivity then starts the
        // accountFlow intent, picked from the started queue.
        waitFor(content) { textViews(content).firstOrNull { it.text.toString() == "Account and security" }?.let(::boundRow) }.performClick()
        val flow = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == "accountFlow" }
        val account = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, flow).also { started += it }.setup().get()
        settle()
        val verify = account.window.decorView.requireViewById<android.view.View>(R.id.verify_email_item)
        assertTrue(verify.isShown)

        // The server stops only after the verify item shows, so the screen was built normally and
        // only the sending fails.
        server.stop()
        verify.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the failure message appears among the screen's texts.
        settleUntil({ texts(account.window.decorView).toString() }) {
            "The verification email could not be sent." in texts(account.window.decorView)
        }
    }
}
