/*
 * Reads a remote file in chunks of up to 64 KB per call by wrapping its callback API in suspending
 * functions, with a 10 s limit on reads and 5 s on close. Read failures and timeouts come back as
 * error results, while a close timeout is only logged.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class LibTermiusFileReader(private val file: File) : FileReader {

    override suspend fun read(): FileReader.Result = try {
        withTimeout(READ_TIMEOUT_MS) {
            // Shared by the read callback and the cancellation handler so that only the first to
            // flip it acts. A late read result is then never resumed, and a file whose read
            // already finished is never closed.
            val isProcessed = AtomicBoolean(false)
            suspendCancellableCoroutine { cont ->
                // On cancellation (e.g. timeout) close the file unless the read already completed
                cont.invokeOnCancellation {
                    if (isProcessed.compareAndSet(false, true)) {
                        file.close(File.ICompletionCallback { })
                    }
                }
                file.read(
                    DOWNLOAD_BUFFER_SIZE,
                    object : File.IReadCallback {
                        override fun onComplete(
                            bytes: ByteArray?,
                            bytesRead: Boolean,
                            code: Int,
                        ) {
                            if (isProcessed.compareAndSet(false, true)) {
                                cont.resume(
                                    if (code == 0) {
                                        // A null buffer with code 0 becomes an empty array, so
                                        // success always carries non-null bytes.
                                        FileReader.Result.Success(bytes ?: ByteArray(0), bytesRead)
                                    } else {
                                        FileReader.Result.Error(code)
                                    },
                                )
                            }
                        }
                    },
                )
            }
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout becomes error code 7 instead of propagating. The cancellation handler has
        // already requested a close unless the read finished first.
        FileReader.Result.Error(7)
    }

    override suspend fun close() {
        try {
            withTimeout(CLOSE_TIMEOUT_MS) {
                suspendCancellableCoroutine { cont ->
                    file.close(object : File.ICompletionCallback {
                        override fun onComplete(code: Int) {
                            // The close result code is ignored, so close never reports failure.
                            cont.resume(Unit)
                        }
                    })
                }
            }
        } catch (_: TimeoutCancellationException) {
            // Once timed out, close returns without waiting any longer for the callback.
            Timber.tag("SFTP").w("remoteLTFile.close timed out, forcing close")
        }
    }

    companion object {
        const val DOWNLOAD_BUFFER_SIZE = 64 * 1024 // 64 KB

        private const val READ_TIMEOUT_MS = 10_000L
        private const val CLOSE_TIMEOUT_MS = 5_000L
    }
}
