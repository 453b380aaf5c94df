/*
 * Builds the three NavDirections the onboarding step can navigate with. Each action wraps an args
 * object and produces its Bundle by calling that object's toBundle when the arguments are read.
 * The entities-to-share action class is private and is returned as plain NavDirections. The
 * credentials-mode and invite-colleagues actions are public classes, and their factory methods
 * return those concrete types.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/** Where the team vault setup's onboarding goes: the credentials mode step, the invite colleagues step, or straight to the entities to share. */
object SetupTeamVaultOnboardingScreenDirections {

    /**
     * Uses the same args class as the credentials-mode step's own action to the entities-to-share
     * screen.
     */
    private class ActionToEntitiesToShare(private val args: SetupTeamVaultEntitiesToShareScreenArgs) : NavDirections {
        override val actionId: Int get() = R.id.action_setupTeamVaultOnboardingScreen_to_setupTeamVaultEntitiesToShareScreen
        override val arguments: Bundle get() = args.toBundle()
    }

    /** To the credentials mode step, with the entities to share. */
    class ActionToCredentialsMode(private val args: SetupTeamVaultCredentialsModeScreenArgs) : NavDirections {
        override val actionId: Int get() = R.id.action_setupTeamVaultOnboardingScreen_to_setupTeamVaultCredentialsModeScreen
        override val arguments: Bundle get() = args.toBundle()
    }

    /** To the invite colleagues step of an account without a team. */
    class ActionToInviteColleagues(private val args: InviteColleaguesScreenArgs) : NavDirections {
        override val actionId: Int get() = R.id.action_setupTeamVaultOnboardingScreen_to_inviteColleaguesScreen
        override val arguments: Bundle get() = args.toBundle()
    }

    /**
     * Takes no entity list; only the count, the shared flag and the caller feature reach the next
     * step.
     */
    @JvmStatic
    fun actionToEntitiesToShare(invitedColleaguesCount: Int, isSharedCredentials: Boolean, callerFeature: String?): NavDirections =
        ActionToEntitiesToShare(SetupTeamVaultEntitiesToShareScreenArgs(invitedColleaguesCount, isSharedCredentials, callerFeature))

    /**
     * The array is passed on by reference; its ArrayList copy is made only when the arguments
     * Bundle is read.
     */
    @JvmStatic
    fun actionToCredentialsMode(
        invitedColleaguesCount: Int,
        typedEntityToShareIdentifiers: Array<TypedEntityIdentifier>,
        teamIdToSwitch: String?,
    ): ActionToCredentialsMode =
        ActionToCredentialsMode(SetupTeamVaultCredentialsModeScreenArgs(invitedColleaguesCount, typedEntityToShareIdentifiers, teamIdToSwitch))

    /**
     * vaultIsNew and teamIdToSwitch go to InviteColleaguesScreenArgs unchanged, and the team id
     * may be null.
     */
    @JvmStatic
    fun actionToInviteColleagues(
        typedEntityToShareIdentifiers: Array<TypedEntityIdentifier>,
        vaultIsNew: Boolean,
        teamIdToSwitch: String?,
    ): ActionToInviteColleagues =
        ActionToInviteColleagues(InviteColleaguesScreenArgs(typedEntityToShareIdentifiers, vaultIsNew, teamIdToSwitch))
}
