/*
 * Builds the NavDirections the entities-to-share step hands to its NavController, pairing each
 * action id with its arguments.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType

/** Where the team vault setup's entities-to-share step goes: its success screen, or the internal error screen. */
object SetupTeamVaultEntitiesToShareScreenDirections {

    /**
     * Its Bundle comes from SetupTeamVaultSuccessScreenArgs.toBundle and is built anew on each
     * read.
     */
    private class ActionSuccess(private val args: SetupTeamVaultSuccessScreenArgs) : NavDirections {
        override val actionId: Int get() = R.id.action_setupTeamVaultEntitiesToShareScreen_to_setupTeamVaultSuccessScreen
        override val arguments: Bundle get() = args.toBundle()
    }

    @JvmStatic
    fun actionSuccess(invitedColleaguesCount: Int, sharedEntities: Array<SetupTeamVaultShareEntitiesSectionType>): NavDirections =
        ActionSuccess(SetupTeamVaultSuccessScreenArgs(invitedColleaguesCount, sharedEntities))

    @JvmStatic
    fun actionInternalError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setupTeamVaultEntitiesToShareScreen_to_internalError)
}
