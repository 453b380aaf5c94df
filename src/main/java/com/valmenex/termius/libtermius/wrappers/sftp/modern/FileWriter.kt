package com.valmenex.termius.libtermius.wrappers.sftp.modern

/**
 * Abstraction for writing data to a file (typically over SFTP).
 * Mirrors [FileReader] for the upload path.
 */
interface FileWriter {
    suspend fun write(bytes: ByteArray, flush: Boolean): Result

    suspend fun close()

    /**
     * close() runs exactly once on either path; a failure in block is rethrown after closing, so
     * the caller still sees the original error.
     */
    suspend fun withAutoClose(block: suspend (FileWriter) -> Unit) {
        try {
            block(this)
        } catch (e: Throwable) {
            close()
            throw e
        }

        close()
    }
    
    sealed interface Result {
        data object Success : Result
        data class Error(val errorCode: Int) : Result
    }
}
