/*
 * Feeds clipboard text to the two-factor view model's paste action. Text that is not a code must
 * set an error; a current TOTP code must fill the field and finish sign-in. The account is created
 * with a TOTP secret, so server.totp gives a code the server accepts. A coroutine on the model's
 * scope stores the first onSuccessLogin emission in finished. awaitMain keeps running the main
 * looper until a condition holds. The suppressed checks let the test reach members that are not
 * visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignIn2FAViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The two-factor step takes a pasted code only when it is six digits, then signs in with it. */
@RunWith(RobolectricTestRunner::class)
class SignIn2FAPasteTest {

    @After
    fun signOut() = TermiusStorage.getInstance().setApiKey(null)

    private fun awaitMain(done: () -> Boolean) {
        // Gives up with "timed out" after 15 seconds. Between checks it runs all pending
        // main-looper tasks and sleeps 20 ms, so background work has time to post its results.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pastedCodeIsCheckedThenUsed() {
        val server = CloudServer().start()
        val secret = "JBFHX9CSUMMI2IFV"
        server.createAccount("bob@example.com", "s3cret pass", totpSecret = secret)
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val app = RuntimeEnvironment.getApplication()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val model = WelcomeSignIn2FAViewModel(EmailAuthentication("bob@example.com", null), "s3cret pass".toByteArray(), app)
        var finished: FinishWelcomeSignInAction? = null
        // Launched before any paste, so the collector is in place first; first() ends the
        // collection after one value.
        model.viewModelScope.launch { finished = model.onSuccessLogin.first() }

        // Text with no digits in it, which the model must turn down.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "call me"))
        model.onPasteClick()
        awaitMain { model.error.value.isNotEmpty() }
        assertEquals("The clipboard holds no code.", model.error.value)

        // Taken right before the paste, so the code still falls in its time window.
        val code = server.totp(secret)
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
        model.onPasteClick()
        awaitMain { finished != null }
        // The pasted code also ends up in the code field.
        assertEquals(code, model.code.value.text)
        // A successful sign-in stores an API key under the account's username.
        assertEquals("bob@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        server.stop()
    }
}
