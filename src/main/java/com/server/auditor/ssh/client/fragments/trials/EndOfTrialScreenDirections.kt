/*
 * Builds NavDirections for the five choose-plan graph actions that leave the end-of-trial screen.
 * Each function pairs an action id with a Bundle whose keys are the argument names passed to that
 * destination.
 */
package com.server.auditor.ssh.client.fragments.trials

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

/** The choose-plan graph's actions out of the end-of-trial screen, with their arguments. */
object EndOfTrialScreenDirections {

    /**
     * Callers only see NavDirections. Because Bundle doesn't override equals, two Actions are
     * equal only if they have the same id and the same Bundle instance.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun inviteColleagues(isTrialExpired: Boolean, isTeamTrial: Boolean): NavDirections = Action(
        R.id.action_endOfTrialScreen_to_inviteColleagues,
        bundleOf("isTrialExpired" to isTrialExpired, "isTeamTrial" to isTeamTrial),
    )

    /**
     * bundleOf accepts targetAction only as a type a Bundle can hold, such as Parcelable or
     * Serializable, and throws IllegalArgumentException for any other type.
     */
    fun observationProgress(targetAction: EndOfTeamTrialTargetAction): NavDirections = Action(
        R.id.action_endOfTrialScreen_to_observationProgress,
        bundleOf("targetAction" to targetAction),
    )

    fun processingPurchase(purchasedSubscriptionInfo: AcknowledgeSubscriptionInfo): NavDirections = Action(
        R.id.action_endOfTrialScreen_to_processingPurchaseScreen,
        bundleOf("purchasedSubscriptionInfo" to purchasedSubscriptionInfo),
    )

    /**
     * The only action that carries both a flag and a target action.
     */
    fun promoExtension(isTeamTrial: Boolean, targetAction: EndOfTeamTrialTargetAction): NavDirections = Action(
        R.id.action_endOfTrialScreen_to_promoExtension,
        bundleOf("isTeamTrial" to isTeamTrial, "targetAction" to targetAction),
    )

    fun purchaseConfirmation(targetAction: EndOfTeamTrialTargetAction): NavDirections = Action(
        R.id.action_endOfTrialScreen_to_purchaseConfirmation,
        bundleOf("targetAction" to targetAction),
    )
}
