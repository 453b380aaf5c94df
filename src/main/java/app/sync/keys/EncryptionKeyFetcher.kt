/*
 * Obtains an encrypted encryption key from the sync server, creating a new one where the server
 * accepts it. createEncryptionKey generates fresh key bytes and encrypts them with a crypto system
 * built from the stored secret and salt. It Base64-encodes the ciphertext and posts it under the
 * given public key id on the network dispatcher. A 400 answer makes it fall back to
 * requestEncryptionKey, which downloads the existing key. Both paths report through FetchResult,
 * whose Failed message is empty except when requestEncryptionKey catches an exception.
 */
package app.sync.keys

import com.valmenex.termius.libtermius.crypto.KeyPair
import com.valmenex.termius.libtermius.crypto.Utils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.NewEncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import app.sync.crypto.TeamKeyManager.Base64Codec
import app.sync.crypto.EncryptionKeyGen
import cryptosystem.CryptoSystem
import app.di.EncryptionCredentials
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Key storage and key generation default to the shared storage getter and the Utils functions, and
 * either can be replaced through the constructor.
 */
class EncryptionKeyFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val cryptoSystemFromKeyPairFactory: CryptoSystem.CryptoSystemFactory,
    private val termiusKeyStorage: EncryptionCredentials = TermiusStorage.getTermiusKeyStorage(),
    private val encryptionKeyGen: EncryptionKeyGen = object : EncryptionKeyGen {
        override fun generateEncryptionKey(): ByteArray = Utils.generateEncryptionKey()
        override fun generateKeyPair(): KeyPair = Utils.generateKeyPair()
    }
) {

    suspend fun createEncryptionKey(publicKeyId: Int): FetchResult {
        // Without an authenticated client the call ends with Failed before any key is generated.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return FetchResult.Failed("")
        val postNewEncryptionKeyResponse = try {

            // A new key is generated on every call; if the post gets a 400, this key is dropped
            // and the server's existing key is returned instead.
            val encryptionKeyBytes = encryptionKeyGen.generateEncryptionKey()
            val secret = termiusKeyStorage.getSecret()
            val salt = termiusKeyStorage.getSalt()

            val cryptoSystem = cryptoSystemFromKeyPairFactory.create(
                KeyPair(
                    secret,
                    salt
                )
            )

            val encryptedEncryptionKeyBytes = cryptoSystem.encrypt(encryptionKeyBytes)
            // A status of 0 means the encryption succeeded
            (if (cryptoSystem.status == 0) {
                // A null ciphertext or a non-zero status both reach the elvis after the if
                // expression, which returns Failed from the whole function rather than assigning
                // null.
                encryptedEncryptionKeyBytes?.let { encryptedEncryptionKey ->
                    NewEncryptedEncryptionKey(
                        publicKeyId,
                        Base64Codec.encodeBase64(encryptedEncryptionKey)
                    ).let { newEncryptedEncryptionKey ->
                        withContext(networkDispatcher) {
                            // Only this post is moved to the network dispatcher; key generation
                            // and encryption run on the caller's dispatcher.
                            sri.postNewEncryptedEncryptionKeyWithResponse(newEncryptedEncryptionKey)
                        }
                    }
                }
            } else null) ?: return FetchResult.Failed("")
        } catch (e: IOException) {
            // IOException has to be caught before Exception because it is a subclass, otherwise
            // network failures would be reported as Error.
            return FetchResult.NetworkError
        } catch (e: Exception) {
            return FetchResult.Error(e)
        }

        try {
            // Success needs both a 2xx code and a non-null body; a 2xx with an empty body is not
            // 400, so it ends as Failed.
            if (postNewEncryptionKeyResponse.isSuccessful && postNewEncryptionKeyResponse.body() != null) {
                return FetchResult.Success(postNewEncryptionKeyResponse.body()!!)
            } else if (postNewEncryptionKeyResponse.code() == 400) {
                // On a 400 response, request the existing key instead
                return requestEncryptionKey(sri)
            } else {
                return FetchResult.Failed("")
            }
        } catch (e: IOException) {
            return FetchResult.NetworkError
        } catch (e: Exception) {
            return FetchResult.Error(e)
        }
    }

    // execute() blocks, so it runs inside the network dispatcher, and every exception, IOException
    // included, becomes Failed with its message, not NetworkError.
    private suspend fun requestEncryptionKey(sri: SyncRestInterface): FetchResult {
        return try {
            val response = withContext(networkDispatcher) {
                sri.requestMyEncryptedEncryptionKey().execute()
            }
            if (response.isSuccessful && response.body() != null) {
                FetchResult.Success(response.body()!!)
            } else {
                FetchResult.Failed("")
            }
        } catch (e: Exception) {
            FetchResult.Failed(e.message ?: "")
        }
    }

    // Success carries the server's key; NetworkError is only produced by createEncryptionKey's
    // IOException handlers.
    sealed class FetchResult {
        data class Success(val createKeyResponse: EncryptedEncryptionKey) : FetchResult()
        data class Failed(val error: String) : FetchResult()
        data object NetworkError : FetchResult()
        data class Error(val exception: Exception) : FetchResult()
    }
}
