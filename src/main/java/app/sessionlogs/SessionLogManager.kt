package app.sessionlogs

import android.content.Context
import kotlinx.coroutines.runBlocking
import storage.SessionLogRepository

/** Answers questions about the stored session logs from threads that may block. */
class SessionLogManager {

    fun hasSessionLogsBlocking(context: Context): Boolean = runBlocking {
        SessionLogRepository.getInstance(context).countAll().isNotEmpty()
    }
}
