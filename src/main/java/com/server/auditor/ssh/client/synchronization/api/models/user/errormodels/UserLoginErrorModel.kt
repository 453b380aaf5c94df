package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a refused sign-in: why, whether sign-in is blocked for now, whether a two-factor code is wanted, and whether the sign-in waits for approval by email. */
@Serializable
data class UserLoginErrorModel(
    @SerialName("error") val errorMessage: String? = null,
    @SerialName("is_auth_blocked") val isAuthBlocked: Boolean = false,
    @SerialName("otp_required") val isOtpRequired: Boolean = false,
    @SerialName("login_approval_required") val isLoginApprovalRequired: Boolean = false,
)
