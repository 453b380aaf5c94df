package account

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.await
import shared.awaitGone
import shared.awaitUntil
import shared.click
import shared.signIn
import shared.type

/** From the start: create an account with email, the mailed code and a password through the sign-up steps. */
@RunWith(RobolectricTestRunner::class)
class EmailSignUpFlowTest {

    private val server = CloudServer().start()

    /** Activities the test started; destroyed at its end, so that no composition of theirs (a spinner's endless animation) runs on into the next test. */
    private val started = mutableListOf<ActivityController<*>>()

    private fun destroyStarted() = started.asReversed().forEach { it.pause().stop().destroy() }

    @After
    fun tearDown() {
        destroyStarted()
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    /** MainActivity's premium list → "create account" → the welcome flow's sign-up chooser. */

    /** Code step, password step and the vault step, which opens the account. */
    private fun submit(login: Activity, code: String, typePassword: (Activity) -> Unit = { type(it, "Password", "ann's long pass 42") }) {
        type(login, "Code", code)
        click(login, "Continue")
        awaitGone(login, "Code")
        typePassword(login)
        click(login, "Continue")
        awaitGone(login, "Password")
        click(login, "I saved my password")
    }

    /** The sign-up chooser's email step, filled and sent. */
    private fun enterEmail(): Activity {
        val login = openSignUp(server, started)
        click(login, "Continue with email")
        type(login, "Email", "ann@example.com")
        click(login, "Continue")
        return login
    }

    @Test
    fun emailCodeAndPasswordOpenTheAccountAndSignIn() {
        val login = enterEmail()
        await(login, "Enter the code we sent to ann@example.com")
        awaitGone(login, "Email")
        // A wrong code is refused when the account is opened, and the code step says so.
        submit(login, "000000")
        await(login, "The verification code is incorrect.")
        assertNull(TermiusStorage.getInstance().getApiKey())

        submit(login, server.sentEmailCode("ann@example.com")!!)
        awaitUntil("sign-in after sign-up") { TermiusStorage.getInstance().getApiKey() != null }
        assertEquals("ann@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        assertNull(server.sentEmailCode("ann@example.com"))
        // The sign-in's sync runs on; it ends here, not in the next test's start.
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        awaitUntil("the sign-in's sync ended") { !settings.getBoolean("sync_in_progress", false) }
    }

    /** Typing goes on at the cursor: a password typed in two parts is the one the account gets. */
    @Test
    fun passwordTypedInTwoPartsIsTheAccountsPassword() {
        val login = enterEmail()
        awaitGone(login, "Email")
        submit(login, server.sentEmailCode("ann@example.com")!!) {
            type(it, "Password", "ann's long pass")
            var field = await(it, "Password")
            while (field.config.getOrNull(SemanticsActions.InsertTextAtCursor) == null) field = field.parent!!
            field.config[SemanticsActions.InsertTextAtCursor].action!!(AnnotatedString(" 42"))
        }
        awaitUntil("sign-in after sign-up") { TermiusStorage.getInstance().getApiKey() != null }
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        awaitUntil("the sign-in's sync ended") { !settings.getBoolean("sync_in_progress", false) }
        assertTrue(signIn(server, "ann@example.com", "ann's long pass 42") is Result.UserSuccessfullySignedIn)
    }

    /** An email of an enterprise SSO domain has its account already; "Continue with Enterprise SSO" opens the domain's sign-in page. */
    @Test
    fun enterpriseSsoEmailOpensItsSignInPage() {
        server.addSsoDomain("corp.example")
        val login = openSignUp(server, started)
        click(login, "Continue with email")
        type(login, "Email", "ann@corp.example")
        click(login, "Continue")
        await(login, "This account signs in with your company's single sign-on.")
        click(login, "Continue with Enterprise SSO")
        // (The sign-up's own start, by the premium features list, is passed over.)
        var page: android.content.Intent? = null
        awaitUntil("SSO page opened") {
            page = generateSequence { shadowOf(login).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == EnterpriseSsoWebViewActivity::class.java.name }
            page != null
        }
        assertEquals("${server.baseUrl}sso/corp.example/authorize", page!!.getStringExtra("auth_url"))
        assertNull(server.sentEmailCode("ann@corp.example"))
    }
}
