/*
 * Computes a SHA-256 checksum of a session log file and returns it Base64-encoded, or null when
 * the file is missing or reading it runs out of memory. calculateChecksum reads the file on the IO
 * dispatcher through a Sentry-instrumented input stream in 4096-byte chunks, so the whole file is
 * never held in one buffer. On either caught failure it passes a Sentry event to Logger.report
 * through one of the two private report helpers, which attach the event as a breadcrumb to the
 * scope they are given. Other exceptions propagate to the caller.
 */
package app.sessionlogs

import android.util.Base64
import errors.ErrorTags
import io.sentry.IScope
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import logging.SentryEventFactory

class CalculateSessionLogFileChecksumUseCase {

    suspend fun calculateChecksum(file: File): String? = withContext(Dispatchers.IO) {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            SentryFileInputStream.Factory.create(FileInputStream(file), file).use { inputStream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // also assigns the count before the comparison runs; read returns -1 only at end
                // of stream.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // Only bytesRead bytes are fed because the last chunk is usually partial: a
                    // 10000-byte file reads as 4096, 4096 and 1808.
                    messageDigest.update(buffer, 0, bytesRead)
                }
            }
            // SHA-256 yields 32 bytes, which encode to 44 characters; NO_WRAP keeps them on one
            // line with no trailing newline.
            Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP)
        } catch (e: OutOfMemoryError) {
            Logger.report("Cannot calculate session log file checksum") {
                reportOversizedFile(file, e, it)
            }
            return@withContext null
        } catch (e: FileNotFoundException) {
            Logger.report("Cannot calculate session log file checksum") {
                reportMissingFile(e, it)
            }
            return@withContext null
        }
    }

    private fun reportOversizedFile(file: File, e: OutOfMemoryError, scope: IScope) {
        val sentryEvent = SentryEventFactory.create(
            eventMessage = "Session log file is too large to read",
            logTitle = "Session Log file checksum calculation",
            tagError = ErrorTags.SessionLogs.CHECKSUM
        )
        sentryEvent.setData("log_file_size", file.length())
        sentryEvent.setData("exception_name", e.javaClass.simpleName)
        // A null message is stored as an empty string.
        sentryEvent.setData("exception_message", e.message ?: "")
        scope.addBreadcrumb(sentryEvent)
    }

    private fun reportMissingFile(e: FileNotFoundException, scope: IScope) {
        val sentryEvent = SentryEventFactory.create(
            eventMessage = "Session log file not found",
            logTitle = "Session Log file checksum calculation",
            tagError = ErrorTags.SessionLogs.CHECKSUM
        )
        sentryEvent.setData("exception_name", e.javaClass.simpleName)
        sentryEvent.setData("exception_message", e.message ?: "")
        scope.addBreadcrumb(sentryEvent)
    }
}
