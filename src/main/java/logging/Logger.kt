package logging

import io.sentry.Breadcrumb
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.User

/**
 * The app's error reporter: logs each report and hands it to Sentry (which drops it unless a
 * Sentry DSN was set up; none is in this build). The four imports of the files (logging.Logger,
 * app.logging.Logger, ab.Logger, reporting.Logger) mean this one object. Logcat output goes
 * through the app's level-filtered app.util.Logger.
 */
object Logger {
    private const val TAG = "Logger"

    fun log(message: String) {
        app.util.Logger.info(TAG, message)
        Sentry.addBreadcrumb(message)
    }

    fun logMessage(message: String) = log(message)

    fun logException(throwable: Throwable) {
        app.util.Logger.error(TAG, throwable.toString(), throwable)
        Sentry.captureException(throwable)
    }

    fun logError(throwable: Throwable) = logException(throwable)

    fun logError(message: String) {
        app.util.Logger.error(TAG, message)
        Sentry.captureMessage(message, SentryLevel.ERROR)
    }

    fun i(throwable: Throwable) = logException(throwable)

    fun e(throwable: Throwable) = logException(throwable)

    fun exception(throwable: Throwable) = logException(throwable)

    fun report(throwable: Throwable) = logException(throwable)

    fun reportException(throwable: Throwable) = logException(throwable)

    fun captureException(throwable: Throwable) = logException(throwable)

    fun error(throwable: Throwable) = logException(throwable)

    fun error(message: String) = logError(message)

    fun debug(tag: String, message: String) {
        app.util.Logger.debug(tag, message)
    }

    fun report(message: String, scopeCallback: ScopeCallback) {
        app.util.Logger.error(TAG, message)
        Sentry.captureMessage(message, scopeCallback)
    }

    fun reportMessage(message: String, level: SentryLevel? = null) {
        app.util.Logger.warn(TAG, message)
        Sentry.captureMessage(message, level ?: SentryLevel.INFO)
    }

    fun captureExceptionWithScope(throwable: Throwable, scopeCallback: ScopeCallback) {
        app.util.Logger.error(TAG, throwable.toString(), throwable)
        Sentry.captureException(throwable, scopeCallback)
    }

    fun captureEvent(event: SentryEvent) {
        app.util.Logger.error(TAG, event.message?.formatted ?: event.toString())
        Sentry.captureEvent(event)
    }

    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        Sentry.addBreadcrumb(breadcrumb)
    }

    fun setUserId(userId: Int) {
        Sentry.setUser(User().apply { id = userId.toString() })
    }
}
