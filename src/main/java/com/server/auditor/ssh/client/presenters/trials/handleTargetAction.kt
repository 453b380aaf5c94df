/*
 * Reacts to an end-of-team-trial target action by reporting it to analytics and then updating the
 * presenter's view: the monthly plan hides the spinner and the yearly plan shows retry.
 */
package com.server.auditor.ssh.client.presenters.trials

import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

internal suspend fun EndOfTrialScreenPresenter.handleTargetAction(action: EndOfTeamTrialTargetAction) {
    when(action) {
        is EndOfTeamTrialTargetAction.BuyProMonthlyPlan -> {
            analytics.reportBuyProMonthlyPlan()
            viewState.hideSpinner()
        }

        is EndOfTeamTrialTargetAction.BuyProYearlyPlan -> {
            analytics.reportBuyProYearlyPlan()
            viewState.showRetry()
        }
    }
}
