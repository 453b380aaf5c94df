package com.server.auditor.ssh.client.navigation.totp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.MasterPasswordUnlockVerificationByEmailScreenArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/** The sign-in flow's actions from its two-factor step (res/navigation/login_flow.xml). */
class LoginRequireTwoFactorCodeDirections private constructor() {
    companion object {
        /** To the verify-by-email step, for a sign-in the account must approve by email. */
        fun actionLoginRequireTwoFactorCodeToAuthenticationByEmailScreen(
            authenticationModel: AuthenticationModel,
            encodedPasswordHex: String,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_loginRequireTwoFactorCode_to_authenticationByEmailScreen
            override val arguments: Bundle = MasterPasswordUnlockVerificationByEmailScreenArgs(authenticationModel, encodedPasswordHex).toBundle()
        }
    }
}
