/*
 * Lets the Sentry debugger screen add and remove breadcrumbs and tags on the current scope, and
 * send test events as an exception or as a message.
 */
package com.server.auditor.ssh.client.ui.sentry.domain

import androidx.lifecycle.ViewModel
import io.sentry.Breadcrumb
import io.sentry.Sentry
import np.SentryTestEvent

/** Actions of the Sentry debugger screen, passed to the Sentry SDK's current scope. */
class SentryDebuggerViewModel : ViewModel() {

    fun addBreadcrumb(message: String, category: String) {
        Sentry.addBreadcrumb(Breadcrumb(message).apply { this.category = category })
    }

    fun clearBreadcrumbs() {
        Sentry.configureScope { it.clearBreadcrumbs() }
    }

    fun addTag(key: String, value: String) {
        Sentry.setTag(key, value)
    }

    fun removeTag(key: String) {
        Sentry.removeTag(key)
    }

    fun clearTags() {
        Sentry.configureScope { scope -> scope.tags.keys.forEach(scope::removeTag) }
    }

    fun sendTestEvent(event: SentryTestEvent) {
        // AsException events go through captureException, and AsMessage events go through
        // captureMessage.
        when (event) {
            is SentryTestEvent.AsException -> Sentry.captureException(event.exception)
            is SentryTestEvent.AsMessage -> Sentry.captureMessage(event.message)
        }
    }
}
