/*
 * Wraps each presenter call in a Moxy command that always uses AddToEndSingleTagStrategy, each
 * under its own tag. The queue therefore holds at most one entry per method, and a view that
 * attaches gets the latest of each. None of these calls is one-off.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for FreeOpenAiPromotionView: what the screen shows (subscription info, loading,
 * restore purchases, period, pricing) is replayed to each new view, the latest of each kind.
 */
class FreeOpenAiPromotionViewState : MvpViewState<FreeOpenAiPromotionView>(), FreeOpenAiPromotionView {

    /**
     * The model is nullable here. Whatever is passed, null included, is stored in the command and
     * replayed as it is.
     */
    override fun showSubscriptionInfo(model: SubscriptionPeriodInfo?) =
        apply("showSubscriptionInfo") { it.showSubscriptionInfo(model) }

    override fun hideLoadingIndicator() = apply("hideLoadingIndicator") { it.hideLoadingIndicator() }

    override fun showRestorePurchases() = apply("showRestorePurchases") { it.showRestorePurchases() }

    override fun showPeriod(period: Int) = apply("showPeriod") { it.showPeriod(period) }

    override fun showPricing() = apply("showPricing") { it.showPricing() }

    /**
     * The command is queued before the view check, so calls made while detached still reach the
     * next view.
     */
    private fun apply(tag: String, action: (FreeOpenAiPromotionView) -> Unit) {
        val strategy: Class<out StateStrategy> = AddToEndSingleTagStrategy::class.java
        val command = object : ViewCommand<FreeOpenAiPromotionView>(tag, strategy) {
            override fun apply(view: FreeOpenAiPromotionView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }
}
