/*
 * Signs in to an account on a CloudServer that has a TOTP secret, checking each stage in turn: no
 * code, a wrong code, then the server's current code. The API key in storage shows whether a
 * sign-in took effect, and the @After hook clears it so later tests start signed out.
 */
package account

import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.signIn

/** Signing in to an account with two-factor auth wants the authenticator's current code. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSignInTest {

    @After
    fun signOut() = TermiusStorage.getInstance().setApiKey(null)

    @Test
    fun signInAsksForTheCodeThenTakesIt() = runBlocking {
        val server = CloudServer().start()
        val secret = "JBFHX9CSUMMI2IFV"
        server.createAccount("bob@example.com", "s3cret pass", totpSecret = secret)
        // Points the app's API client at this server before any sign-in call.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        fun login(code: String?) = signIn(server, "bob@example.com", "s3cret pass", code)
        assertEquals(Result.LoginOTPError(), login(null))
        // "000000" is sent unless it happens to be the current code, in which case "111111" is
        // sent, so the code is wrong either way.
        assertEquals(Result.SignInInvalidCredentials("Invalid two-factor authentication code."), login("000000".takeUnless { it == server.totp(secret) } ?: "111111"))
        assertNull(TermiusStorage.getInstance().getApiKey())
        assertEquals(Result.UserSuccessfullySignedIn(isProModeActive = false), login(server.totp(secret)))
        assertEquals("bob@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        server.stop()
    }
}
