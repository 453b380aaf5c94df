package com.server.auditor.ssh.client.ui.auth.signup.data

/** Where the sign-up email step goes on: the code step for the address, or "already have an account". */
sealed interface SignUpEnterEmailNavigationRequest {
    data class NavigateToCheckEmailRequest(val email: String) : SignUpEnterEmailNavigationRequest

    data class NavigateToAlreadyHaveAccountRequest(val email: String, val isESSO: Boolean) : SignUpEnterEmailNavigationRequest
}
