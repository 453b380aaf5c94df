/*
 * Navigates from the end-of-trial screen to the promo-extension destination, passing the
 * team-trial flag and the target action.
 */
package com.server.auditor.ssh.client.fragments.trials

import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

private fun navigateToPromoExtension(
        isTeamTrial: Boolean,
        targetAction: EndOfTeamTrialTargetAction,
        fragment: EndOfTrialScreen
) {
    val action = EndOfTrialScreenDirections.promoExtension(isTeamTrial, targetAction)
    fragment.findNavController().navigate(action)
}
