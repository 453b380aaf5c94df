/*
 * Asks the server to regenerate the crypto salts and, on success, writes the returned salt and
 * HMAC salt into the locally stored current API key. The outcome comes back as an integer status
 * code, and the caller's thread is blocked through runBlocking until the request and save finish.
 */
package app.auth

import app.sync.CurrentApiKeyRepository
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.coroutines.runBlocking
import java.io.IOException

class CryptoKeyRegenerator(
    private val cryptoRegenerateApiRepository: CryptoRegenerateApiRepository,
    private val appApiKeyRepository: CurrentApiKeyRepository
) {

    /**
     * Returns 200 after saving, 401 when unauthorized, the Failure's own code, and 0 for Other or
     * when no current key exists (nothing is saved then). Error rethrows its exception and
     * NetworkError throws IOException.
     */
    fun regenerateApiKey(): Int = runBlocking {
        when (val result = cryptoRegenerateApiRepository.regenerate()) {
            is CryptoRegenerateApiRepository.RegenerateResult.Success -> {
                val apiKey: ApiKey = appApiKeyRepository.currentApiKey() ?: return@runBlocking 0

                apiKey.salt = result.salt
                apiKey.hmacSalt = result.hmacSalt

                appApiKeyRepository.save(apiKey)

                return@runBlocking 200
            }
            is CryptoRegenerateApiRepository.RegenerateResult.Failure -> return@runBlocking result.code
            is CryptoRegenerateApiRepository.RegenerateResult.Error -> throw result.exception
            CryptoRegenerateApiRepository.RegenerateResult.NetworkError -> throw IOException()
            CryptoRegenerateApiRepository.RegenerateResult.Unauthorized -> return@runBlocking 401
            CryptoRegenerateApiRepository.RegenerateResult.Other -> return@runBlocking 0
        }
    }
}
