/*
 * Copies data from a FileReader to a FileWriter chunk by chunk and reports how the copy ended.
 * Before each read it checks an outside status callback, so another part of the program can cancel
 * or fail the copy. The writer's withAutoClose block sits inside the reader's, so the writer is
 * closed before the reader. Progress is reported as a running byte total.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.wrappers.options.SftpOptions

internal class FileTransfer(
    private val source: FileReader,
    private val destination: FileWriter,
    private val getCurrentStatus: () -> TransferTaskStatus,
    private val onBytesTransferred: (Long) -> Unit = {}
) {
    sealed interface Result {
        data class Success(val time: Long, val bytes: Long) : Result
        data class Error(val error: String) : Result
        data object Cancelled : Result
    }

    suspend fun transferData(): Result {
        var totalBytes = 0L
        var result: Result? = null
        var error = ""

        // This timestamp is taken before the loop, so the time in Success also covers both closes.
        val timeBeforeOpen = System.currentTimeMillis()
        source.withAutoClose {
            destination.withAutoClose {
                var isEOF = false
                while (!isEOF) {
                    val callback = getCurrentStatus()
                    // The break leaves only the while loop, so both withAutoClose blocks still
                    // close their ends.
                    if (callback is TransferTaskStatus.Canceled) {
                        result = Result.Cancelled
                        break
                    }
                    if (callback is TransferTaskStatus.Failed) {
                        error = callback.error
                        break
                    }
                    when (val r = source.read()) {
                        is FileReader.Result.Success -> {
                            val data = r.data
                            // A chunk with null data writes nothing. If isEOF is false the loop
                            // simply reads again.
                            if (data != null) {
                                // The EOF flag is passed with the last chunk so the writer can
                                // finish in the same call. A failed write ends the transfer.
                                val w = destination.write(data, r.isEOF)
                                if (w is FileWriter.Result.Error) {
                                    error = SftpOptions.getErrorByCode(w.errorCode)
                                    break
                                }
                                totalBytes += data.size.toLong()
                                // This is the running total, not the chunk size. Chunks of 100 and
                                // 50 bytes report 100, then 150.
                                onBytesTransferred(totalBytes)
                            }
                            isEOF = r.isEOF
                        }
                        is FileReader.Result.Error -> {
                            error = SftpOptions.getErrorByCode(r.errorCode)
                            break
                        }
                    }
                }
            }
        }

        // Error is checked first, so a failure wins over a cancel.
        return when {
            error.isNotEmpty() -> Result.Error(error)
            result == null -> Result.Success(System.currentTimeMillis() - timeBeforeOpen, totalBytes)
            else -> result
        } ?: Result.Cancelled
    }
}
