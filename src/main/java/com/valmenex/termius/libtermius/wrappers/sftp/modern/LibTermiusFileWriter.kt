/*
 * Writes to an already opened remote File by suspending on each write or close call until the
 * library's completion callback reports a status code.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

class LibTermiusFileWriter(
    private val file: File
) : FileWriter {

    /**
     * The close code is logged but discarded, so a failed close is never reported to the caller.
     */
    override suspend fun close() {
        suspendCancellableCoroutine<Int> { continuation ->
            file.close(object : File.ICompletionCallback {
                override fun onComplete(code: Int) {
                    Timber.tag("SFTP").d("remoteLTFile.close onComplete: $code")
                    continuation.resume(code)
                }
            })
        }
    }

    override suspend fun write(bytes: ByteArray, isLast: Boolean): FileWriter.Result =
        suspendCancellableCoroutine { cont ->
            file.write(bytes, isLast, object : File.ICompletionCallback {
                override fun onComplete(code: Int) {
                    cont.resume(if (code == 0) {
                        FileWriter.Result.Success
                    } else {
                        FileWriter.Result.Error(code)
                    })
                }
            })
        }
}
