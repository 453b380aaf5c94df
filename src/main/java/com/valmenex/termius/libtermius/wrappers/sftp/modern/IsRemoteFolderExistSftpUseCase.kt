/*
 * Turns the session's callback-based stat lookup into a suspending check of whether a path's
 * attributes report type 1.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.FileAttributes
import com.valmenex.termius.libtermius.sftp.IStatCallback
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class IsRemoteFolderExistSftpUseCase() {
    suspend operator fun invoke(sftpSession: FileSystemSession, path: String): Boolean =
        suspendCancellableCoroutine<Any> { cont ->
            sftpSession.getStat(path, object : IStatCallback {
                override fun onError(code: Int) {
                    // Error codes also resume the Any-typed continuation, so the cast below fails
                    // and the result is false rather than an exception.
                    cont.resume(code)
                }

                override fun onSuccess(attrs: FileAttributes) {
                    cont.resume(attrs)
                }
            })
        }.let { (it as? FileAttributes)?.type == 1 }
}
