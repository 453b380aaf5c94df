/*
 * Scores a password with the zxcvbn estimator and turns its result into a PasswordStrength of
 * score, warnings and suggestions. The password bytes become a character buffer capped at 100
 * characters, and the measurement runs on the default dispatcher. The byte and character copies
 * are zeroed after use, and any failure or empty input gives a default PasswordStrength.
 */
package app.auth

import com.nulabinc.zxcvbn.Strength
import com.nulabinc.zxcvbn.Zxcvbn
import com.server.auditor.ssh.client.models.PasswordStrength
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.nio.CharBuffer
import java.util.Arrays
import java.util.Locale
import app.sync.crypto.CryptoUtils
import logging.Logger

class PasswordStrengthChecker {

    companion object {
        private val LOCALE: Locale = Locale.ENGLISH
    }

    /**
     * Keeps at most the first 100 characters, so a 150-character password is scored on characters
     * 0–99 only. It reads from index 0 of the backing array, which matches buffers made by
     * wrapping a whole array.
     */
    private fun truncate(buffer: CharBuffer): CharBuffer {
        return if (buffer.length > 100) CharBuffer.wrap(buffer.array(), 0, 100) else buffer
    }

    private suspend fun measureStrength(data: ByteArray, userInfo: List<String>): Strength? =
        withContext(Dispatchers.Default) {
            try {
                val charBuffer = toCharBuffer(data) ?: return@withContext null
                val zxcvbn = Zxcvbn()
                val result = zxcvbn.measure(charBuffer, userInfo)
                // array() returns the whole backing array, so this also clears characters dropped
                // by truncation.
                Arrays.fill(charBuffer.array(), 0.toChar())
                return@withContext result
            } catch (e : NumberFormatException) { Logger.i(e) }
            catch (e : Exception) { Logger.i(e) }
            return@withContext null
        }

    private fun toCharBuffer(data: ByteArray): CharBuffer? {
        val asString = String(data)
        val charactersInBytes = CryptoUtils.toBytes(asString)
        try {
            return truncate(CharBuffer.wrap(CryptoUtils.toChars(charactersInBytes)))
        } catch (e : IndexOutOfBoundsException) {
            Logger.i(e)
        } finally {
            Arrays.fill(charactersInBytes, 0.toByte())
        }
        return null
    }


    suspend fun measurePasswordStrength(data: ByteArray, userInfo: List<String>): PasswordStrength = coroutineScope {
        if (data.isEmpty()) return@coroutineScope PasswordStrength()
        val strength = measureStrength(data, userInfo) ?:
            return@coroutineScope PasswordStrength()

        // The feedback gives at most one warning, so this list holds zero or one non-blank entry.
        val warnings = listOfNotNull(
                strength
                    .feedback
                    .getWarning(LOCALE)
            )
            .filter { it.isNotBlank() }

        val suggestions = strength
            .feedback
            .getSuggestions(LOCALE)
            .filter { it.isNotBlank() }
        PasswordStrength(
            strength.score,
            warnings,
            suggestions
        )
    }
}
