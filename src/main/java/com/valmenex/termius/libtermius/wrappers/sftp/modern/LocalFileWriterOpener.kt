/*
 * Opens a Storage Access Framework document for writing in two steps: the companion create finds
 * or creates the named file under a root document and opens a truncating output stream on the IO
 * dispatcher, then open checks the document still exists before wrapping that stream in a
 * LocalSAFFileWriter. Failures in create throw, while open reports a missing file as a localized
 * Result.Error.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import androidx.documentfile.provider.DocumentFile
import com.server.auditor.ssh.client.R
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalFileWriterOpener(
    private val outputStream: FileOutputStream,
    private val createdFile: DocumentFile
) {
    val uri: String
        get() = createdFile.uri.toString()

    sealed interface Result {
        data class Success(val writer: FileWriter) : Result
        data class Error(val error: String) : Result
    }

    suspend fun open(): Result {
        if (createdFile.exists()) {
            return Result.Success(LocalSAFFileWriter(outputStream))
        }
        return Result.Error(SftpStringProvider.getString(R.string.sftp_error_cannot_write_file))
    }

    companion object {
        suspend fun create(
            rootDocumentFile: DocumentFile,
            filePath: String,
            resolver: ContentResolver,
        ): LocalFileWriterOpener {
            val createFile = withContext(Dispatchers.IO) {
                // An existing file with this name is reused, and a new one is created only when
                // none is found.
                rootDocumentFile.findFile(filePath) ?: rootDocumentFile.createFile("*/*", filePath)
            } ?: throw IllegalArgumentException("Failed to create file")
            val uri = createFile.uri
            val outputStream = withContext(Dispatchers.IO) {
                resolver.openOutputStream(uri, "rwt")
            }
            if (outputStream !is FileOutputStream) {
                throw IOException("Failed to open file output stream")
            }
            return LocalFileWriterOpener(outputStream, createFile)
        }
    }
}
