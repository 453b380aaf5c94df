/*
 * Writes byte chunks to an already opened output stream on the IO dispatcher, turning a write
 * IOException into an Error with code -1 rather than throwing.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalSAFFileWriter(private val outputStream: FileOutputStream) : FileWriter {
    override suspend fun write(data: ByteArray, isEOF: Boolean): FileWriter.Result {
        return withContext(Dispatchers.IO) {
            try {
                outputStream.write(data)
                FileWriter.Result.Success
            } catch (e: IOException) {
                FileWriter.Result.Error(-1)
            }
        }
    }

    override suspend fun close() {
        withContext(Dispatchers.IO) {
            // Unlike write, a failure while closing is not caught and reaches the caller.
            outputStream.close()
        }
    }
}
