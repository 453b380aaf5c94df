package com.valmenex.termius.libtermius.wrappers.sftp.modern

interface FileReader {
    suspend fun close()

    suspend fun read(): Result

    // Runs the block and closes the reader afterwards, also when the block throws.
    suspend fun withAutoClose(block: suspend FileReader.() -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            // The failure from close is not caught here, so it would replace the block's
            // exception.
            close()
            throw e
        }
        close()
    }

    sealed interface Result {
        /**
         * A null data with isEOF false is a valid read that yields no bytes; callers keep reading.
         */
        data class Success(val data: ByteArray?, val isEOF: Boolean) : Result
        data class Error(val errorCode: Int) : Result
    }
}
