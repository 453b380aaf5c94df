/*
 * Builds the navigation actions that leave the master password flow's email step, each as a
 * NavDirections for a NavController to follow.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.account.MasterPasswordEnterPasswordScreenArgs

/** The master password flow's actions from its email step (res/navigation/master_password_flow.xml). */
class MasterPasswordEnterEmailScreenDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, so the logout flow starts from its own graph's defaults.
         */
        fun actionMasterPasswordEnterEmailScreenToAccountLogoutFlow(): NavDirections =
            ActionOnlyNavDirections(R.id.action_masterPasswordEnterEmailScreen_to_accountLogoutFlow)

        fun actionMasterPasswordEnterEmailScreenToMasterPasswordEnterPasswordScreen(
            authenticationModel: AuthenticationModel,
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_masterPasswordEnterEmailScreen_to_masterPasswordEnterPasswordScreen
            // The initializer runs once, when the object is built, so each call gets its own
            // bundle, packed by the password screen's args class.
            override val arguments: Bundle = MasterPasswordEnterPasswordScreenArgs(authenticationModel).toBundle()
        }
    }
}
