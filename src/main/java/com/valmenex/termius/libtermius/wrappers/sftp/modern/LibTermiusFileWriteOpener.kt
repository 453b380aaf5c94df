/*
 * Mirrors the read-side opener for writing. create suspends until the session supplies a File.
 * open asks that File to open the remote path for writing and wraps it in a LibTermiusFileWriter
 * on code 0. close lets the caller close the same File directly. Each callback is logged under the
 * SFTP tag before the coroutine resumes.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

class LibTermiusFileWriteOpener(
    private val path: String,
    private val file: File
) {

    /**
     * Returns the raw close code without checking it, so the caller decides whether a nonzero
     * value matters.
     */
    suspend fun close(): Int {
        return suspendCancellableCoroutine { continuation ->
            file.close(object : File.ICompletionCallback {
                override fun onComplete(code: Int) {
                    Timber.tag("SFTP").d("remoteLTFile.close onComplete: $code")
                    continuation.resume(code)
                }
            })
        }
    }

    // flags: O_WRONLY | O_CREAT | O_TRUNC, mode: 0644
    suspend fun open(): Result = suspendCancellableCoroutine<Result> { cont ->
        file.open(path, 577, 420, object : File.ICompletionCallback {
            override fun onComplete(code: Int) {
                Timber.tag("SFTP").d("remoteLTFile.open onComplete: $code")
                // The writer shares this opener's File, so closing through the writer or through
                // this opener acts on the same object.
                cont.resume(if (code == 0) {
                    Result.Success(LibTermiusFileWriter(file))
                } else {
                    Result.Error(code)
                })
            }
        })
    }

    interface Result {
        data class Success(val writer: FileWriter) : Result
        data class Error(val errorCode: Int) : Result
    }

    companion object {

        suspend fun create(
            remotePath: String,
            session: FileSystemSession
        ): LibTermiusFileWriteOpener {
            val file = suspendCancellableCoroutine<File> { cont ->
                session.getFileWrite(object : Sftp.IFileReadyCallback {
                    override fun onReady(file: File) {
                        cont.resume(file)
                    }
                })
            }
            return LibTermiusFileWriteOpener(remotePath, file)
        }
    }
}
