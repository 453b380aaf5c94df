/*
 * Signs a test account in through the app's own login interactor, built with fresh SRP-session and
 * API-key repositories plus the ServiceLocator's API client factory and sync helper, so that tests
 * reach a signed-in state against a local CloudServer.
 */
package shared

import app.di.ServiceLocator
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import kotlinx.coroutines.Dispatchers

/** Signs [email] in against [server] through the sign-in interactor of the welcome flow, the app pointed at the server first. */
fun signIn(server: CloudServer, email: String, password: String, code: String? = null) = offMain {
    // The base URL is committed synchronously, before the interactor is built, so it is already
    // stored when login starts.
    TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
        .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
    // The password is passed as UTF-8 bytes, which is Kotlin's default for toByteArray; the code
    // stays null unless the caller supplies one.
    LoginWithEncryptionKeysInteractorWithResult(AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
        SrpSessionRepository(), CurrentApiKeyRepository(), ServiceLocator.syncServiceHelper)
        .login(EmailAuthentication(email, code), password.toByteArray())
}
