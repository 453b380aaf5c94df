package com.server.auditor.ssh.client.navigation

/**
 * The account's current in-app notifications as one batch: the messages (their ids), and the
 * batch's severity ("medium", "critical" or another), which the bell's badge follows.
 */
data class NotificationBatch(
    val notifications: List<String>,
    val severity: String,
)
