/*
 * Each SurveyView call is wrapped by apply into a Moxy ViewCommand tagged with the method's name.
 * Its strategy decides whether the queue keeps the command for replay or drops it after one run.
 * Commands go to the queue first, then to every attached view, then back to the queue.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for SurveyView (the app-usage step): listeners, the checked usage and the
 * continue button are replayed to each new view; the answer and navigation go once.
 */
class AppUsageSurveyViewState : MvpViewState<SurveyView>(), SurveyView {

    override fun showSurveyDialog() =
        apply("showSurveyDialog", AddToEndSingleTagStrategy::class.java) { it.showSurveyDialog() }

    override fun hideSurveyDialog() =
        apply("hideSurveyDialog", OneExecutionStateStrategy::class.java) { it.hideSurveyDialog() }

    /**
     * Under AddToEndSingleTag, a newer call replaces the queued one with the same tag, so a
     * returning view gets only the latest selection, null included.
     */
    override fun showSelectedUsage(appUsageType: IntroductoryOfferSurvey.AppUsageType?) =
        apply("showSelectedUsage", AddToEndSingleTagStrategy::class.java) { it.showSelectedUsage(appUsageType) }

    override fun showUsageSuggestion(defaultAppUsageType: IntroductoryOfferSurvey.AppUsageType) =
        apply("showUsageSuggestion", OneExecutionStateStrategy::class.java) {
            it.showUsageSuggestion(defaultAppUsageType)
        }

    override fun setSubmitEnabled(isEnabled: Boolean) =
        apply("setSubmitEnabled", AddToEndSingleTagStrategy::class.java) { it.setSubmitEnabled(isEnabled) }

    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (SurveyView) -> Unit) {
        val command = object : ViewCommand<SurveyView>(tag, strategy) {
            override fun apply(view: SurveyView) = action(view)
        }
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a single-run command issued with no view attached
        // stays queued and runs once a view attaches.
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }
}
