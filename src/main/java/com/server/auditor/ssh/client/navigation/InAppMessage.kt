package com.server.auditor.ssh.client.navigation

/** A message the cloud service keeps for the account, shown in the notifications list. */
data class InAppMessage(
    val id: Int,
    val type: String,
    val subject: String,
    val text: String,
    val date: String,
    val isRead: Boolean,
    val action: String?,
    val url: String?,
    val attributes: InAppMessageAttributes?,
)

/** An in-app message as the cloud service lists it. */
@kotlinx.serialization.Serializable
data class InAppMessageResponse(
    val id: Int,
    val type: String,
    val subject: String = "",
    val text: String = "",
    val date: String,
    @kotlinx.serialization.SerialName("is_read") val isRead: Boolean = false,
    val action: String? = null,
    val url: String? = null,
    val attributes: InAppMessageAttributesResponse? = null,
) {
    fun toInAppMessage() = InAppMessage(id, type, subject, text, date, isRead, action, url,
        attributes?.let { InAppMessageAttributes(it.id, it.username, it.userFullName) })
}

/** The user a message is about (a team member asking for access), as the cloud service lists it. */
@kotlinx.serialization.Serializable
data class InAppMessageAttributesResponse(
    val id: Int,
    val username: String,
    @kotlinx.serialization.SerialName("user_full_name") val userFullName: String = "",
)
