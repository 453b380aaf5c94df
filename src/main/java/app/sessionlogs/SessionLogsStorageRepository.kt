/*
 * Manages named log files kept in a "session_logs" folder under the app's files directory. Each
 * public method first resolves that folder through getLogsDirectory, which creates it if absent
 * and runs on the IO dispatcher. It then builds "<name>.log" inside the folder and deletes it,
 * looks it up, sums sizes or reports its path. Caught exceptions are logged and turned into null,
 * false or 0 instead of being rethrown. The Blocking variants wrap the suspend calls in
 * runBlocking and hold the calling thread until the IO work ends.
 */
package app.sessionlogs

import logging.Logger
import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SessionLogsStorageRepository {

    /**
     * Wraps File construction so that a NullPointerException is logged and becomes null, which
     * callers chain through with safe calls.
     */
    private fun newLogFile(dir: File, fileName: String): File? {
        return try {
            File(dir, fileName)
        } catch (e: NullPointerException) {
            Logger.log(String.format("Cannot create the session log file because of: %s", e))
            null
        }
    }

    /**
     * For example, "abc" becomes "abc.log". The delete, find and path methods all apply this, so
     * callers pass the bare name.
     */
    private fun logFileName(name: String): String = "$name.log"

    /**
     * Returns the directory even when mkdirs fails. It gives null only when building or checking
     * the directory throws.
     */
    private suspend fun getLogsDirectory(context: Context): File? {
        return withContext(Dispatchers.IO) {
            try {
                val dir = File(context.filesDir, "session_logs")
                if (!fileExists(dir)) {
                    dir.mkdirs()
                }
                dir
            } catch (e: NullPointerException) {
                Logger.log(String.format("Cannot create the session logs storage directory because of: %s", e))
                null
            } catch (e: SecurityException) {
                Logger.log(String.format("Cannot create the session logs storage directory because of: %s", e))
                null
            }
        }
    }

    /**
     * A SecurityException counts as "missing", so getLogsDirectory then goes on to try mkdirs.
     */
    private fun fileExists(file: File): Boolean {
        return try {
            file.exists()
        } catch (e: SecurityException) {
            Logger.log(String.format("Cannot check if the session log file exists because of: %s", e))
            false
        }
    }

    /**
     * A zero length and a blocked check both read as empty, so findLogFile drops such files.
     */
    private fun isFileNonEmpty(file: File): Boolean {
        return try {
            file.length() > 0
        } catch (e: SecurityException) {
            Logger.log(String.format("Cannot check if the session log file is empty because of: %s", e))
            false
        }
    }

    suspend fun hasSessionLogs(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            val logsDirectory = getLogsDirectory(context)
            if (logsDirectory != null) {
                logsDirectory.deleteRecursively()
            } else {
                false
            }
        }
    }

    fun hasSessionLogsBlocking(context: Context): Boolean {
        return runBlocking {
            hasSessionLogs(context)
        }
    }

    /**
     * Yields true only when the directory resolves and delete reports success. A file that does
     * not exist gives false.
     */
    suspend fun deleteLogFile(context: Context, fileName: String): Boolean {
        val logFileName: String = this.logFileName(fileName)
        val logsDirectory: File? = getLogsDirectory(context)
        var deleted = false
        if (logsDirectory != null) {
            val file = newLogFile(logsDirectory, logFileName)
            try {
                deleted = withContext(Dispatchers.IO) {
                    file?.delete() == true
                }
            } catch (e: SecurityException) {
                Logger.log(String.format("Cannot delete the session log file because of: %s", e))
            } catch (e: IOException) {
                Logger.log(String.format("Cannot delete the session log file because of: %s", e))
            }
        }
        return deleted
    }

    /**
     * Gives null when the directory cannot be resolved, when the file is absent, or when its
     * length is 0.
     */
    suspend fun findLogFile(context: Context, fileName: String): File? {
        return fileName.let { logFileName(it) }
            .let { name ->
                getLogsDirectory(context)?.let { dir ->
                    newLogFile(dir, name)
                }
            }?.takeIf { fileExists(it) }?.takeIf { isFileNonEmpty(it) }
    }

    /**
     * walk() visits the directory itself and every nested entry, adding whatever length() reports
     * for each. A SecurityException during the walk yields 0.
     */
    suspend fun getLogsSize(context: Context): Long {
        return withContext(Dispatchers.IO) {
            try {
                val logsDirectory = getLogsDirectory(context)
                if (logsDirectory != null) {
                    logsDirectory.walk().map { it.length() }.sum()
                } else {
                    0L
                }
            } catch (e: SecurityException) {
                Logger.log(String.format("Cannot calculate session logs storage size because of: %s", e))
                0L
            }
        }
    }

    /**
     * runBlocking holds the calling thread until the whole walk and sum finish.
     */
    fun getLogsSizeBlocking(context: Context): Long {
        return runBlocking {
            getLogsSize(context)
        }
    }

    /**
     * Unlike findLogFile, it does not check that the file exists, so it returns a path for a file
     * that may not be there. The folder is still created as a side effect.
     */
    suspend fun getLogFilePath(context: Context, fileName: String): String? {
        return fileName.let { logFileName(it) }
            .let { name ->
                getLogsDirectory(context)?.let { dir ->
                    newLogFile(dir, name)
                }
            }?.path
    }

    companion object
}
