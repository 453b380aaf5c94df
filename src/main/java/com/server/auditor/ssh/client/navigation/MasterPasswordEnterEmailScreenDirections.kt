package com.server.auditor.ssh.client.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R

/** The master password flow's actions from its email step (res/navigation/master_password_flow.xml). */
class MasterPasswordEnterEmailScreenDirections private constructor() {
    companion object {
        fun actionMasterPasswordEnterEmailScreenToAccountLogoutFlow(): NavDirections =
            ActionOnlyNavDirections(R.id.action_masterPasswordEnterEmailScreen_to_accountLogoutFlow)
    }
}
