/*
 * Carries the email validation messages from a bad-request body. The list has no default, so
 * decoding fails when the "email" key is missing.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CheckEmailHasESSOBadRequest(
    @SerialName("email")
    val emailErrors: List<String>
) : Parcelable
