package certificates

import android.content.ContentResolver
import android.net.Uri
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.valmenex.termius.libtermius.Keygen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger

/** Reads an SSH certificate from a picked file and says whether it is one. */
class CertificateFileReader(
    private val ioDispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    private val logger: Logger,
) {
    interface ImportCallback {
        fun onSuccess()
        fun onFailure()
    }

    /** [callback] hears success when the file at [uri] holds an SSH certificate (for [sshKey]). */
    suspend fun importCertificate(sshKey: SshKeyDBModel, uri: Uri, callback: ImportCallback) {
        val text = withContext(ioDispatcher) {
            try {
                contentResolver.openInputStream(uri)?.use { it.bufferedReader().readText().trim() }
            } catch (error: Exception) {
                logger.i(error)
                null
            }
        }
        if (text != null && Keygen.checkPublicKeyIsCertificate(text)) {
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }
}
