package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import java.util.Calendar

/** The actions out of the Pro trial extension request screen, with their arguments. */
object ProTrialExtensionRequestScreenDirections {

    /** To the success screen, telling it until when the trial now runs. */
    class SuccessfullyExtendedAction(val extendedUntilDate: Calendar) : NavDirections {
        override val actionId: Int = R.id.action_proTrialExtensionRequestScreen_to_proTrialSuccessfullyExtendedScreen
        override val arguments: Bundle get() = bundleOf("extendedUntilDate" to extendedUntilDate)
    }

    private class Action(override val actionId: Int) : NavDirections {
        override val arguments: Bundle = Bundle()
    }

    @JvmStatic
    fun actionToExtensionSuccess(extendedUntilDate: Calendar): SuccessfullyExtendedAction =
        SuccessfullyExtendedAction(extendedUntilDate)

    @JvmStatic
    fun actionToExtensionRejected(): NavDirections =
        Action(R.id.action_proTrialExtensionRequestScreen_to_proTrialExtensionRejectedScreen)

    @JvmStatic
    fun actionToEndOfTrialOops(): NavDirections = Action(R.id.action_proTrialExtensionRequestScreen_to_endOfTrialOopsScreen)
}
