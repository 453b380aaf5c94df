/*
 * Waits two seconds, flushes queued Sentry events for up to two seconds, then closes Sentry.
 */
package com.server.auditor.ssh.client.database

import io.sentry.Sentry
import kotlinx.coroutines.delay

suspend fun waitSentryEventsToSent() {
    delay(2000L)
    Sentry.flush(2000L)
    // Close runs last so the flush above can still send queued events.
    Sentry.close()
}
