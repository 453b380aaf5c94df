/*
 * Turns the callback-based SFTP file API into suspending steps for reading a remote path. create
 * first waits for the session to supply a File. open then asks that File to open the path and
 * resumes with a reader built on the same File, or with the error code.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LibTermiusFileReaderOpener(
    private val path: String,
    private val file: File
) {

    suspend fun open(): Result = suspendCancellableCoroutine<Result> { cont ->
        file.open(path, 0, 0, object : File.ICompletionCallback {
            // A code of 0 counts as success; any other value is handed back unchanged inside
            // Error.
            override fun onComplete(code: Int) {
                cont.resume(if (code == 0) {
                    Result.Success(LibTermiusFileReader(file))
                } else {
                    Result.Error(code)
                })
            }
        })
    }

    interface Result {
        data class Success(val reader: FileReader) : Result
        data class Error(val errorCode: Int) : Result
    }

    companion object {

        suspend fun create(
            session: FileSystemSession,
            path: String
        ): LibTermiusFileReaderOpener {
            val file = suspendCancellableCoroutine<File> { cont ->
                session.getFileRead(object : Sftp.IFileReadyCallback {
                    override fun onReady(file: File) {
                        cont.resume(file)
                    }
                })
            }

            return LibTermiusFileReaderOpener(path, file)
        }
    }
}
