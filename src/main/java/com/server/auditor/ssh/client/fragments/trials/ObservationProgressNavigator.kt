/*
 * Navigates from the end-of-trial screen to the observation-progress destination, carrying the
 * chosen target action as its argument.
 */
package com.server.auditor.ssh.client.fragments.trials

import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

private fun navigateToObservationProgress(
    targetAction: EndOfTeamTrialTargetAction,
    fragment: EndOfTrialScreen
) {
    val action = EndOfTrialScreenDirections.observationProgress(targetAction)
    fragment.findNavController().navigate(action)
}
