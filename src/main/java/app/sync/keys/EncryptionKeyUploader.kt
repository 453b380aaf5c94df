/*
 * Encrypts a public key with a crypto system for the owner, built from a salt, an initialization
 * vector and the unmasked encryption key, and uploads it. The Base64 public key is decoded,
 * encrypted, re-encoded and posted with the key pair id on the network dispatcher. A success
 * response with a body gives Success. Other responses are mapped to an ApiError and passed through
 * checkKeyType. Any thrown exception becomes Error.
 */
package app.sync.keys

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.retrofit.NewEncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.sync.crypto.TeamKeyManager.Base64Codec
import cryptosystem.CryptoSystemForOwner
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EncryptionKeyUploader(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val cryptoSystemForOwnerFactory: CryptoSystemForOwner.CryptoSystemForOwnerFactory
) {

    suspend fun uploadEncryptionKey(
        unmaskedEncryptionKey: ByteArray,
        salt: ByteArray,
        initializationVector: ByteArray,
        publicKeyPairId: Int,
        publicKey: String
    ): UploadResult {
        // Without an authenticated client the upload ends with Failed and no crypto system is
        // created.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return UploadResult.Failed
        return try {

            val cryptoSystem =
                cryptoSystemForOwnerFactory.create(salt, initializationVector, unmaskedEncryptionKey)


            // Any exception thrown while decoding, encrypting or posting is caught below and
            // reported as Error.
            val decodedPublicKey = Base64Codec.decodeBase64(publicKey)
            val encryptedPublicKey = cryptoSystem.encrypt(decodedPublicKey)

            // A status of 0 means the encryption succeeded
            if (cryptoSystem.status == 0) {
                if (encryptedPublicKey != null) {
                    val uploadPublicKeyModel = NewEncryptedEncryptionKey(
                        publicKeyPairId,
                        Base64Codec.encodeBase64(encryptedPublicKey)
                    )
                    val response =
                        withContext(networkDispatcher) { sri.postNewEncryptedEncryptionKeyWithResponse(uploadPublicKeyModel) }
                    if (!response.isSuccessful || response.body() == null) {
                        // Unsuccessful responses, and successful ones with no body, are converted
                        // by KeyResponseMapper and then mapped to a result by checkKeyType.
                        KeyResponseMapper.toApiError(response).checkKeyType()
                    } else {
                        UploadResult.Success
                    }
                } else {
                    UploadResult.Failed
                }
            } else {
                UploadResult.Failed
            }
        } catch (e: IOException) {
            // IOException and other exceptions both produce Error, so callers cannot tell network
            // failures apart by result type.
            UploadResult.Error(e)
        } catch (e: Exception) {
            UploadResult.Error(e)
        }
    }

    private fun ApiError.checkKeyType(): UploadResult {
        // This when is an expression with no else, so it compiles only while its branches cover
        // every ApiError subtype. Each branch yields Failed, and a new subtype needs a branch
        // here.
        return when (this) {
            is BadRequestError -> UploadResult.Failed
            is NotFoundError -> UploadResult.Failed
            is ForbiddenError -> UploadResult.Failed
            is ClientErrorResponse -> UploadResult.Failed
            is CertificateKeyModel -> UploadResult.Failed
            is HttpErrorResponse -> UploadResult.Failed
        }

    }

    /**
     * Only Error carries data; Failed covers missing client, failed encryption and every mapped
     * API error alike.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data object Failed : UploadResult()
        data class Error(val exception: Exception) : UploadResult()
    }
}
