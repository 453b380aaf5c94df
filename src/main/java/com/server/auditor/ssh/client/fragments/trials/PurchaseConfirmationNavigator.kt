/*
 * Navigates from the end-of-trial screen to the purchase-confirmation destination, with the target
 * action as its only argument.
 */
package com.server.auditor.ssh.client.fragments.trials

import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

private fun navigateToPurchaseConfirmation(
        targetAction: EndOfTeamTrialTargetAction,
        fragment: EndOfTrialScreen
) {
    val action = EndOfTrialScreenDirections.purchaseConfirmation(targetAction)
    fragment.findNavController().navigate(action)
}
