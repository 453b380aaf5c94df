/*
 * Sets up a signed-in user's encryption keys from password material and records the results in the
 * injected key storage. `initEncryption` and `reEncryptKeys` return at once and do their work in a
 * coroutine on a one-thread dispatcher, then report through `SuccessCallback` or `ErrorCallback`.
 * `syncTeamKeys` runs on the caller's thread. The path goes from password-derived encryption and
 * MAC keys, to unlocking or creating the personal key pair, to fetching, decrypting, uploading or
 * pulling the team key. The private helpers share the mutable `statusMessage`, and each step
 * overwrites it so that the failure text names the last step reached. The team-key helpers read
 * `secret` and `salt` back from the storage, so their outcome depends on what earlier steps or
 * sessions wrote there.
 */
package app.sync.crypto

import android.util.Base64
import logging.Logger
import cryptosystem.CryptoSystem
import cryptosystem.MemberCryptoSystem
import cryptosystem.PasswordCryptoSystem
import app.di.EncryptionCredentials
import com.valmenex.termius.libtermius.crypto.KeyPair
import com.valmenex.termius.libtermius.crypto.Utils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import com.server.auditor.ssh.client.synchronization.retrofit.NewEncryptedEncryptionKey
import com.server.auditor.ssh.client.utils.analytics.Analytics
import java.util.Arrays
import java.util.concurrent.Executors
import javax.crypto.SecretKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import callbacks.SuccessCallback

/**
 * Every collaborator has a default, so the class can be built with no arguments. The default key
 * generator forwards both calls to `Utils`.
 */
class TeamKeyManager(
    val termiusKeyStorage: EncryptionCredentials = TermiusStorage.getKeyStorage(),
    private val encryptionApiHelper: EncryptedKeySyncApi = EncryptedKeySyncApi(),
    private val encryptionKeyGen: EncryptionKeyGen = object : EncryptionKeyGen {
        override fun generateKeyPair(): KeyPair = Utils.generateKeyPair()
        override fun generateEncryptionKey(): ByteArray = Utils.generateEncryptionKey()
    },
    private val cryptoSystemForMemberFactory: MemberCryptoSystem.MemberCryptoSystemFactory = MemberCryptoSystem.MemberCryptoSystemFactory(),
    private val cryptoSystemFromKeyPairFactory: CryptoSystem.CryptoSystemFactory = CryptoSystem.CryptoSystemFactory(),
    private val cryptoSystemFromPasswordFactory: PasswordCryptoSystem.PasswordCryptoSystemFactory = PasswordCryptoSystem.PasswordCryptoSystemFactory(),
) {

    // Each launched block runs its steps on this one thread. A coroutine suspended in
    // `withContext` can still let another launched block start in between.
    private val dispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    // A `SupervisorJob` keeps one failed child from cancelling the scope, so later calls to
    // `initEncryption` or `reEncryptKeys` can still launch.
    private val job = SupervisorJob()
    private val scope = CoroutineScope(dispatcher + job)

    // Turns ASCII hex characters into raw bytes, reading two input bytes per output byte. For
    // example, the characters '3' and 'f' give (3 shl 4) + 15 = 63. The output is half the input
    // length.
    @Suppress("LoopWithTooManyJumpStatements")
    private fun decodeHex(input: ByteArray): ByteArray {
        val len = input.size
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(input[i].toInt().toChar(), 16) shl 4) +
                Character.digit(input[i + 1].toInt().toChar(), 16)).toByte()
            i += 2
        }
        return data
    }

    // Derives the session encryption key and MAC key from the same input bytes, using the API
    // key's `salt` and `hmacSalt` respectively. A null salt is passed on as an empty string.
    private fun deriveSecretKeys(key: ApiKey, encodeAuthKey: ByteArray): Pair<SecretKey, SecretKey> {
        val createRawSessionLogRecordUseCase = CreateRawSessionLogRecordUseCase()
        val encKey = createRawSessionLogRecordUseCase.deriveEncryptionKey(encodeAuthKey, key.salt ?: "")
        val macKey = createRawSessionLogRecordUseCase.deriveMacKey(encodeAuthKey, key.hmacSalt ?: "")

        return Pair(encKey, macKey)
    }

    // Last step reached; reported to the fail callback.
    private var statusMessage = "General initialization."

    // Runs the full first-time key setup for `apiKey`. The API helper gets the key before the
    // coroutine launches, so every request inside uses it. `callback` or `failCallback` is invoked
    // exactly once on the main thread, and only when both the personal-key step and the team step
    // succeed are the derived keys and `resourceId` stored.
    fun initEncryption(
        apiKey: ApiKey,
        encodedPassword: ByteArray,
        resourceId: Int,
        callback: SuccessCallback,
        failCallback: ErrorCallback,
    ) {
        encryptionApiHelper.apiKey = apiKey

        scope.launch {
            var result: Boolean
            var privateKeyCryptoSystem: PasswordCryptoSystem? = null

            val salt = apiKey.salt?.let { Base64Codec.decodeBase64(it) } ?: byteArrayOf()
            // `legacySalt` is the decoded salt followed by the decoded HMAC salt. A missing value
            // adds no bytes, so two 16-byte salts give 32 bytes, and one missing gives 16.
            val legacySalt = salt + (apiKey.hmacSalt?.let { Base64Codec.decodeBase64(it) } ?: byteArrayOf())

            statusMessage = "Init legacy encryption"
            try {
                val (encKey, macKey) = deriveSecretKeys(apiKey, encodedPassword)
                statusMessage = "Init pw hash"
                // `encodedPassword` is treated as hex text here. The decoded copy is zeroed once
                // the password crypto system has been built from it.
                val password = decodeHex(encodedPassword)
                encodedPassword.fill(0)
                privateKeyCryptoSystem = cryptoSystemFromPasswordFactory.create(password, legacySalt)
                password.fill(0)
                // A nonzero error code throws `CryptoSetupException`. The catch block below
                // reports it with the "Pw hash error N" status set just before the throw.
                if (privateKeyCryptoSystem.errorCode != 0) {
                    statusMessage = "Pw hash error ${privateKeyCryptoSystem.errorCode}"
                    throw CryptoSetupException()
                }

                // An existing key set is used only when all three fields are non-empty. Otherwise
                // a fresh key pair and personal key are created and posted.
                val personalKeySet = apiKey.personalKeySet
                if (personalKeySet != null && personalKeySet.encryptedPrivateKey.isNotEmpty() &&
                    personalKeySet.publicKey.isNotEmpty() && personalKeySet.encryptedPersonalKey.isNotEmpty()
                ) {
                    statusMessage = "Parse existing key pair"
                    result = decryptPersonalKeys(privateKeyCryptoSystem, personalKeySet)
                } else {
                    statusMessage = "Init new key pair"
                    Analytics.getInstance().trackNewKeyPairCreated()
                    result = createPersonalKeys(privateKeyCryptoSystem)
                }

                statusMessage = "Checking is in team"
                // The account response decides the team branch: no team means a free account, and
                // an absent `isOwner` counts as not owner.
                val sync = encryptionApiHelper.requestBulkAccount()

                val freeAccount = sync.team == null

                statusMessage = "Requesting team info"

                val isOwner = sync.team?.isOwner ?: false

                // Owners fetch the team key and decrypt it, or generate and upload one when the
                // server answers 404. Non-owner team members pull their member copy instead. Free
                // accounts skip this step.
                if (result && isOwner) {
                    statusMessage = "Requesting team encryption key"

                    // Check that team key exist and we have access to get it.
                    result = when (val response = encryptionApiHelper.requestEncryptedEncryptionKey()) {
                        is ApiSuccess -> {
                            val teamKey = response.body
                            // A success response with no body or an empty key fails with the
                            // response code in the status.
                            if (teamKey != null && teamKey.encryptedKey.isNotEmpty()) {
                                parseTeamKey(teamKey)
                            } else {
                                statusMessage = "Team encryption key response code ${response.code}"
                                false
                            }
                        }
                        is ApiError -> {
                            // team key doesn't exist yet, generate a new one
                            if (response.code == 404) {
                                uploadTeamKey(resourceId)
                            } else {
                                statusMessage = "Team encryption key response code ${response.code}"
                                false
                            }
                        }
                    }
                } else if (result && freeAccount.not()) {
                    pullMemberKey()
                }

                // The password crypto system is wiped on this path and also in the catch block, so
                // it is released whether or not a later step throws.
                privateKeyCryptoSystem.wipe()

                // The derived keys and version reach storage only on success, so a failed run
                // leaves the stored MAC key, encryption key and version unchanged.
                if (result) {
                    termiusKeyStorage.withMacKey(macKey)
                    termiusKeyStorage.withEncryptionKey(encKey)
                    termiusKeyStorage.setVersion(resourceId)
                    withContext(Dispatchers.Main) {
                        callback.onSuccess()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        failCallback.onError("Error at the step $statusMessage.")
                    }
                }
            } catch (throwable: Throwable) {
                // Catches every `Throwable`, including network failures and
                // `CryptoSetupException`. The user sees only the last `statusMessage`, and the
                // full error goes to both loggers.
                Timber.e(throwable)
                Logger.logException(throwable)
                privateKeyCryptoSystem?.wipe()
                withContext(Dispatchers.Main) {
                    failCallback.onError("Error at the step $statusMessage.")
                }
            }
        }
    }

    // Creates a new key pair and a new symmetric key, then hands both to
    // `encryptAndPostPersonalKeys`, which owns all error reporting.
    private fun createPersonalKeys(privateKeyCryptoSystem: PasswordCryptoSystem): Boolean {
        val keyPair = encryptionKeyGen.generateKeyPair()
        val encryptionKey = encryptionKeyGen.generateEncryptionKey()
        return encryptAndPostPersonalKeys(privateKeyCryptoSystem, encryptionKey, keyPair)
    }

    // Encrypts the symmetric key with a crypto system built from the new key pair, and encrypts
    // the private key with the password-derived system. It then posts both, plus the public key,
    // Base64-encoded. Returns false at the first nonzero error code or null ciphertext.
    private fun encryptAndPostPersonalKeys(
        privateKeyCryptoSystem: PasswordCryptoSystem,
        encryptionKey: ByteArray,
        keyPair: KeyPair,
    ): Boolean {
        statusMessage = "Encrypt personal encryption key."
        val keyPairCryptoSystem = cryptoSystemFromKeyPairFactory.create(keyPair)
        val encryptedTeamKey = keyPairCryptoSystem.encrypt(encryptionKey)
        val errCode = keyPairCryptoSystem.errorCode

        if (errCode != 0 || encryptedTeamKey == null) {
            statusMessage = "Personal key encrypt error $errCode"
            Timber.d(statusMessage)
            return false
        }

        statusMessage = "Encrypt personal private key."
        val encryptedPrivateKey = privateKeyCryptoSystem.encrypt(keyPair.privateKey)
        val err = privateKeyCryptoSystem.errorCode

        if (err != 0 || encryptedPrivateKey == null) {
            statusMessage = "Private key encrypt error $err"
            Timber.d(statusMessage)
            return false
        }

        statusMessage = "Post personal key set."
        val pks = EncryptedPersonalKeySet(
            Base64Codec.encodeBase64(encryptedPrivateKey),
            Base64Codec.encodeBase64(encryptedTeamKey),
            Base64Codec.encodeBase64(keyPair.publicKey)
        )
        val personalKeyResponse = encryptionApiHelper.postPersonalKeySet(pks)

        return when (personalKeyResponse) {
            is ApiSuccess -> {
                termiusKeyStorage.withSecret(encryptedTeamKey)
                termiusKeyStorage.withPublicKey(keyPair.privateKey)
                termiusKeyStorage.withPrivateKey(keyPair.publicKey)
                true
            }
            is ApiError -> {
                // A 400 reply is taken to mean a key set already exists. The stored set is fetched
                // and decrypted with the same password system. Any other error, or a failed fetch,
                // returns false.
                if (personalKeyResponse.code == 400) {
                    // personal key already exists, pull it from server

                    val setResponse = encryptionApiHelper.requestPersonalKeySet()

                    if (setResponse is ApiSuccess && setResponse.body != null) {
                        return decryptPersonalKeys(privateKeyCryptoSystem, setResponse.body!!)
                    }
                }
                false
            }
        }
    }

    // Accepts only key sets whose private-key ciphertext reports version 4. The private key is
    // decrypted with the password system and paired with the public key. That pair then decrypts
    // the personal key, which serves only to check the keys: the storage receives the
    // still-encrypted `secret`.
    private fun decryptPersonalKeys(
        privateKeyCryptoSystem: PasswordCryptoSystem,
        keySet: EncryptedPersonalKeySet,
    ): Boolean {
        statusMessage = "Decrypting personal private key."
        val encryptedPrivateKey = Base64Codec.decodeBase64(keySet.encryptedPrivateKey)

        // For any other version, this returns false without attempting decryption, and the status
        // records the version mismatch.
        return if (Utils.getVersionFromCiphertext(encryptedPrivateKey) == 4) {
            val privateKey = privateKeyCryptoSystem.decrypt(encryptedPrivateKey)
            if (privateKeyCryptoSystem.errorCode != 0) {
                statusMessage = "Private key decrypt error ${privateKeyCryptoSystem.errorCode}"
                false
            } else {
                statusMessage = "Decrypting personal encryption key."
                val keyPair = KeyPair(
                    Base64Codec.decodeBase64(keySet.publicKey),
                    privateKey
                )
                val cryptoSystem = cryptoSystemFromKeyPairFactory.create(keyPair)
                val secret = Base64Codec.decodeBase64(keySet.encryptedPersonalKey)
                val teamKey = cryptoSystem.decrypt(secret)
                val errorCode = cryptoSystem.errorCode
                if (errorCode == 0 && teamKey != null) {
                    termiusKeyStorage.withSecret(secret)
                    termiusKeyStorage.withPrivateKey(keyPair.publicKey)
                    termiusKeyStorage.withPublicKey(keyPair.privateKey)
                    true
                } else {
                    statusMessage = "Encryption key decrypt error $errorCode"
                    false
                }
            }
        } else {
            statusMessage = "Personal private key version != 4."
            Timber.d("Personal private key version != 4.")
            false
        }
    }

    // Needs both `secret` and `salt` in storage, and returns false without a status change if
    // either is missing. It builds a crypto system from the team key's `encryptedWith` public key
    // and the stored salt, then decrypts the server copy. On success, the public key is stored as
    // the nonce.
    private fun parseTeamKey(key: EncryptedEncryptionKey): Boolean {
        statusMessage = "Parse existing team encryption key."
        var result = true

        val privateKey = termiusKeyStorage.secret
        val salt = termiusKeyStorage.salt

        if (privateKey != null && salt != null) {
            val ownEncryptedSecret = Base64Codec.decodeBase64(key.encryptedKey)
            val publicKey = Base64Codec.decodeBase64(key.encryptedWith.publicKey)

            val cryptoSystem = cryptoSystemFromKeyPairFactory.create(publicKey, salt)

            val secret = cryptoSystem.decrypt(ownEncryptedSecret)
            val errorCode = cryptoSystem.decryptErrorCode
            if (errorCode != 0 || secret == null) {
                result = false
                statusMessage = "Team key decrypt error $errorCode"
            } else {
                cryptoSystem.wipe()
                termiusKeyStorage.withNonce(publicKey)
            }
        } else {
            result = false
        }
        return result
    }

    // Generates a new team key and encrypts it with a crypto system built from the stored `secret`
    // and `salt`. It then posts the Base64 form tagged with `resourceId`. Returns false if either
    // stored value is missing or encryption reports an error.
    private fun uploadTeamKey(resourceId: Int): Boolean {
        statusMessage = "Init new team encryption key."
        val teamKey = encryptionKeyGen.generateEncryptionKey()

        val key = termiusKeyStorage.secret
        val salt = termiusKeyStorage.salt

        if (key == null || salt == null)
            return false

        val cryptoSystem = cryptoSystemFromKeyPairFactory.create(key, salt)
        val encryptedTeamKey: ByteArray? = cryptoSystem.encrypt(teamKey)
        val errorCode = cryptoSystem.errorCode

        if (errorCode != 0 || encryptedTeamKey == null) {
            statusMessage = "Team key encrypt error $errorCode."
            return false
        }

        statusMessage = "Posting new team encryption key."
        val encryptedTeamKeyEncoded = Base64Codec.encodeBase64(encryptedTeamKey)

        val payload = NewEncryptedEncryptionKey(resourceId, encryptedTeamKeyEncoded)

        // If the post fails, the key is requested again, and any success response counts as
        // success. Both success paths store the stored `secret` as the nonce.
        return when (val response = encryptionApiHelper.postTeamEncryptionKey(payload)) {
            is ApiError -> {
                when (val some = encryptionApiHelper.requestEncryptedEncryptionKey()) {
                    is ApiSuccess -> {
                        termiusKeyStorage.withNonce(key)
                        true
                    }
                    is ApiError -> {
                        false
                    }
                }
            }
            is ApiSuccess -> {
                Analytics.getInstance().trackTeamEncryptionKeyCreated()
                termiusKeyStorage.withNonce(key)
                true
            }
        }
    }

    // Fetches the member's encrypted team key. A non-success response or an empty key returns
    // false, and only a 404 updates the status. The ciphertext must report version 4. A member
    // crypto system built from the server public key, the stored `salt` and the ciphertext must
    // report error code 0, after which the public key becomes the nonce.
    private fun pullMemberKey(): Boolean {
        statusMessage = "Pulling team member encryption key."
        val response = encryptionApiHelper.requestEncryptedEncryptionKey()

        val encryptedKey = response.let {
            if (it is ApiSuccess)
                it.body
            else
                null
        }

        return if (encryptedKey != null && encryptedKey.encryptedKey.isNotEmpty()) {
            val privateKey = termiusKeyStorage.salt
            val ownEncryptedSecret = Base64Codec.decodeBase64(encryptedKey.encryptedKey)

            if (Utils.getVersionFromCiphertext(ownEncryptedSecret) == 4) {
                val publicKey = Base64Codec.decodeBase64(encryptedKey.encryptedWith.publicKey)
                val memberCrypto = cryptoSystemForMemberFactory.create(publicKey, privateKey, ownEncryptedSecret)
                val errorCode = memberCrypto.errorCode
                val result = errorCode == 0
                if (result) {
                    Analytics.getInstance().trackTeamMemberKeyDecrypted()
                    termiusKeyStorage.withNonce(publicKey)
                } else {
                    statusMessage = "Team member decryption error $errorCode"
                }

                result
            } else {
                false
            }

        } else {
            if (response is ApiError && response.code == 404)
                statusMessage = "Team member key does not exist."
            false
        }
    }

    // Runs a team-key refresh synchronously from stored state. It returns silently without a
    // stored API key. If salt, secret or version is missing, it only re-enables a
    // password-protected account and returns. Encrypted accounts follow the owner path, and other
    // password-protected accounts pull their member key.
    fun syncTeamKeys() {
        try {
            val apiKey = termiusKeyStorage.apiKey ?: return
            encryptionApiHelper.apiKey = apiKey

            val isPwProtected = termiusKeyStorage.isPasswordProtected
            val isEncrypted = termiusKeyStorage.isEncrypted
            val resourceId = termiusKeyStorage.version
            val secret = termiusKeyStorage.secret
            val salt = termiusKeyStorage.salt

            if (salt == null || secret == null || resourceId == null) {
                if (isPwProtected) {
                    termiusKeyStorage.withEnabled(true)
                }
                return
            }

            if (isEncrypted) {
                // check that team key exist
                when (val response = encryptionApiHelper.requestEncryptedEncryptionKey()) {
                    is ApiSuccess -> {
                        val teamKey = response.body
                        if (teamKey != null && teamKey.encryptedKey.isNotEmpty()) {
                            // A failed decrypt throws `IllegalStateException`, which the generic
                            // catch below only logs.
                            if (parseTeamKey(teamKey).not())
                                throw IllegalStateException("Couldn't decrypt the team encryption key.")
                        } else {
                            Timber.d("Response code on get team encryption key: ${response.code}")
                        }
                    }
                    is ApiError -> {
                        // we don't have any team key yet, generate new one
                        if (response.code == 404) {
                            uploadTeamKey(resourceId)
                        } else {
                            Timber.d("Response code on get team encryption key: ${response.code}")
                        }
                    }
                }
            } else if (isPwProtected) {
                pullMemberKey()
            }

        } catch (e: EncryptionStateException) {
            // Any `EncryptionStateException` from the steps above re-enables the flag in storage.
            // Every other exception is logged and swallowed.
            termiusKeyStorage.withEnabled(true)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    // Re-protects the stored key material with a new password. The password is read as UTF-8 text
    // via `toPasswordBytes`, not hex, and `encodedPassword` is not zeroed. Unlike
    // `initEncryption`, both callbacks run on the scope's worker thread, and the version is not
    // written.
    fun reEncryptKeys(apiKey: ApiKey,
                      encodedPassword: ByteArray,
                      callback: SuccessCallback,
                      failCallback: ErrorCallback) {
        encryptionApiHelper.apiKey = apiKey

        scope.launch {
            var result: Boolean
            var privateKeyCryptoSystem: PasswordCryptoSystem? = null

            val salt = apiKey.salt?.let { Base64Codec.decodeBase64(it) } ?: byteArrayOf()
            val legacySalt = salt + (apiKey.hmacSalt?.let { Base64Codec.decodeBase64(it) } ?: byteArrayOf())

            statusMessage = "Init legacy encryption"

            try {
                val (encKey, macKey) = deriveSecretKeys(apiKey, encodedPassword)
                statusMessage = "Init pw hash"
                val password = encodedPassword.toString(Charsets.UTF_8).toPasswordBytes()
                // If `toPasswordBytes` returns null, the `!!` throws. The catch reports the
                // failure under the "Init pw hash" step.
                privateKeyCryptoSystem = cryptoSystemFromPasswordFactory.create(password!!, legacySalt)

                if (privateKeyCryptoSystem.errorCode != 0) {
                    statusMessage = "Pw hash error ${privateKeyCryptoSystem.errorCode}"
                    throw CryptoSetupException()
                }

                // get key pair
                val key = termiusKeyStorage.secret
                val name = termiusKeyStorage.salt
                val blob = termiusKeyStorage.iv

                statusMessage = "Validating personal key pair"
                // All three stored values must exist. The stored `secret` must then equal, byte
                // for byte, the public key on the server's personal key set. A failed fetch throws
                // via `error()` and lands in the catch block.
                result = if (key == null || name == null || blob == null) {
                    false
                } else {
                    val setResponse = encryptionApiHelper.requestPersonalKeySet()
                    if (setResponse is ApiSuccess && setResponse.body != null) {
                        val publicKey = Base64Codec.decodeBase64(setResponse.body!!.publicKey)
                        Arrays.equals(publicKey, key)
                    } else {
                        error("reEncryption: request personal key set failed code: ${setResponse.code}")
                    }
                }

                if (result) {
                    statusMessage = "Encrypt private key"
                    // The stored `salt` value is encrypted with the new password system, and its
                    // Base64 form is saved through `withName`. Any error code aborts with
                    // `IllegalStateException`.
                    val encryptedBlob = privateKeyCryptoSystem.encrypt(name)
                    if (privateKeyCryptoSystem.errorCode == 0 && encryptedBlob != null) {
                        val nameEnc = Base64Codec.encodeBase64(encryptedBlob)
                        termiusKeyStorage.withName(nameEnc)
                    } else {
                        error("reEncryption: encrypt private key failed code: ${privateKeyCryptoSystem.errorCode}")
                    }
                } else {
                    error("reEncryption: validate personal key set failed")
                }
                privateKeyCryptoSystem.wipe()

                // These keys are written only after validation and re-encryption have both
                // succeeded. Any earlier `error()` call skips them.
                termiusKeyStorage.withMacKey(macKey)
                termiusKeyStorage.withEncryptionKey(encKey)
                callback.onSuccess()
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                Logger.logException(throwable)
                privateKeyCryptoSystem?.wipe()
                failCallback.onError("Error at the step $statusMessage")
            }
        }
    }

    // Wraps Android `Base64` with the `DEFAULT` flag, which breaks encoded output into lines.
    // Decoding with the same flag accepts those line breaks. `encode` is an alias of
    // `encodeBase64`.
    companion object Base64Codec {
        fun encodeBase64(buffer: ByteArray): String {
            return Base64.encodeToString(buffer, Base64.DEFAULT)
        }

        fun encode(buffer: ByteArray): String = encodeBase64(buffer)

        fun decodeBase64(message: String): ByteArray {
            return Base64.decode(message, Base64.DEFAULT)
        }
    }

    // Thrown when the password-derived crypto system reports an error. Callers see the current
    // `statusMessage`, not this fixed message.
    class CryptoSetupException : RuntimeException("Create master password CryptoSystem.")

    // Receives the text "Error at the step " followed by the last status, sent by `initEncryption`
    // on the main thread and by `reEncryptKeys` on the worker thread.
    interface ErrorCallback {
        fun onError(errorMessage: String)
    }
}
