package account

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import app.di.RepositoryProvider
import app.sync.crypto.TeamKeyManager
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.signIn

/** The password changed from the account screen's menu against the cloud service; signing in then takes the new one. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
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

    private fun login(password: String) = signIn(server, "ann@example.com", password)

    @Test
    fun passwordChangedFromTheAccountScreenSignsInWithTheNewPasswordOnly() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        login("correct horse")
        // The account's personal key set, as the vault keys' setup makes it (the password hex-encoded).
        var keysReady: Boolean? = null
        TeamKeyManager().initEncryption(storage.getApiKey()!!, "correct horse".toByteArray().joinToString("") { "%02x".format(it) }.toByteArray(),
            1, { keysReady = true }, object : TeamKeyManager.ErrorCallback { override fun onError(errorMessage: String) { keysReady = false } })
        settleUntil { keysReady != null }
        assertTrue(keysReady!!)
        // A host of the personal vault, which the change's full sync sends and the change re-encrypts.
        val hosts = RepositoryProvider.getInstance().hostDBAdapter
        hosts.add(HostDBModel("web", "10.0.0.1"))

        // The account screen, as MainActivity opens it, and its menu's "Change password".
        val flow = openAccountMenuFlow(started, "Change password")
        val (current, new) = views(flow.window.decorView, EditText::class.java)
        current.setText("correct horse")
        new.setText("battery staple")
        views(flow.window.decorView, Button::class.java).single().performClick()
        settleUntil({ views(flow.window.decorView, android.widget.TextView::class.java).joinToString { it.text } }) { flow.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)

        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }

        // Another device: nothing stored; the old password no longer signs in, the new one does and its key opens the host.
        storage.setApiKey(null)
        hosts.remove(null)
        storage.insensitiveKeyValueRepository.edit().clear().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        assertTrue(login("correct horse") is Result.SignInInvalidCredentials)
        assertEquals(Result.UserSuccessfullySignedIn(false), login("battery staple"))
        settleUntil { hosts.itemListWhichNotDeleted.any { it.title == "web" && it.address == "10.0.0.1" } }
    }
}
