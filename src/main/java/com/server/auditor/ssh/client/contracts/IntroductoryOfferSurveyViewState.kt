/*
 * Each survey view call becomes a Moxy command built from a lambda and routed through one of two
 * helpers. state queues the command under its tag with AddToEndSingleTagStrategy, so a later call
 * with the same tag replaces the earlier one and the last value is replayed to each new view. once
 * queues the command for a single delivery. apply wraps the lambda in a command, records it,
 * forwards it to the attached views and, when views exist, lets the strategy finish with it.
 */
package com.server.auditor.ssh.client.contracts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for IntroductoryOfferSurveyView: observing, the bars and the progress dialog are
 * replayed to each new view; navigation runs once.
 */
class IntroductoryOfferSurveyViewState :
    MvpViewState<IntroductoryOfferSurveyView>(), IntroductoryOfferSurveyView {

    override fun observeResults() = state("observeResults") { it.observeResults() }

    /**
     * Each bar's max and progress have their own tag. After setFirstProgress(2) then
     * setFirstProgress(3), only 3 is replayed for the first bar, and the other bars are left as
     * they were.
     */
    override fun setFirstMax(max: Int) = state("setFirstMax") { it.setFirstMax(max) }

    override fun setSecondMax(max: Int) = state("setSecondMax") { it.setSecondMax(max) }

    override fun setThirdMax(max: Int) = state("setThirdMax") { it.setThirdMax(max) }

    override fun setFirstProgress(progress: Int) = state("setFirstProgress") { it.setFirstProgress(progress) }

    override fun setSecondProgress(progress: Int) = state("setSecondProgress") { it.setSecondProgress(progress) }

    override fun setThirdProgress(progress: Int) = state("setThirdProgress") { it.setThirdProgress(progress) }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    override fun showFreeForStudentsScreen() = once("showFreeForStudentsScreen") { it.showFreeForStudentsScreen() }

    override fun showServiceUnavailableScreen() = once("showServiceUnavailableScreen") { it.showServiceUnavailableScreen() }

    override fun showNetworkErrorScreen() = once("showNetworkErrorScreen") { it.showNetworkErrorScreen() }

    override fun showGranted(introductoryOfferGranted: IntroductoryOfferGranted) =
        once("showGranted") { it.showGranted(introductoryOfferGranted) }

    /**
     * showProcessing and hideProcessing share the tag processing, so only the later of the two is
     * replayed. If show is followed by hide, a reattached view gets only hideProcessing.
     */
    override fun showProcessing() = state("processing") { it.showProcessing() }

    override fun hideProcessing() = state("processing") { it.hideProcessing() }

    override fun finishWithResult() = once("finishWithResult") { it.finishWithResult() }

    private fun state(tag: String, action: (IntroductoryOfferSurveyView) -> Unit) =
        apply(tag, AddToEndSingleTagStrategy::class.java, action)

    private fun once(tag: String, action: (IntroductoryOfferSurveyView) -> Unit) =
        apply(tag, OneExecutionStateStrategy::class.java, action)

    private fun apply(
        tag: String,
        strategy: Class<out StateStrategy>,
        action: (IntroductoryOfferSurveyView) -> Unit,
    ) {
        val command = object : ViewCommand<IntroductoryOfferSurveyView>(tag, strategy) {
            override fun apply(view: IntroductoryOfferSurveyView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }
}
