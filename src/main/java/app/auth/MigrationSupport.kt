package app.auth

import app.sync.crypto.TeamKeyManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import java.math.BigInteger
import java.security.MessageDigest
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** Hashes of the password as the migration sends them; the password comes hex-encoded, as the key manager takes it. */
object MigrationHashes {
    /** SHA-256 (hex) of the bytes the hex text [hexEncoded] stands for. */
    fun decodeHexAndGetSHA256(hexEncoded: ByteArray): String {
        val text = String(hexEncoded, Charsets.US_ASCII)
        require(text.length % 2 == 0) { "odd hex length" }
        val bytes = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}

/**
 * The migration's SRP side: checks that the password (hex-encoded) and the account's SRP salt make a
 * usable verifier for the signed-in email, and keeps that verifier (hex) as the old password's proof,
 * which the service compares with the one it holds.
 */
class MigrationSrpSession(private val storage: TermiusStorage = TermiusStorage.getInstance()) {
    private var proof: String? = null
    private var errorCode = 0
    private var errorMessage = ""

    fun verifySession(salt: String, password: ByteArray, masterKey: ByteArray): Boolean {
        clear()
        val email = storage.getApiKey()?.username
        val saltBytes = salt.takeIf { it.length % 2 == 0 }?.chunked(2)?.mapNotNull { it.toIntOrNull(16)?.toByte() }?.toByteArray()
        val plain = runCatching {
            val text = String(password, Charsets.US_ASCII)
            ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        }.getOrNull()
        when {
            email == null -> fail(1, "No account is signed in.")
            saltBytes == null || saltBytes.isEmpty() || saltBytes.size * 2 != salt.length -> fail(2, "The account's salt is unusable.")
            plain == null || plain.isEmpty() -> fail(3, "The password is empty.")
            masterKey.isEmpty() -> fail(4, "No master key.")
            else -> {
                val sha = MessageDigest.getInstance("SHA-256")
                val inner = sha.digest(email.toByteArray(Charsets.UTF_8) + ':'.code.toByte() + plain)
                val x = BigInteger(1, MessageDigest.getInstance("SHA-256").digest(saltBytes + inner))
                plain.fill(0)
                proof = G.modPow(x, N).toString(16)
            }
        }
        return proof != null
    }

    private fun fail(code: Int, message: String) {
        errorCode = code
        errorMessage = message
    }

    fun getOldPasswordProof(): String = proof.orEmpty()
    fun getErrorCode(): Int = errorCode
    fun getErrorMessage(): String = errorMessage

    fun clear() {
        proof = null
        errorCode = 0
        errorMessage = ""
    }

    private companion object {
        /** RFC 5054's 2048-bit group, as the sign-in's SRP exchange uses it. */
        val N = BigInteger(
            "AC6BDB41324A9A9BF166DE5E1389582FAF72B6651987EE07FC3192943DB56050A37329CBB4A099ED8193E0757767A13DD52312AB4B03310D" +
                "CD7F48A9DA04FD50E8083969EDB767B0CF6095179A163AB3661A05FBD5FAAAE82918A9962F0B93B855F97993EC975EEAA80D740ADBF4FF74" +
                "7359D041D5C33EA71D281E446B14773BCA97B43A23FB801676BD207A436C6481F1D2B9078717461A5B9D32E688F87748544523B524B0D57D" +
                "5EA77A2775D2ECFA032CFBDBF52FB3786160279004E57AE6AF874E7303CE53299CCC041C7BC308D82A5698F3A8D0C38271AE35F8E9DBFBB6" +
                "94B5C803D89F7AE435DE236D525F54759B65E372FCD68EF20FA7111F9E4AFF73", 16
        )
        val G: BigInteger = BigInteger.valueOf(2)
    }
}

/** The key manager's stored keys, as the migration reads, swaps and restores them. */
class MigrationKeyStorage(private val storage: TermiusStorage) {
    private val credentials get() = app.di.EncryptionCredentials(storage)
    private fun read(key: String): ByteArray? = storage.keyValueStorage.getBytes(key, ByteArray(0))?.takeIf { it.isNotEmpty() }

    fun getPublicKey(): String = credentials.publicKey
    fun getPrivateKey(): ByteArray? = credentials.privateKey
    fun getEncryptionKey(): SecretKey? = read("vault_key_encryption_key")?.let { SecretKeySpec(it, "AES") }
    fun getHmacKey(): SecretKey? = read("vault_key_mac_key")?.let { SecretKeySpec(it, "HmacSHA256") }
    fun setEncryptionKey(key: SecretKey) { credentials.withEncryptionKey(key) }
    fun setHmacKey(key: SecretKey) { credentials.withMacKey(key) }
}

fun TeamKeyManager.getKeyStorage(): MigrationKeyStorage = MigrationKeyStorage(TermiusStorage.getInstance())

val TeamKeyManager.Base64Codec.base64Codec: TeamKeyManager.Base64Codec get() = this

/** A refused regeneration's text: the service's status code. */
val CryptoRegenerateApiRepository.RegenerateResult.Failure.message: String get() = "Error $code"
