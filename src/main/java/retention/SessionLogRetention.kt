package retention

import db.models.ConnectionDbModel

/** Without cloud storage of session logs, only the latest log of each host is kept. */
private const val SESSION_LOGS_KEPT_PER_HOST = 1

/** How many of one host's logs (oldest first) go beyond what the local retention keeps. */
fun countSessionLogsToDelete(sessionLogs: List<ConnectionDbModel>): Int =
    (sessionLogs.size - SESSION_LOGS_KEPT_PER_HOST).coerceAtLeast(0)
