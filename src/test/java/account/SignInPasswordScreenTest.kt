/*
 * Drives WelcomeSignInEnterPasswordViewModel directly against a CloudServer. A wrong password must
 * leave an error, no stored key and no key set on the server; the right password must then finish
 * sign-in on the same model. A coroutine on the model's scope stores the first onSuccessLogin
 * emission in finished, and awaitMain runs the main looper until a condition holds. The file-level
 * suppressions let the test reach members that are not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account

import android.os.Looper
import androidx.lifecycle.viewModelScope
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInEnterPasswordViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in password screen's model signs in through the cloud service (SRP) and keeps the account's key set. */
@RunWith(RobolectricTestRunner::class)
class SignInPasswordScreenTest {

    @After
    fun signOut() = TermiusStorage.getInstance().setApiKey(null)

    private fun awaitMain(done: () -> Boolean) {
        // Fails with "timed out" after 15 seconds. Each round idles the main looper and then
        // sleeps 20 ms.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun wrongPasswordShowsAnErrorAndTheRightOneSignsIn() {
        val server = CloudServer().start()
        server.createAccount("ann@example.com", "right pass")
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val model = WelcomeSignInEnterPasswordViewModel(EmailAuthentication("ann@example.com", null), RuntimeEnvironment.getApplication())
        var finished: FinishWelcomeSignInAction? = null
        model.viewModelScope.launch { finished = model.onSuccessLogin.first() }

        model.updatePassword("wrong pass".toByteArray())
        model.onContinueClicked()
        // Waits for both the error text and the end of progress, so the checks below run after the
        // attempt has finished, not during it.
        awaitMain { model.apiError.value.isNotEmpty() && !model.isProgress.value }
        assertNull(TermiusStorage.getInstance().getApiKey())
        assertNull(server.personalKeySet("ann@example.com"))

        // The same model is reused, so a retry must work after a failed attempt.
        model.updatePassword("right pass".toByteArray())
        model.onContinueClicked()
        awaitMain { finished != null }
        assertEquals(FinishWelcomeSignInAction(isProModeActive = false), finished)
        // The earlier error text is cleared once sign-in succeeds.
        assertEquals("", model.apiError.value)
        // The model's password array is empty after success.
        assertEquals(0, model.password.value.size)
        assertEquals("ann@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        // The first sign-in made and posted the account's personal key set.
        assertNotNull(server.personalKeySet("ann@example.com"))
        server.stop()
    }
}
