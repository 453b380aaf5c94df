/*
 * Reads one chunk of a session log file on the IO dispatcher. The chunk is found by its index
 * times a fixed 5 MiB stride, and the buffer is sized from the metadata. Negative sizes and file
 * errors are rethrown as IllegalStateException.
 */
package app.sessionlogs

import app.vault.settings.SessionLogFileUploadChunkMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class SessionLogFileReader {
    suspend fun readLogChunk(
        file: File,
        metadata: SessionLogFileUploadChunkMetadata
    ): ByteArray = withContext(Dispatchers.IO) {
        val chunkByteArray: ByteArray = try {
            // The Long size is narrowed with toInt, and a negative result makes array allocation
            // throw, which the catch converts.
            ByteArray(metadata.chunkSizeInBytes.toInt())
        } catch (e: NegativeArraySizeException) {
            throw IllegalStateException("Session log chunk size is negative: ${e.message}")
        }

        try {
            FileInputStream(file).use { inputStream ->
                inputStream.skip(metadata.chunkIndex * FULL_CHUNK_SIZE_IN_BYTES)
                // A single read is made, and any bytes it does not fill stay zero in the returned
                // array.
                inputStream.read(chunkByteArray, 0, metadata.chunkSizeInBytes.toInt())
            }
        } catch (e: FileNotFoundException) {
            throw IllegalStateException("Session log file not found: ${e.message}")
        } catch (e: SecurityException) {
            throw IllegalStateException("Security exception: ${e.message}")
        } catch (e: IOException) {
            throw IllegalStateException("Session log file read error: ${e.message}")
        }
        return@withContext chunkByteArray
    }

    companion object {
        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes.
         */
        private const val FULL_CHUNK_SIZE_IN_BYTES = 5L * 1024 * 1024
    }
}
