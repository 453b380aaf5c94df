/*
 * Checks whether a password appears in a breach list without sending its full hash. It hashes the
 * bytes with SHA-1, sends only a hex prefix to the repository, and compares the remaining suffix
 * locally against the returned hashes. Each repository outcome maps to a BreachResult, and only a
 * definite breached or not-breached answer is reported to analytics.
 */
package app.auth

import app.assist.PasswordBreachCheckRepository
import logging.Logger
import app.sync.crypto.CryptoUtils
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.coroutineScope
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class PasswordBreachChecker(
    private val passwordBreachCheckRepository: PasswordBreachCheckRepository,
    private val avoAnalytics: Analytics
) {

    sealed class BreachResult {
        object Unavailable : BreachResult()
        object Breached : BreachResult()
        object NotBreached : BreachResult()
        object Failed : BreachResult()
    }

    companion object {
        /**
         * Number of leading hex characters of the hash sent to the repository; the rest of the
         * hash stays on the device.
         */
        private const val PREFIX_LENGTH = 5
    }

    /**
     * Returns null for empty input or when hashing throws. The byte copy of the input is zeroed in
     * finally even if hashing fails, and the digest is zeroed once its hex form exists.
     */
    private fun computeSha1Hex(data: ByteArray): String? {
        if (data.isEmpty()) return null

        val asString = String(data)
        val dataInBytes = CryptoUtils.toBytes(asString)
        var sha1Digest: ByteArray? = null

        try {
            val messageDigest = MessageDigest.getInstance("SHA1")
            sha1Digest = messageDigest.digest(dataInBytes)
            messageDigest.reset()
        } catch (e: NoSuchAlgorithmException) {
            Logger.i(e)
        } catch (e: NullPointerException) {
            Logger.i(e)
        } finally {
            Arrays.fill(dataInBytes, 0.toByte())
        }
        sha1Digest ?: return null
        val sha1Hex = CryptoUtils.toHex(sha1Digest)
        Arrays.fill(sha1Digest, 0.toByte())

        return sha1Hex
    }

    suspend fun isPasswordBreached(data: ByteArray): BreachResult = coroutineScope {
        val sha1Hex = computeSha1Hex(data) ?: return@coroutineScope BreachResult.Failed

        // With a 40-character hex digest, the prefix is the first 5 characters and the suffix
        // compared below is the other 35.
        val prefix = sha1Hex.substring(0, PREFIX_LENGTH)
        val result = passwordBreachCheckRepository.checkPasswordBreach(prefix)
        when (result) {
            is PasswordBreachCheckRepository.Result.SuccessResult -> {
                val suffix = sha1Hex.substring(PREFIX_LENGTH)
                if (result.breachedHashes.indexOf(suffix) != -1) {
                    avoAnalytics.reportPasswordLeakCheck(Avo.Leaked.YES)
                    BreachResult.Breached
                } else {
                    avoAnalytics.reportPasswordLeakCheck(Avo.Leaked.NO)
                    BreachResult.NotBreached
                }
            }
            is PasswordBreachCheckRepository.Result.ErrorResult -> {
                Logger.i(result.exception)
                BreachResult.Failed
            }
            PasswordBreachCheckRepository.Result.FailedResult -> BreachResult.Failed
            // Only a network error yields Unavailable, while repository errors and failures yield
            // Failed, so callers can tell an unreachable service from a check that went wrong.
            PasswordBreachCheckRepository.Result.NetworkErrorResult -> BreachResult.Unavailable
        }
    }
}
