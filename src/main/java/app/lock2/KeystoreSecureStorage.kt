/*
 * Keeps byte values encrypted with an AES-GCM key held in the Android key store, storing each as a
 * Base64 string in the KeyValueRepository under CryptoUtils.getSHA256 of its name. sync must run
 * first: it creates the key only when the repository holds exactly one entry, otherwise requires
 * the key to exist, and loads it into keyEntry, which every encrypt and decrypt uses. Each write
 * decrypts all stored strings, generates a new key under the same alias, and re-encrypts them
 * together with the new value in one editor. Reads return the default when a value is missing,
 * empty or fails to decrypt.
 */
package app.lock2

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.di.KeyValueRepository
import storage.KeyValueStorage
import app.lock.KeyStorageException
import app.sync.crypto.CryptoUtils
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class KeystoreSecureStorage(
    private val androidKeyStore: KeyStore,
    private val keyValueRepository: KeyValueRepository,
) : KeyValueStorage() {

    // Stored layout: one IV length byte, the IV, then the ciphertext
    class PayloadCodec {

        private val prefixLength = 1

        /**
         * Example: a 12-byte IV and 20 bytes of ciphertext pack to 33 bytes, with byte 0 holding
         * 12. unpack reads that byte as signed, so the length round-trips only for IVs of up to
         * 127 bytes.
         */
        fun pack(input: ByteArray, iv: ByteArray): ByteArray {
            return (byteArrayOf() + iv.size.toByte() + iv) + input
        }

        fun unpack(input: ByteArray): Pair<ByteArray, ByteArray> {
            // Reading back the 33-byte example gives ivLength 12, the IV from bytes 1 to 12 and
            // the ciphertext from bytes 13 to 32. Empty or truncated input throws here or in
            // copyOfRange, and decryptBytes turns that into its default.
            val ivLength = input[0].toInt()
            val iv = input.copyOfRange(prefixLength, prefixLength + ivLength)
            val ciphertext = input.copyOfRange(prefixLength + ivLength, input.size)

            return iv to ciphertext
        }

    }

    private val keyAlias = "termius_applock_secret_key_api23_v1"
    private val transformation = "AES/GCM/NoPadding"
    private lateinit var keyEntry: KeyStore.SecretKeyEntry
    private val codec = PayloadCodec()

    override fun getPreferences(): KeyValueRepository = keyValueRepository

    override fun sync() {
        ensureKeyExists()
        loadKeyEntry()
    }

    private fun ensureKeyExists() {
        // A missing key is created only when the repository holds exactly one entry. With zero or
        // several entries, sync throws KeyStorageException instead.
        val shouldGenerateKeyOnLoad = keyValueRepository.all.keys.size == 1
        if (!androidKeyStore.isKeyEntry(keyAlias)) {
            if (shouldGenerateKeyOnLoad) {
                generateKey()
            } else {
                throw KeyStorageException("")
            }
        }
    }

    private fun generateKey() {
        // 256-bit AES key for GCM without padding, usable to both encrypt and decrypt. The
        // KeyGenerator bound to the key store's provider places it under keyAlias.
        val settings = KeyGenParameterSpec
            .Builder(keyAlias, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, androidKeyStore.provider).apply {
            init(settings)
        }.generateKey()
    }

    /**
     * Assigns keyEntry, which createDecryptCipher and putBytes read, so no read or write may
     * happen before sync. The cast throws if the alias holds anything other than a secret key.
     */
    private fun loadKeyEntry() {
        keyEntry = androidKeyStore
            .getEntry(keyAlias, null) as KeyStore.SecretKeyEntry

        createEncryptCipher(keyEntry)
    }

    override fun contains(key: String): Boolean {
        val encodedKey = CryptoUtils.getSHA256(key)
        // True only when a non-empty string is stored under the hashed name. An entry holding an
        // empty string counts as absent.
        if (preferences.contains(encodedKey)) {
            val stored = preferences.getString(encodedKey, "")
            if (!stored.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    override fun getBytes(key: String, defaultValue: ByteArray): ByteArray {
        return decryptBytes(CryptoUtils.getSHA256(key), defaultValue)
    }

    private fun decryptAllEntries(): List<Pair<String, ByteArray>> {
        // Only String values are decrypted. Any entry that fails decryption comes back as an empty
        // array.
        return preferences.all.entries
            .filter { (it.value is String && it.key != null) }
            .map { (key, _) -> key to decryptBytes(key, byteArrayOf()) }
    }

    private fun decryptBytes(key: String, defaultValue: ByteArray): ByteArray {
        // Missing, null or empty strings skip decryption. A failure in Base64 decoding, in
        // unpacking or in the GCM tag check also yields defaultValue.
        return preferences.getString(key, "")?.takeIf { it.isNotEmpty() }?.let { encoded ->
            runCatching {
                val (iv, ciphertext) = codec.unpack(base64Decode(encoded))
                createDecryptCipher(iv).doFinal(ciphertext)
            }.getOrElse {
                defaultValue
            }
        } ?: defaultValue
    }

    override fun remove(key: String) {
        preferences.edit().remove(CryptoUtils.getSHA256(key)).apply()
    }

    override fun putBytes(key: String, value: ByteArray) {
        // Decrypting has to come before generateKey, because once the new key is loaded the old
        // ciphertexts no longer match keyEntry. The names in keys are already hashed, so they are
        // written back unchanged.
        val keys = decryptAllEntries()
        generateKey()
        loadKeyEntry()
        val editor = preferences.edit()
        for ((oldKey, oldValue) in keys) {
            editor.putString(oldKey, encryptBytes(oldValue, keyEntry))
        }
        editor.putString(CryptoUtils.getSHA256(key), encryptBytes(value, keyEntry))
        // apply writes asynchronously and commits all re-encrypted entries and the new one as a
        // single edit.
        editor.apply()
    }

    override fun putBytesUnsupported(key: String, value: ByteArray) {
        error("do not use this function")
    }

    private fun createEncryptCipher(entry: KeyStore.SecretKeyEntry): Cipher {
        // No IV is passed, so the cipher chooses one itself. encryptBytes reads it back after
        // doFinal.
        return Cipher.getInstance(transformation).apply {
            init(Cipher.ENCRYPT_MODE, entry.secretKey)
        }
    }

    private fun createDecryptCipher(iv: ByteArray): Cipher {
        return Cipher.getInstance(transformation).apply {
            // 128 is the GCM tag length in bits.
            init(Cipher.DECRYPT_MODE, keyEntry.secretKey, GCMParameterSpec(128, iv))
        }
    }

    private fun encryptBytes(bytes: ByteArray, entry: KeyStore.SecretKeyEntry): String {
        val cipher = createEncryptCipher(entry)
        val encrypted = cipher.doFinal(bytes)
        val iv = cipher.iv

        return base64Encode(codec.pack(encrypted, iv))
    }

    private fun base64Encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun base64Decode(b64: String): ByteArray =
        Base64.decode(b64, Base64.NO_WRAP)

    companion object

}
