package sessionlogs

import usecases.HistoryRecordLogger

/** A history-record logger that drops its messages. */
class NullSessionLogger : HistoryRecordLogger {
    override fun log(message: String) {
    }
}
