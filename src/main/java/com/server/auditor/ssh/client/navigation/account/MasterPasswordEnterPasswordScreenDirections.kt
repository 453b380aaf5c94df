/*
 * Builds the NavDirections for each way out of the password step. Each one pairs an action id from
 * R with the argument bundle of the screen it leads to.
 */
package com.server.auditor.ssh.client.navigation.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.MasterPasswordUnlockVerificationByEmailScreenArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.totp.MasterPasswordRequireTwoFactorCodeArgs
import com.server.auditor.ssh.client.fragments.loginregistration.ResetPasswordScreen

/** The master password flow's actions from its password step (res/navigation/master_password_flow.xml). */
class MasterPasswordEnterPasswordScreenDirections private constructor() {
    companion object {
        fun toEmailVerification(
            authenticationModel: AuthenticationModel,
            encodedPasswordHex: String,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.toEmailVerification
            // The password is handed on as the hex string the caller gave; nothing here encodes
            // it.
            override val arguments: Bundle = MasterPasswordUnlockVerificationByEmailScreenArgs(authenticationModel, encodedPasswordHex).toBundle()
        }

        /** "Forgot password?": the reset password screen for the account's email. */
        fun toEmailConfirmation(authenticationModel: AuthenticationModel): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.toEmailConfirmation
            // This bundle comes from ResetPasswordScreen itself, not from an args class.
            override val arguments: Bundle = ResetPasswordScreen.arguments(authenticationModel)
        }

        fun toTwoFactorCode(
            emailAuthentication: EmailAuthentication,
            encodedPasswordHex: String,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.toTwoFactorCode
            // Unlike the email path, this takes an EmailAuthentication rather than the whole
            // AuthenticationModel, so the caller must already hold that narrower value.
            override val arguments: Bundle = MasterPasswordRequireTwoFactorCodeArgs(emailAuthentication, encodedPasswordHex).toBundle()
        }
    }
}
