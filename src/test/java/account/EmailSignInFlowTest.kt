package account

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.launch.LoginLauncher
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import shared.await
import shared.awaitGone
import shared.awaitUntil
import shared.click
import shared.frame
import shared.root
import shared.type
import shared.withText

/** From the start: sign in with email and password through the welcome flow's screens (or an enterprise SSO email's page). */
@RunWith(RobolectricTestRunner::class)
class EmailSignInFlowTest {

    /** Activities the test started; destroyed at its end, so that no composition of theirs (a spinner's endless animation) runs on into the next test. */
    private val started = mutableListOf<ActivityController<*>>()

    private fun destroyStarted() = started.asReversed().forEach { it.pause().stop().destroy() }

    @After
    fun signOut() {
        destroyStarted()
        TermiusStorage.getInstance().setApiKey(null)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private lateinit var main: MainActivity
    private lateinit var request: android.content.Intent

    /** MainActivity's sign-in request: the welcome flow's sign-in chooser, against [server]. */
    private fun openSignIn(server: CloudServer): LoginActivity {
        ShadowChoreographer.setPaused(true)
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.create()
        val launcher = LoginLauncher(controller.get())
        main = controller.start().resume().get()
        launcher.launchLogin()
        request = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(LoginActivity::class.java, request).also { started += it }.setup().get()
    }

    /** From MainActivity's sign-in request on to the welcome flow's password step for [email]. */
    private fun openPasswordStep(server: CloudServer, email: String): LoginActivity {
        val login = openSignIn(server)
        click(login, "Continue with email")
        type(login, "Email", email)
        click(login, "Continue")
        await(login, "Enter your password")
        // The email step leaves through an animation: its own "Continue" stays on screen until then.
        awaitGone(login, "Email")
        return login
    }

    private fun awaitFinish(login: Activity) {
        awaitUntil("sign-in finished (shown: ${texts(root(login))})") { login.isFinishing }
    }

    @Test
    fun emailAndPasswordSignInEndsTheFlowAndOpensTheAccount() {
        val server = CloudServer().start()
        server.createAccount("bob@example.com", "bob's pass")
        val login = openPasswordStep(server, "bob@example.com")
        type(login, "Password", "bob's pass")
        click(login, "Continue")

        awaitFinish(login)
        assertEquals("bob@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        shadowOf(main).receiveResult(request, shadowOf(login).resultCode, null)
        assertEquals(FragmentNavigationContainerActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        server.stop()
    }

    /** "Continue with Enterprise SSO" and an email of an SSO domain open that domain's sign-in page. */
    @Test
    fun enterpriseSsoEmailOpensItsSignInPage() {
        val server = CloudServer().start()
        server.addSsoDomain("corp.example")
        val login = openSignIn(server)
        click(login, "Continue with Enterprise SSO")
        type(login, "Email", "ann@corp.example")
        click(login, "Continue")
        var page: android.content.Intent? = null
        awaitUntil("SSO page opened") { shadowOf(login).nextStartedActivityForResult?.intent?.also { page = it } != null }
        assertEquals(EnterpriseSsoWebViewActivity::class.java.name, page!!.component?.className)
        assertEquals("${server.baseUrl}sso/corp.example/authorize", page!!.getStringExtra("auth_url"))
        server.stop()
    }

    /** An account with two-factor auth goes on from the password to the code step. */
    @Test
    fun twoFactorAccountSignsInThroughTheCodeStep() {
        val server = CloudServer().start()
        server.createAccount("kim@example.com", "kim's pass", totpSecret = "JBSWY3DPEHPK3PXP")
        val login = openPasswordStep(server, "kim@example.com")
        type(login, "Password", "kim's pass")
        click(login, "Continue")
        await(login, "Enter 2FA code")
        awaitGone(login, "Password")
        type(login, "Code", server.totp("JBSWY3DPEHPK3PXP"))
        click(login, "Continue")
        awaitFinish(login)
        assertEquals("kim@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        server.stop()
    }

    /** A code typed on the code step is not taken again from the clipboard, copied or on return: it waits for Continue. */
    @Test
    fun typedCodeCopiedToTheClipboardWaitsForContinue() {
        val server = CloudServer().start()
        server.createAccount("kim@example.com", "kim's pass", totpSecret = "JBSWY3DPEHPK3PXP")
        val login = openPasswordStep(server, "kim@example.com")
        type(login, "Password", "kim's pass")
        click(login, "Continue")
        await(login, "Enter 2FA code")
        awaitGone(login, "Password")
        val clipboard = login.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "call me"))
        val code = server.totp("JBSWY3DPEHPK3PXP")
        type(login, "Code", code)
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
        started.last().pause().resume()
        // Past the one-second wait of the check on return.
        repeat(75) { frame(); Thread.sleep(20) }
        assertNull(TermiusStorage.getInstance().getApiKey())
        assertNotNull(root(login).withText("Continue"))
        click(login, "Continue")
        awaitFinish(login)
        assertEquals("kim@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        server.stop()
    }

    /** "Forgot password?" mails the reset instructions and shows where they went. */
    @Test
    fun forgotPasswordSendsTheResetInstructions() {
        val server = CloudServer().start()
        server.createAccount("lee@example.com", "lee's pass")
        val login = openPasswordStep(server, "lee@example.com")
        click(login, "Forgot password?")
        click(login, "Send instructions")
        await(login, "Check your email")
        await(login, "lee@example.com")
        assertEquals(1, server.passwordResets.size)
        server.stop()
    }

    /** A sign-in that waits for approval by email goes on once the email's link approved it. */
    @Test
    fun signInWaitingForApprovalByEmailGoesOnOnceApproved() {
        val server = CloudServer().start()
        server.createAccount("eve@example.com", "eve's pass")
        server.requireLoginApproval("eve@example.com")
        val login = openPasswordStep(server, "eve@example.com")
        type(login, "Password", "eve's pass")
        click(login, "Continue")
        await(login, "Approve this sign-in from the email we sent to eve@example.com, then continue.")
        awaitGone(login, "Password")
        server.approveLogin("eve@example.com")
        click(login, "Continue")
        awaitFinish(login)
        assertEquals("eve@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        server.stop()
    }
}
