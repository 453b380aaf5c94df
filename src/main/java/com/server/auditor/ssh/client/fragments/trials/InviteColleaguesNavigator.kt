/*
 * Opens the invite-colleagues destination from the end-of-trial screen, passing the trial-expired
 * and team-trial flags as navigation arguments.
 */
package com.server.auditor.ssh.client.fragments.trials

import androidx.navigation.fragment.findNavController

private fun navigateToInviteColleagues(
        isTrialExpired: Boolean,
        isTeamTrial: Boolean,
        fragment: EndOfTrialScreen
) {
    val action = EndOfTrialScreenDirections.inviteColleagues(isTrialExpired, isTeamTrial)
    fragment.findNavController().navigate(action)
}
