package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R

/** Where the team vault setup's onboarding goes: the entities to share (the credentials mode step is not in the build). */
object SetupTeamVaultOnboardingScreenDirections {

    private class ActionToEntitiesToShare(private val args: SetupTeamVaultEntitiesToShareScreenArgs) : NavDirections {
        override val actionId: Int get() = R.id.action_setupTeamVaultOnboardingScreen_to_setupTeamVaultEntitiesToShareScreen
        override val arguments: Bundle get() = args.toBundle()
    }

    @JvmStatic
    fun actionToEntitiesToShare(invitedColleaguesCount: Int, isSharedCredentials: Boolean, callerFeature: String?): NavDirections =
        ActionToEntitiesToShare(SetupTeamVaultEntitiesToShareScreenArgs(invitedColleaguesCount, isSharedCredentials, callerFeature))
}
