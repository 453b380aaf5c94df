package account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.ServiceLocator
import app.launch.LoginLauncher
import app.team.sync.IndividualTrialRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shared.signIn

/** I7: a trial account turns two-factor auth on from the account screen's switch with an authenticator app. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSetupTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        val syncEnd = System.currentTimeMillis() + 30_000
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        server.stop()
    }

    private fun settle() = repeat(120) { Thread.sleep(25); ShadowLooper.idleMainLooper() }

    private fun login(code: String?) = signIn(server, "ann@example.com", "correct horse", code)

    @Test
    fun trialAccountEnablesTwoFactorWithAnAuthenticatorApp() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        login(null)
        runBlocking { IndividualTrialRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO).fetchIndividualTrial() }
        storage.setPlanType("Trial")

        // The account screen, opened as MainActivity does once sign-in ends.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.create()
        val launcher = LoginLauncher(controller.get())
        val main = controller.start().resume().get()
        launcher.launchLogin()
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).nextStartedActivity
        shadowOf(main).receiveResult(request.intent, 1, null)
        val account = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, shadowOf(main).nextStartedActivity)
            .also { started += it }.setup().get()
        settle()
        account.window.decorView.requireViewById<View>(R.id.two_factor_item).performClick()
        settle()

        val setup = Robolectric.buildActivity(RequireTwoFactorAuthActivity::class.java, shadowOf(account).nextStartedActivityForResult.intent)
            .also { started += it }.setup().get()
        settle()
        val root = setup.window.decorView
        root.findViewWithTag<View>(0L).performClick()
        settle()
        val secret = root.requireViewById<TextView>(R.id.two_factor_totp_secret).text.toString()
        root.requireViewById<EditText>(R.id.two_factor_code_input).setText(server.totp(secret))
        root.requireViewById<EditText>(R.id.two_factor_password_input).setText("correct horse")
        root.requireViewById<View>(R.id.two_factor_enable_button).performClick()
        settle()

        assertTrue(setup.isFinishing)
        assertTrue(storage.insensitiveKeyValueRepository.getBoolean("settingsTwoFactorEnabled", false))
        // The cloud now wants the authenticator's code to sign in.
        storage.setApiKey(null)
        assertEquals(Result.LoginOTPError(), login(null))
    }
}
