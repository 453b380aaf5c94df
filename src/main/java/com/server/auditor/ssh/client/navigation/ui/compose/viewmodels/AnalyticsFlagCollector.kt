/*
 * Sends a flag-enabled event to the shared Analytics instance only when given true; false does
 * nothing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.utils.analytics.Analytics

class AnalyticsFlagCollector {
    suspend fun runWith(flag: Boolean) {
        if (flag) {
            Analytics.getInstance().trackFlagEnabled()
        }
    }
}
