package reporting

import logging.Logger

/** Reports errors the app survives to the crash reporter. */
class ErrorReporter {
    companion object {
        fun reportNonFatal(throwable: Throwable) {
            Logger.captureException(throwable)
        }
    }
}
