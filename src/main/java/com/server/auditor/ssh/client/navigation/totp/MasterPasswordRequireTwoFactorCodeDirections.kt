/*
 * Builds the navigation action from the master password flow's two-factor step to email
 * verification. It is a NavDirections that bundles the account model and password through
 * MasterPasswordUnlockVerificationByEmailScreenArgs.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.MasterPasswordUnlockVerificationByEmailScreenArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/** The master password flow's actions from its two-factor step (res/navigation/master_password_flow.xml). */
class MasterPasswordRequireTwoFactorCodeDirections private constructor() {
    companion object {
        /**
         * Each call returns a new NavDirections whose bundle is built once, when the object is
         * created.
         */
        fun toEmailVerification(
            authenticationModel: AuthenticationModel,
            encodedPasswordHex: String,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_masterPasswordRequireTwoFactorCode_to_emailVerification
            override val arguments: Bundle = MasterPasswordUnlockVerificationByEmailScreenArgs(authenticationModel, encodedPasswordHex).toBundle()
        }
    }
}
