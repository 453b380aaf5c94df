/*
 * Builds the four navigation actions that leave the sign-in password step. Each action with
 * arguments packs them with an argument class, so the bundle keys come from that class's toBundle.
 * The confirmation action carries no arguments. Each NavDirections object builds its bundle once,
 * when its function is called.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCodeArgs

/** The sign-in flow's actions from its password step (res/navigation/login_flow.xml). */
class SignInEnterPasswordScreenDirections private constructor() {
    companion object {
        fun actionToRequireTwoFactorCode(
            emailAuthentication: EmailAuthentication,
            encodedPasswordHex: String,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_signInEnterPasswordScreen_to_loginRequireTwoFactorCode
            // The encoded password travels to the two-factor step together with the email
            // authentication.
            override val arguments: Bundle = LoginRequireTwoFactorCodeArgs(emailAuthentication, encodedPasswordHex).toBundle()
        }

        fun actionToEmailVerification(
            authenticationModel: AuthenticationModel,
            encodedPasswordHex: String,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_signInEnterPasswordScreen_to_authenticationByEmailScreen
            override val arguments: Bundle =
                MasterPasswordUnlockVerificationByEmailScreenArgs(authenticationModel, encodedPasswordHex).toBundle()
        }

        fun actionToResetPassword(
            featureType: Int,
            authenticationModel: AuthenticationModel,
            needSyncKeysAndPasswords: Boolean,
            needCreateTrialAccount: Boolean,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_signInEnterPasswordScreen_to_resetPasswordScreen
            // Packs all four values with SignInEnterPasswordScreenArgs. Its account key,
            // authenticationModel, is the same key that ResetPasswordScreen reads its account
            // from.
            override val arguments: Bundle = SignInEnterPasswordScreenArgs(
                featureType, authenticationModel, needSyncKeysAndPasswords, needCreateTrialAccount,
            ).toBundle()
        }

        /**
         * ActionOnlyNavDirections supplies an empty argument bundle.
         */
        fun actionToConfirmation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInEnterPasswordScreen_to_confirmation)
    }
}
