package com.server.auditor.ssh.client.adapters

import android.net.Uri

/** One row of the notifications list: an in-app message as the list shows it. */
sealed class NotificationItem {
    abstract val id: Int
    abstract val subject: String
    abstract val text: String
    abstract val date: String
    abstract val isRead: Boolean
    abstract val messageTypeRaw: String
    abstract val actionName: String?
}

/** A message from the service itself (new crypto, rooted device). */
data class SystemMessageNotification(
    override val id: Int,
    override val subject: String,
    override val text: String,
    override val date: String,
    override val isRead: Boolean,
    override val messageTypeRaw: String,
    override val actionName: String?,
) : NotificationItem()

/** A message from another user (a key exchange), shown with that user's avatar. */
data class UserMessageNotification(
    override val id: Int,
    override val subject: String,
    override val text: String,
    override val date: String,
    override val isRead: Boolean,
    override val messageTypeRaw: String,
    override val actionName: String?,
    val avatarUri: Uri?,
    val avatarColor: Int,
    val avatarInitials: String,
    val avatarUserName: String,
    val userId: Int,
) : NotificationItem()
