package navigation

/** Where the sign-in password screen goes next; each step still needs the entered password. */
sealed class EnterPasswordNavigation {
    /** Another device of the account must approve this sign-in. */
    class LoginApproval(val password: ByteArray) : EnterPasswordNavigation()

    /** The account has two-factor auth: the authenticator's code is asked next. */
    class OtpRequired(val password: ByteArray) : EnterPasswordNavigation()
}
