/*
 * Navigates from the end-of-trial screen to the processing-purchase destination, handing over the
 * subscription acknowledgement info as the navigation argument.
 */
package com.server.auditor.ssh.client.fragments.trials

import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo

private fun navigateToProcessingPurchase(
    acknowledgeSubscriptionInfo: AcknowledgeSubscriptionInfo,
    fragment: EndOfTrialScreen
) {
    val action = EndOfTrialScreenDirections.processingPurchase(acknowledgeSubscriptionInfo)
    fragment.findNavController().navigate(action)
}
