/*
 * Turns an authentication model into a short type string and forwards the enter-password event to
 * AnalyticsDestination.send, the same way Analytics does. getAuthenticationType checks the model's
 * runtime type in when order, and the first matching branch wins. A model matching none of the
 * branches gives "unknown". Callers reach one shared instance through getInstance.
 */
package com.server.auditor.ssh.client.utils.analytics

import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication

/** The sign-in flow's analytics events, sent to [AnalyticsDestination] like [Analytics]'s. */
class AnalyticsManager private constructor() {

    /** The way the user signs in, as the events name it. */
    fun getAuthenticationType(authenticationModel: AuthenticationModel): String = when (authenticationModel) {
        is EmailAuthentication -> "email"
        is GoogleSingleSignOnAuthentication -> "google"
        is AppleSingleSignOnAuthentication -> "apple"
        is EnterpriseSingleSignOnAuthentication -> "enterprise_sso"
        is FirebaseSingleSignOnAuthentication -> "firebase"
        else -> "unknown"
    }

    /**
     * The string is sent as a one-element list, unchecked. Callers can pass
     * getAuthenticationType's result, such as "google" for a GoogleSingleSignOnAuthentication, but
     * any string is accepted.
     */
    fun reportEnterPasswordScreenShown(authenticationType: String) =
        AnalyticsDestination.send("reportEnterPasswordScreenShown", listOf(authenticationType))

    /**
     * The constructor is private, so getInstance is the only way to obtain an AnalyticsManager.
     */
    companion object {
        // Built eagerly when the companion is first initialized, unlike Analytics' lazy instance.
        private val instance = AnalyticsManager()

        // @JvmStatic lets Java code call AnalyticsManager.getInstance() without going through
        // Companion.
        @JvmStatic
        fun getInstance(): AnalyticsManager = instance
    }
}
