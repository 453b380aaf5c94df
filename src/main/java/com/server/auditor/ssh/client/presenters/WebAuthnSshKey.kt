package com.server.auditor.ssh.client.presenters

import android.util.Base64
import org.apache.sshd.common.config.keys.loader.openssh.kdf.BCrypt
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * An OpenSSH security-key (sk-*) key pair made from a FIDO2 registration: the public key the
 * security key made (from the attestation's authenticator data) with the [application] it was
 * made for, and the private key file holding the key handle the security key signs with.
 */
class WebAuthnSshKey private constructor(val privateKey: String, val publicKey: String) {

    /** The credential's attested data can't make an SSH key (missing, malformed or another algorithm). */
    class UnsupportedCredentialException(message: String) : Exception(message)

    companion object {
        private const val SK_ECDSA = "sk-ecdsa-sha2-nistp256@openssh.com"
        private const val SK_ED25519 = "sk-ssh-ed25519@openssh.com"
        const val FLAG_USER_PRESENCE = 0x01
        const val FLAG_USER_VERIFICATION = 0x04
        private const val KDF_ROUNDS = 16

        /** The key of a credential as PublicKeyCredential.toJson() writes it, for [application], with the OpenSSH [flags]; [comment] is the key's name. */
        fun fromCredentialJson(credentialJson: String, application: String, flags: Int, passphrase: String, comment: String): WebAuthnSshKey {
            val response = JSONObject(credentialJson).getJSONObject("response")
            val attestation = decodeBase64Url(response.getString("attestationObject"))
            @Suppress("UNCHECKED_CAST")
            val attestationMap = Cbor(attestation).read() as? Map<Any?, Any?>
                ?: throw UnsupportedCredentialException("attestation is not a map")
            val authData = attestationMap["authData"] as? ByteArray ?: throw UnsupportedCredentialException("no authenticator data")
            val buffer = ByteBuffer.wrap(authData)
            buffer.position(32)
            val authFlags = buffer.get().toInt()
            if (authFlags and 0x40 == 0) throw UnsupportedCredentialException("no attested credential")
            buffer.position(32 + 1 + 4 + 16)
            val keyHandle = ByteArray(buffer.short.toInt() and 0xffff).also { buffer.get(it) }
            val coseKey = Cbor(authData, buffer.position()).read() as? Map<*, *> ?: throw UnsupportedCredentialException("no credential key")
            val publicBlob: ByteArray
            val keyFields: ByteArray
            val type: String
            when (number(coseKey[3L])) {
                -7L -> {
                    val x = coseKey[-2L] as ByteArray
                    val y = coseKey[-3L] as ByteArray
                    val point = byteArrayOf(4) + x + y
                    type = SK_ECDSA
                    publicBlob = sshBytes { string(type); string("nistp256"); string(point); string(application) }
                    keyFields = sshBytes { string(type); string("nistp256"); string(point); string(application) }
                }
                -8L -> {
                    val x = coseKey[-2L] as ByteArray
                    type = SK_ED25519
                    publicBlob = sshBytes { string(type); string(x); string(application) }
                    keyFields = sshBytes { string(type); string(x); string(application) }
                }
                else -> throw UnsupportedCredentialException("credential algorithm ${coseKey[3L]}")
            }
            val privateKey = writePrivateKey(publicBlob, keyFields, flags, keyHandle, passphrase, comment)
            val publicKey = type + " " + java.util.Base64.getEncoder().encodeToString(publicBlob)
            return WebAuthnSshKey(privateKey, publicKey)
        }

        private fun writePrivateKey(publicBlob: ByteArray, keyFields: ByteArray, flags: Int, keyHandle: ByteArray, passphrase: String, comment: String): String {
            val encrypted = passphrase.isNotEmpty()
            val blockSize = if (encrypted) 16 else 8
            val check = SecureRandom().nextInt()
            val section = ByteArrayOutputStream()
            DataOutputStream(section).apply {
                writeInt(check)
                writeInt(check)
                write(keyFields)
                writeByte(flags)
                writeInt(keyHandle.size)
                write(keyHandle)
                writeInt(0)
                val commentBytes = comment.toByteArray()
                writeInt(commentBytes.size)
                write(commentBytes)
                var pad = 1
                while (section.size() % blockSize != 0) writeByte(pad++)
            }
            var privateSection = section.toByteArray()
            var kdfOptions = ByteArray(0)
            if (encrypted) {
                val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
                kdfOptions = sshBytes { string(salt); int(KDF_ROUNDS) }
                val keyAndIv = ByteArray(48)
                BCrypt().pbkdf(passphrase.toByteArray(), salt, KDF_ROUNDS, keyAndIv)
                val cipher = Cipher.getInstance("AES/CTR/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyAndIv, 0, 32, "AES"), IvParameterSpec(keyAndIv, 32, 16))
                privateSection = cipher.doFinal(privateSection)
            }
            val body = sshBytes {
                raw("openssh-key-v1".toByteArray() + byteArrayOf(0))
                string(if (encrypted) "aes256-ctr" else "none")
                string(if (encrypted) "bcrypt" else "none")
                string(kdfOptions)
                int(1)
                string(publicBlob)
                string(privateSection)
            }
            val text = java.util.Base64.getEncoder().encodeToString(body).chunked(70).joinToString("\n")
            return "-----BEGIN OPENSSH PRIVATE KEY-----\n$text\n-----END OPENSSH PRIVATE KEY-----\n"
        }

        private fun decodeBase64Url(text: String): ByteArray = Base64.decode(text, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        private fun number(value: Any?): Long? = (value as? Number)?.toLong()

        private class SshWriter {
            val out = ByteArrayOutputStream()
            private val data = DataOutputStream(out)
            fun string(text: String) = string(text.toByteArray())
            fun string(bytes: ByteArray) {
                data.writeInt(bytes.size)
                data.write(bytes)
            }
            fun int(value: Int) = data.writeInt(value)
            fun raw(bytes: ByteArray) = data.write(bytes)
        }

        private fun sshBytes(write: SshWriter.() -> Unit): ByteArray = SshWriter().apply(write).out.toByteArray()
    }

    /** A CBOR reader for what attestation objects and COSE keys hold: integers, byte and text strings, arrays, maps, simple values. */
    private class Cbor(private val bytes: ByteArray, private var position: Int = 0) {
        fun read(): Any? {
            val initial = bytes[position++].toInt() and 0xff
            val major = initial shr 5
            val length = length(initial and 0x1f)
            return when (major) {
                0 -> length
                1 -> -1 - length
                2 -> bytes.copyOfRange(position, position + length.toInt()).also { position += length.toInt() }
                3 -> String(bytes, position, length.toInt()).also { position += length.toInt() }
                4 -> List(length.toInt()) { read() }
                5 -> LinkedHashMap<Any?, Any?>().apply { repeat(length.toInt()) { put(read(), read()) } }
                6 -> read()
                else -> when (initial and 0x1f) {
                    20 -> false
                    21 -> true
                    else -> null
                }
            }
        }

        private fun length(info: Int): Long = when (info) {
            in 0..23 -> info.toLong()
            24 -> next(1)
            25 -> next(2)
            26 -> next(4)
            27 -> next(8)
            else -> throw UnsupportedCredentialException("indefinite CBOR length")
        }

        private fun next(count: Int): Long {
            var value = 0L
            repeat(count) { value = (value shl 8) or (bytes[position++].toLong() and 0xff) }
            return value
        }
    }
}
