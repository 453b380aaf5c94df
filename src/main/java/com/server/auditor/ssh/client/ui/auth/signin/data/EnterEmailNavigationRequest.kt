package com.server.auditor.ssh.client.ui.auth.signin.data

/** Where the sign-in email screen goes next. */
sealed class EnterEmailNavigationRequest {
    /** ssoToken: the enterprise SSO token for an email that signs in through its SSO, else null. */
    data class NavigateToEnterPasswordAction(val email: String, val ssoToken: String?) : EnterEmailNavigationRequest()

    data class NavigateToAccountNotFoundAction(val email: String) : EnterEmailNavigationRequest()
}
