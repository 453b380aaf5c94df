package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R
import java.util.Calendar

/** The actions out of the create-team-trial progress screen, with their arguments. */
object EndOfTrialCreateTeamTrialProgressScreenDirections {

    /** To the trial-started screen, telling it until when the team trial runs. */
    class ActionToTrialStarted(val grantedUntilDate: Calendar) : NavDirections {
        override val actionId: Int = R.id.action_endOfTrialCreateTeamTrialProgressScreen_to_endOfTrialTeamTrialStartedScreen
        override val arguments: Bundle get() = bundleOf("grantedUntilDate" to grantedUntilDate)
    }

    private class ActionToOops : NavDirections {
        override val actionId: Int = R.id.action_endOfTrialCreateTeamTrialProgressScreen_to_endOfTrialOopsScreen
        override val arguments: Bundle = Bundle()
    }

    @JvmStatic
    fun actionToTrialStarted(grantedUntilDate: Calendar): ActionToTrialStarted = ActionToTrialStarted(grantedUntilDate)

    @JvmStatic
    fun actionToOops(): NavDirections = ActionToOops()
}
