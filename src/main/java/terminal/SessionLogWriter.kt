package terminal

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Writes a terminal session's output to its session log file, encrypted with the log's secret
 * key. The file starts with "TSL1" and the connection's UUID (a length-prefixed UTF-8 string),
 * then holds records of [int length][12-byte nonce][AES-256-GCM ciphertext of a chunk of output],
 * the key being the SHA-256 of the secret key. Output is buffered and written in chunks of up to
 * 4 KiB, and on [close].
 */
class SessionLogWriter(file: File, connectionUuid: String, secretKey: ByteArray) {
    private val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secretKey), "AES")
    private val random = SecureRandom()
    private val out: DataOutputStream
    private val pending = java.io.ByteArrayOutputStream()
    private var closed = false

    /** Bytes of output logged so far (before encryption). */
    @Volatile
    var loggedBytes: Long = 0
        private set

    init {
        file.parentFile?.mkdirs()
        out = DataOutputStream(FileOutputStream(file))
        out.write(MAGIC)
        out.writeUTF(connectionUuid)
    }

    @Synchronized
    fun write(bytes: ByteArray, offset: Int, length: Int) {
        if (closed) return
        pending.write(bytes, offset, length)
        loggedBytes += length
        if (pending.size() >= CHUNK) flushChunk()
    }

    @Synchronized
    fun close() {
        if (closed) return
        flushChunk()
        closed = true
        out.close()
    }

    private fun flushChunk() {
        if (pending.size() == 0) return
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, nonce))
        val sealed = cipher.doFinal(pending.toByteArray())
        pending.reset()
        out.writeInt(sealed.size)
        out.write(nonce)
        out.write(sealed)
        out.flush()
    }

    companion object {
        private val MAGIC = "TSL1".toByteArray()
        private const val CHUNK = 4096
    }
}
