package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.NotificationBatch
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState

/**
 * Maps the bell-visibility flag and the active notification batch to a [BellState].
 *
 * The bell is hidden when the flag is off or when no batch is active; otherwise the bell state
 * mirrors the batch severity (`medium` -> [BellState.MEDIUM], `critical` -> [BellState.CRITICAL],
 * any other severity -> [BellState.VISIBLE]).
 */
object BellStateMapper {
    operator fun invoke(
        showNotificationsState: Boolean,
        notificationBatch: NotificationBatch?
    ): BellState {
        // The batch is only checked for null here, so the severity checks below run only with a
        // batch.
        val bellVisible = showNotificationsState &&
            notificationBatch != null

        return when {
            !bellVisible -> BellState.HIDDEN
            // Severity is matched exactly and case-sensitively; "Medium" would give VISIBLE.
            notificationBatch?.severity == "medium" -> BellState.MEDIUM
            notificationBatch?.severity == "critical" -> BellState.CRITICAL
            else -> BellState.VISIBLE
        }
    }
}
