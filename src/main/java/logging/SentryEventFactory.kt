package logging

import io.sentry.Breadcrumb
import io.sentry.SentryEvent
import io.sentry.protocol.Message

/** Builds the events and breadcrumbs that the error reports carry, tagged by feature. */
object SentryEventFactory {

    private const val TAG_ERROR = "error_tag"

    /** A breadcrumb for a report's scope: what happened, where, and its tag. */
    @JvmStatic
    fun create(eventMessage: String, logTitle: String, tagError: String): Breadcrumb =
        Breadcrumb(eventMessage).apply {
            category = logTitle
            setData(TAG_ERROR, tagError)
        }

    /** An event to send on its own. */
    @JvmStatic
    fun createEvent(description: String, domain: String, errorTag: String): SentryEvent =
        SentryEvent().apply {
            message = Message().apply { formatted = description }
            logger = domain
            setTag(TAG_ERROR, errorTag)
        }

    @JvmStatic
    @JvmOverloads
    fun createBreadcrumb(message: String? = null, category: String, tag: Any): Breadcrumb =
        Breadcrumb().apply {
            this.message = message
            this.category = category
            setData(TAG_ERROR, tag.toString())
        }
}
