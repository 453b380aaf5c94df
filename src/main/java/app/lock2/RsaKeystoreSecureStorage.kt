/*
 * Keeps byte values in a key-value repository, encrypted with an RSA key pair held in the Android
 * keystore under one fixed alias. Lookup keys are hashed with SHA-256, and values are stored as
 * Base64 of the RSA ciphertext. sync must run before any read, because it checks or creates the
 * key pair and loads the entry that the cipher helpers read through the lateinit field. Each
 * putBytes generates a new key pair and re-encrypts every stored string under it.
 */
package app.lock2

import android.security.KeyPairGeneratorSpec
import android.util.Base64
import app.di.KeyValueRepository
import app.lock.KeyStorageException
import storage.KeyValueStorage
import app.sync.crypto.CryptoUtils
import com.server.auditor.ssh.client.app.TermiusApplication
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

class RsaKeystoreSecureStorage(
    private val androidKeyStore: KeyStore,
    private val keyValueRepository: KeyValueRepository
) : KeyValueStorage() {

    /**
     * Set only by loadKeyEntry. Reading it before sync or putBytes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keyEntry: KeyStore.PrivateKeyEntry

    private val keyAlias = "termius_applock_secret_key_pair_api21_v1"
    /**
     * With PKCS#1 v1.5 padding and a 3072-bit key, each plaintext can be at most 384 − 11 = 373
     * bytes. doFinal throws for longer values.
     */
    private val transformation = "RSA/ECB/PKCS1Padding"

    override fun sync() {
        ensureKeyPair()
        loadKeyEntry()
    }

    /**
     * A hashed key that holds an empty string counts as absent.
     */
    override fun contains(key: String): Boolean {
        val keyForStorage = CryptoUtils.getSHA256(key)
        return getPreferences().contains(keyForStorage) &&
                !getPreferences().getString(keyForStorage, "").isNullOrEmpty()
    }

    override fun getPreferences(): KeyValueRepository {
        return keyValueRepository
    }

    override fun getBytes(key: String, defaultValue: ByteArray): ByteArray {
        val keyForStorage = CryptoUtils.getSHA256(key)
        val storedEncryptedData = getPreferences().getString(keyForStorage, "").orEmpty()
        // An empty or missing entry returns defaultValue without using the cipher. A Base64 or
        // decryption failure also returns defaultValue, so a corrupt entry reads the same as an
        // absent one.
        return if (storedEncryptedData.isEmpty()) defaultValue else {
            runCatching {
                val encryptedBytes = decodeBase64(storedEncryptedData)
                createDecryptCipher().doFinal(encryptedBytes)
            }.getOrElse {
                defaultValue
            }
        }
    }

    override fun remove(key: String) {
        val keyForStorage = CryptoUtils.getSHA256(key)
        // Needs no cipher, so removing a value works even before sync.
        getPreferences().edit().remove(keyForStorage).apply()
    }

    override fun putBytes(key: String, value: ByteArray) {
        // The order matters. Old entries must be decrypted with the current entry before the pair
        // under the same alias is replaced, or their ciphertext could no longer be read.
        val previousValues = decryptAllEntries() // получим все старые данные на предыдущем ключе
        generateKeyPair() // сгенерим новый ключ
        loadKeyEntry() // получим его
        val keyForStorage = CryptoUtils.getSHA256(key)
        getPreferences().edit().also { editor ->
            previousValues.forEach {
                // Keys from decryptAllEntries are already hashed, so they are written back as they
                // are. The new value is put last, so it wins if its key was among the old entries.
                editor.putString(it.first, encryptWithEntry(it.second))
            }
            editor.putString(keyForStorage, encryptWithEntry(value))
        }.apply()
    }

    override fun putBytesUnsupported(key: String, value: ByteArray) {
        // Always throws, whatever the arguments.
        throw IllegalStateException("do not use this function")
    }

    private fun encryptWithEntry(
        data: ByteArray,
        entry: KeyStore.PrivateKeyEntry = keyEntry
    ): String {
        val cipher = createEncryptCipher(entry)
        val encrypted = cipher.doFinal(data)
        return encodeBase64(encrypted)
    }

    /**
     * Same as the decrypt path of getBytes, but it takes a key that is already hashed and defaults
     * to an empty array.
     */
    private fun decryptValue(key: String, defaultValue: ByteArray = ByteArray(0)): ByteArray {
        val storedEncryptedData = getPreferences().getString(key, "").orEmpty()
        return if (storedEncryptedData.isEmpty()) defaultValue else {
            runCatching {
                val encryptedBytes = decodeBase64(storedEncryptedData)
                createDecryptCipher().doFinal(encryptedBytes)
            }.getOrElse {
                defaultValue
            }
        }
    }

    /**
     * Only string values are carried over. An entry that fails to decrypt comes back as an empty
     * array and is re-encrypted as such.
     */
    private fun decryptAllEntries(): List<Pair<String, ByteArray>> {
        return getPreferences().all
            .asSequence()
            .filter {
                it.value is String && it.key != null
            }
            .map {
                it.key as String
            }
            .map {
                it to decryptValue(it)
            }
            .toList()
    }


    private fun loadKeyEntry() {
        // The cast throws if the alias holds no private key entry. The discarded cipher is built
        // so that an unusable public key fails here instead of at the first write.
        keyEntry = androidKeyStore.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry
        createEncryptCipher()
    }

    private fun ensureKeyPair() {

        // The store counts as modern only when it holds exactly one entry. With no keystore entry,
        // one stored entry leads to a new pair, and any other count, zero included, throws.
        val isModernKey = getPreferences().all.keys.size == 1

        if (!androidKeyStore.isKeyEntry(keyAlias)) {
            // нет ключей
            if (isModernKey)
                generateKeyPair()
            else
                throw KeyStorageException("")
        } else {
            // ключи есть
        }

    }

    private fun generateKeyPair() {
        // The certificate is valid from now until 20 years later. The generated pair is not
        // returned; the keystore keeps it under keyAlias.
        val kpg = KeyPairGenerator.getInstance("RSA", androidKeyStore.provider)
        val start = GregorianCalendar()
        val end = GregorianCalendar().apply {
            add(Calendar.YEAR, 20)
        }
        val spec = KeyPairGeneratorSpec.Builder(TermiusApplication.getAppContext())
            .setAlias(keyAlias)
            .setSubject(X500Principal("CN=$keyAlias"))
            .setKeySize(3072)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .setSerialNumber(BigInteger.valueOf(1337))
            .build()
        kpg.initialize(spec)
        kpg.genKeyPair()
    }

    /**
     * Encryption uses the certificate's public key, while createDecryptCipher uses the matching
     * private key.
     */
    private fun createEncryptCipher(entry: KeyStore.PrivateKeyEntry = keyEntry): Cipher {
        return Cipher.getInstance(transformation).apply {
            init(Cipher.ENCRYPT_MODE, entry.certificate.publicKey)
        }
    }

    private fun createDecryptCipher(): Cipher {
        return Cipher.getInstance(transformation).apply {
            init(Cipher.DECRYPT_MODE, keyEntry.privateKey)
        }
    }

    private fun decodeBase64(value: String): ByteArray {
        // NO_WRAP keeps each stored value on one line, and encoding and decoding must use the same
        // flag.
        return Base64.decode(value, Base64.NO_WRAP)
    }

    private fun encodeBase64(value: ByteArray): String {
        return Base64.encodeToString(value, Base64.NO_WRAP)
    }

    companion object


}
