/*
 * Turns each AccountView call from the account screen's presenter into a Moxy ViewCommand, records
 * it in viewCommands and runs it on every attached view. Calls made through state keep the latest
 * command per tag, so a view that attaches later gets it replayed. Calls made through once leave
 * the queue after they have run. Many methods share a tag, so they compete for one slot. A view
 * that attaches later sees only whichever of them was called last.
 */
package com.server.auditor.ssh.client.contracts.account

import android.content.DialogInterface
import android.net.Uri
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.presenters.account.AccountStartScreenPresenter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the account screen presenter's commands: what the screen shows (the plan, the avatar, the
 * rows' states; the latest of each is replayed when the view comes back) and one-off requests
 * (opening a flow, a snackbar, a dialog), which run once.
 */
class AccountStartScreenViewState : MvpViewState<AccountView>(), AccountView {

    /**
     * Builds the command from the tag and strategy, lets the strategy update the queue, then runs
     * the block on each attached view. beforeApply comes before the hasNotView check, so a call
     * made with no view attached is still recorded and reaches the next view. afterApply comes
     * only after the views have run the block, which is the point where a one-off command is
     * removed.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (AccountView) -> Unit) {
        val command = object : ViewCommand<AccountView>(tag, strategy) {
            // Moxy calls apply when it replays the queue to a view that attaches later; it runs
            // the same block as the direct loop below.
            override fun apply(mvpView: AccountView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The block is called directly rather than through command.apply; both run the same code,
        // once for each view in the set.
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleTagStrategy a new command removes any queued command with the same tag
     * and goes to the end, so each tag holds at most one command and replay follows the order of
     * the last calls.
     */
    private fun state(tag: String, block: (AccountView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    /**
     * With OneExecutionStateStrategy the command is appended and removed after it runs. If it is
     * sent while no view is attached, it waits in the queue and runs once on the next view.
     */
    private fun once(tag: String, block: (AccountView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun dismissScreen() = once("dismissScreen") { it.dismissScreen() }
    /**
     * hideAll and hideSubscriptionOptions both use "twoFactorEntry", so only whichever of the two
     * was called last is replayed.
     */
    override fun hideAll() = state("twoFactorEntry") { it.hideAll() }
    override fun finishScreen() = once("finishScreen") { it.finishScreen() }
    override fun hideRestoreButton() = state("restoreOption") { it.hideRestoreButton() }
    override fun hideSubscriptionOptions() = state("twoFactorEntry") { it.hideSubscriptionOptions() }
    override fun openUrl(uri: Uri?) = once("openUrl") { it.openUrl(uri) }
    override fun openBackUpAndSync() = once("openBackUpAndSync") { it.openBackUpAndSync() }
    override fun setContinueEnabled(enabled: Boolean) = state("restoreButton") { it.setContinueEnabled(enabled) }
    override fun setVerifyEmailVisible(visible: Boolean) = state("verifyEmailVisible") { it.setVerifyEmailVisible(visible) }
    override fun setPremiumButtonEnabled(enabled: Boolean) = state("twoFactorSwitch") { it.setPremiumButtonEnabled(enabled) }
    override fun setRestoreEnabled(enabled: Boolean) = state("logoutEnabled") { it.setRestoreEnabled(enabled) }
    /**
     * Thirteen methods in this class queue under "subscription", this one included, so they share
     * one slot. For example, after showPurchaseDialog and then showPurchaseError, a view that
     * attaches later gets only the error.
     */
    override fun showAccountNotice(title: String?, message: String?) = state("subscription") { it.showAccountNotice(title, message) }
    override fun showAlert(message: String?) = once("showAlert") { it.showAlert(message) }
    override fun openChangePassword() = once("openChangePassword") { it.openChangePassword() }
    override fun showPriceLabel(error: String?) = state("subscription") { it.showPriceLabel(error) }
    override fun showCodeMessage(code: Int, message: String?) = state("avatar") { it.showCodeMessage(code, message) }
    /**
     * The DialogInterface is held inside the command. As a one-off, it leaves the queue once a
     * view has run it, or stays there until a view attaches.
     */
    override fun showDialogDismiss(dialogInterface: DialogInterface) = once("showDialogDismiss") { it.showDialogDismiss(dialogInterface) }
    /**
     * showEmailHint and showEmailSent share "subtitle". If the hint is sent after the sent notice,
     * a later view gets only the hint, and the other way round.
     */
    override fun showEmailHint(email: String?) = state("subtitle") { it.showEmailHint(email) }
    override fun showEmailSent(email: String?) = state("subtitle") { it.showEmailSent(email) }
    override fun openOnboarding() = once("openOnboarding") { it.openOnboarding() }
    override fun showFreeTrialBanner() = once("showFreeTrialBanner") { it.showFreeTrialBanner() }
    override fun showLicenseText(text: String?) = once("showLicenseText") { it.showLicenseText(text) }
    override fun openDisableTwoFactor() = once("openDisableTwoFactor") { it.openDisableTwoFactor() }
    override fun showLoginSuccess() = once("showLoginSuccess") { it.showLoginSuccess() }
    override fun showOwnerMessage(title: String?, message: String?) = state("subscription") { it.showOwnerMessage(title, message) }
    override fun showNameHint(name: String?) = state("subscription") { it.showNameHint(name) }
    override fun showPeriodPrice(price: String?, subscriptionPeriod: SubscriptionPeriod?) = state("subscription") { it.showPeriodPrice(price, subscriptionPeriod) }
    /**
     * Unlike showPeriodPrice, which is kept, the period title is a one-off, so a view that
     * attaches later gets the price replayed but not this title.
     */
    override fun showPeriodTitle(titleResId: Int) = once("showPeriodTitle") { it.showPeriodTitle(titleResId) }
    override fun showPrivacyPolicy() = once("showPrivacyPolicy") { it.showPrivacyPolicy() }
    override fun showProLabel() = once("showProLabel") { it.showProLabel() }
    /**
     * Kept under its own tag, so a view that attaches after the progress finished still shows it
     * as done.
     */
    override fun showProgressDone() = state("progressDone") { it.showProgressDone() }
    override fun showPromoCode(promoCode: String?) = state("subscription") { it.showPromoCode(promoCode) }
    override fun showPurchaseDialog(price: String?, subscriptionPeriod: SubscriptionPeriod?) = state("subscription") { it.showPurchaseDialog(price, subscriptionPeriod) }
    override fun showPurchaseError(error: String?) = state("subscription") { it.showPurchaseError(error) }
    override fun showPurchaseSuccess() = once("showPurchaseSuccess") { it.showPurchaseSuccess() }
    override fun openEnableTwoFactor() = once("openEnableTwoFactor") { it.openEnableTwoFactor() }
    override fun showRestorePurchase() = once("showRestorePurchase") { it.showRestorePurchase() }
    override fun showRetry() = once("showRetry") { it.showRetry() }
    /**
     * This slot is separate from setVerifyEmailVisible's, so a later view replays the latest of
     * both, in the order of their last calls.
     */
    override fun showEmptyState(screenState: AccountStartScreenPresenter.ChangeEmailVisibilityState) = state("verifyEmailState") { it.showEmptyState(screenState) }
    override fun showStatusText(text: String?) = once("showStatusText") { it.showStatusText(text) }
    override fun showSubscribeDialog(price: String?, subscriptionPeriod: SubscriptionPeriod?) = state("subscription") { it.showSubscribeDialog(price, subscriptionPeriod) }
    override fun openLogout() = once("openLogout") { it.openLogout() }
    override fun showSuggestion(suggestion: String?, visible: Boolean) = state("subscription") { it.showSuggestion(suggestion, visible) }
    override fun showSupportLink(link: String?) = state("title") { it.showSupportLink(link) }
    override fun showTermsOfUse() = once("showTermsOfUse") { it.showTermsOfUse() }
    override fun showTrialEnded() = state("subscription") { it.showTrialEnded() }
    override fun showTrialOffer() = once("showTrialOffer") { it.showTrialOffer() }
    override fun showUserMessage(title: String?, message: String?) = state("subscription") { it.showUserMessage(title, message) }
    override fun showWebPage(url: String?) = state("subscription") { it.showWebPage(url) }
}
