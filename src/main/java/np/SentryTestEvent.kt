package np

/** A test event the Sentry debugger sends: a captured exception or a plain message. */
sealed class SentryTestEvent {
    data class AsException(val exception: ExceptionInfo) : SentryTestEvent()
    data class AsMessage(val message: String) : SentryTestEvent()
}

/** The exception the Sentry debugger captures as its test event. */
class ExceptionInfo(message: String, cause: Throwable? = null) : Exception(message, cause)
