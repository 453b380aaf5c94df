/*
 * Builds the navigation action from the verify-by-email step to the two-factor code step. It packs
 * the email authentication and encoded password as MasterPasswordRequireTwoFactorCodeArgs, so the
 * destination reads them back with that class.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.totp.MasterPasswordRequireTwoFactorCodeArgs

/** The master password flow's actions from its verify-by-email step (res/navigation/master_password_flow.xml). */
class MasterPasswordUnlockVerificationByEmailScreenDirections private constructor() {
    companion object {
        fun actionMasterPasswordUnlockVerificationByEmailScreenToRequireTwoFactorCode(
            emailAuthentication: EmailAuthentication,
            encodedPasswordHex: String,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_masterPasswordUnlockVerificationByEmailScreen_to_requireTwoFactorCode
            // Built once, when the function creates this object; the bundle holds whatever keys
            // MasterPasswordRequireTwoFactorCodeArgs writes.
            override val arguments: Bundle = MasterPasswordRequireTwoFactorCodeArgs(emailAuthentication, encodedPasswordHex).toBundle()
        }
    }
}
