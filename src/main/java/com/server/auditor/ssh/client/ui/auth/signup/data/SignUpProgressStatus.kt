/*
 * Sealed set of sign-up states: idle, in progress and success, plus two error states that each
 * carry a message string.
 */
package com.server.auditor.ssh.client.ui.auth.signup.data

import androidx.annotation.Keep

@Keep
sealed interface SignUpProgressStatus {

    @Keep
    data object Idle : SignUpProgressStatus

    @Keep
    data object Progress : SignUpProgressStatus

    @Keep
    data object Success : SignUpProgressStatus

    @Keep
    data class Error(val error: String) : SignUpProgressStatus

    @Keep
    data class EmailVerificationError(val error: String) : SignUpProgressStatus
}
