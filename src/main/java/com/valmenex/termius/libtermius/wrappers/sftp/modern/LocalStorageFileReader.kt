/*
 * Reads a local file in chunks of at most 64 KiB through its FileChannel, one chunk per read call,
 * relying on the position the channel keeps between calls. Each result carries an end-of-file flag
 * so the caller can stop without an extra empty read, and close swallows IOException.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalStorageFileReader(
    private val inputStream: FileInputStream
) : FileReader {
    private val fileChannel = inputStream.channel

    override suspend fun read(): FileReader.Result {
        return withContext(Dispatchers.IO) {
            val remaining = fileChannel.size() - fileChannel.position()
            var isEof = remaining <= 0
            if (remaining <= 0) {
                return@withContext FileReader.Result.Success(null, true)
            }
            // Reads at most one part of the remaining data
            val buffer = ByteBuffer.allocate(if (remaining < PART_SIZE) remaining.toInt() else PART_SIZE)
            val readBytes = fileChannel.read(buffer)
            // End of file is flagged when the channel reports -1 or this read reached the file
            // size; for example a 70,000-byte file yields 65,536 bytes with false, then 4,464
            // bytes with true.
            isEof = isEof || readBytes == END_OF_FILE_RESULT || fileChannel.size() - fileChannel.position() == 0L
            if (readBytes > 0) {
                // Only the bytes actually read are returned, even if a short read
                // occurs.
                FileReader.Result.Success(buffer.array().copyOf(readBytes), isEof)
            } else {
                if (isEof) {
                    FileReader.Result.Success(null, true)
                } else {
                    FileReader.Result.Error(readBytes)
                }
            }
        }
    }

    override suspend fun close() {
        withContext(Dispatchers.IO) {
            try {
                inputStream.close()
            } catch (_: IOException) {
            }
        }
    }

    companion object {
        private const val PART_SIZE = 65536
        private const val END_OF_FILE_RESULT = -1
    }
}
