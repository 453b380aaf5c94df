/*
 * Opens a local document, addressed by its DocumentFile uri, for reading and wraps its stream in a
 * LocalStorageFileReader. create only builds the opener and does no I/O.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import androidx.documentfile.provider.DocumentFile
import java.io.FileInputStream
import java.io.IOException

class LocalFileReaderOpener(
    private val documentFile: DocumentFile,
    private val contentResolver: ContentResolver
) {

    /**
     * Not actually suspending; openInputStream may return null or a non-FileInputStream, and
     * either is reported as an error.
     */
    suspend fun open(): Result {
        return try {
            val stream = contentResolver.openInputStream(documentFile.uri)
            // Only a FileInputStream is accepted, so a stream of any other type is closed here
            // before returning, and is not left open.
            val inputStream = stream as? FileInputStream ?: run {
                stream?.close()
                return Result.Error(-1)
            }
            val fileReader = LocalStorageFileReader(inputStream)
            Result.Success(fileReader)
        } catch (e: IOException) {
            Result.Error(-1)
        }
    }

    interface Result {
        data class Success(val reader: FileReader) : Result
        data class Error(val errorCode: Int) : Result
    }

    companion object {

        suspend fun create(
            documentFile: DocumentFile,
            contentResolver: ContentResolver
        ): LocalFileReaderOpener {
            return LocalFileReaderOpener(documentFile, contentResolver)
        }
    }
}
