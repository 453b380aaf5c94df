/*
 * Presents an introductory subscription offer: it takes the annual and monthly Play Billing offer
 * details, turns their pricing phases into trial-day counts and formatted prices for the view, and
 * remembers which trial the user picked. The chosen TrialType is state shared across the
 * presenter. loadAnnualTrial and loadMonthlyTrial set it, attachView re-applies it, showTrialType
 * turns it into a purchase request, and purchase analytics and the trial end date read its day
 * count. setOfferDetails should run before the load methods, or they fall back to default trial
 * lengths of 14 or 3 days.
 */
package com.server.auditor.ssh.client.presenters

import com.android.billingclient.api.ProductDetails
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.contracts.SubscriptionView
import com.server.auditor.ssh.client.navigation.CurrencyFormatter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import pricing.PricingPhaseHelper

class IntroductoryOfferPresenter : MvpPresenter<SubscriptionView>() {

    companion object

    private val sessionManager = TermiusStorage.getInstance()
    private val analyticsTracker = Analytics.getInstance()

    /**
     * Resolved lazily and used only to pick the currency symbol that matches the user's formatting
     * locale.
     */
    private val formatLocale by lazy { Locale.getDefault(Locale.Category.FORMAT) }

    /**
     * Starts as a 14-day annual trial until loadAnnualTrial or loadMonthlyTrial replaces it.
     */
    private var trialType: TrialType = TrialType.AnnualFreeTrial()

    /**
     * Both offers stay null until setOfferDetails runs, and the load methods then use their
     * default trial lengths.
     */
    private var annualOfferDetails: ProductDetails.SubscriptionOfferDetails? = null
    private var monthlyOfferDetails: ProductDetails.SubscriptionOfferDetails? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
        analyticsTracker.trackIntroductoryOfferShown()
    }

    /**
     * Runs on every attach, including reattaching after the view is recreated, so the remembered
     * trial is selected again in the new view.
     */
    override fun attachView(view: SubscriptionView?) {
        super.attachView(view)
        viewState.selectIntroductoryOffer(trialType)
    }

    private fun showAnnualOffer(annualOffer: ProductDetails.SubscriptionOfferDetails) {
        annualOfferDetails = annualOffer

        // The free phase is the first phase with a zero price and the paid phase is the last one,
        // so last() throws if the phase list is empty.
        val freePricePhase = annualOffer.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }
        val paidPricePhase = annualOffer.pricingPhases.pricingPhaseList.last()

        // An offer with no zero-price phase is shown with 0 trial days.
        val freeTrialDays = freePricePhase?.let { PricingPhaseHelper.getTrialDays(it) } ?: 0
        val regularPrice = PricingPhaseHelper.getPriceAmount(paidPricePhase)
        val currentCurrency = Currency.getInstance(paidPricePhase.priceCurrencyCode)
        val currencySymbol = currentCurrency.getSymbol(formatLocale)
        val formattedRegularPrice = CurrencyFormatter.INSTANCE.formatCurrency(
            currencySymbol,
            PricingPhaseHelper.getFormattedPrice(paidPricePhase)
        )
        // The second price comes from passing the regular amount through
        // PricingPhaseHelper.calculatePrice, formatted in the same currency, so the view gets two
        // figures to show side by side.
        val formattedCurrentPrice = CurrencyFormatter.INSTANCE.formatCurrency(
            currencySymbol,
            PricingPhaseHelper.formatPrice(currentCurrency, PricingPhaseHelper.calculatePrice(regularPrice))
        )

        viewState.setAnnualOfferText(
            freeTrialDays,
            formattedRegularPrice,
            formattedCurrentPrice
        )
    }

    private fun showMonthlyOffer(monthlyOffer: ProductDetails.SubscriptionOfferDetails) {
        monthlyOfferDetails = monthlyOffer

        val freePricePhase = monthlyOffer.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }
        val paidPricePhase = monthlyOffer.pricingPhases.pricingPhaseList.last()

        // The monthly offer gets only the regular price, with no computed second price.
        val freeTrialDays = if (freePricePhase != null) PricingPhaseHelper.getTrialDays(freePricePhase) else 0

        val currentCurrency = Currency.getInstance(paidPricePhase.priceCurrencyCode)
        val currencySymbol = currentCurrency.getSymbol(formatLocale)
        val formattedRegularPrice = CurrencyFormatter.INSTANCE.formatCurrency(
            currencySymbol,
            PricingPhaseHelper.getFormattedPrice(paidPricePhase)
        )
        viewState.setMonthlyOfferText(freeTrialDays, formattedRegularPrice)
    }

    private fun showTrialEndDate() {
        // Adding to DAY_OF_MONTH rolls over into later months: a 14-day trial started on the 25th
        // of a 30-day month ends on the 9th of the next month.
        val endDate = Calendar.getInstance().apply {
            this.add(Calendar.DAY_OF_MONTH, trialType.trialDays)
        }
        viewState.navigateToCongratulationsScreen(endDate)
    }

    fun loadAnnualTrial() {
        presenterScope.launch {
            val freePricePhase = annualOfferDetails?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }
            // Falls back to 14 days when setOfferDetails has not run or the annual offer has no
            // free phase.
            val freeTrialDays = freePricePhase?.let { PricingPhaseHelper.getTrialDays(it) } ?: 14

            // Replacing trialType here decides which product showTrialType later buys and what
            // trial length analytics records.
            trialType = TrialType.AnnualFreeTrial(trialDays = freeTrialDays)

            val startDate = Calendar.getInstance().apply {
                this.add(Calendar.DAY_OF_MONTH, trialType.trialDays)
            }
            // The first charge date is today plus the trial days: a 3-day trial chosen on the 30th
            // of a 31-day month gives the 2nd of the next month.
            viewState.showFirstChargeDate(startDate)
        }
    }

    fun loadMonthlyTrial() {
        presenterScope.launch {
            val freePricePhase = monthlyOfferDetails?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }
            // Falls back to 3 days under the same conditions as the annual fallback.
            val freeTrialDays = freePricePhase?.let { PricingPhaseHelper.getTrialDays(it) } ?: 3

            trialType = TrialType.MonthlyFreeTrial(trialDays = freeTrialDays)

            val startDate = Calendar.getInstance().apply {
                this.add(Calendar.DAY_OF_MONTH, trialType.trialDays)
            }
            viewState.showFirstChargeDate(startDate)
        }
    }

    fun resetOffers() = Unit

    fun onContactUsClicked() {
        presenterScope.launch {
            viewState.openSupportRequest()
        }
    }

    fun showProgress() {
        presenterScope.launch {
            viewState.navigateToSurveyScreen(true)
        }
    }

    fun hideProgress() {
        presenterScope.launch {
            viewState.navigateToSurveyScreen(false)
        }
    }

    fun onPurchaseError() {
        presenterScope.launch {
            viewState.showBillingServicesUnavailableError()
        }
    }

    fun setOfferDetails(
        proAnnualOfferDetails: ProductDetails.SubscriptionOfferDetails,
        proMonthlyOfferDetails: ProductDetails.SubscriptionOfferDetails
    ) {
        // Both texts are set inside one launched block, annual first, so both arrive together once
        // the offers are given.
        presenterScope.launch {
            showAnnualOffer(proAnnualOfferDetails)
            showMonthlyOffer(proMonthlyOfferDetails)
        }
    }

    fun finishOnboarding() {
        presenterScope.launch {
            // Shows the processing dialog before the availability check; the dismiss, skip,
            // continue and retry handlers hide it again.
            viewState.showProcessingDialog()
            viewState.checkTrialAvailability()
        }
    }

    fun onSubscriptionPurchased(purchasedSubscription: AcknowledgeSubscriptionInfo) {
        presenterScope.launch {
            // Records the purchase with the trial days of the currently selected trialType; the
            // username is null when no API key is stored.
            analyticsTracker.trackPurchase(
                username = sessionManager.apiKey?.username,
                from = Avo.From.INTRODUCTORY_OFFER,
                authMethod = Avo.AuthMethod.EMAIL,
                withTrial = true,
                trialDays = trialType.trialDays.toString()
            )
            // Analytics runs before acknowledgement, so the purchase is tracked even if
            // acknowledging later fails.
            viewState.showProcessingDialog()
            viewState.acknowledgePurchase(purchasedSubscription)
        }
    }

    fun onDismissOffer() {
        presenterScope.launch {
            viewState.hideProcessingDialog()
            // Dismiss, skip and retry all share this path: close the dialog and move to the
            // congratulations screen with today plus trialType's days.
            showTrialEndDate()
        }
    }

    fun onSkipOffer() {
        presenterScope.launch {
            viewState.hideProcessingDialog()
            showTrialEndDate()
        }
    }

    fun onContinueOffer() {
        presenterScope.launch {
            viewState.hideProcessingDialog()
            // Unlike the other dialog handlers, this one shows the not-restored dialog instead of
            // moving on to congratulations.
            viewState.showSubscriptionNotRestoredDialog()
        }
    }

    fun onRetryOffer() {
        presenterScope.launch {
            viewState.hideProcessingDialog()
            showTrialEndDate()
        }
    }

    fun showTrialType() {
        presenterScope.launch {
            // The when covers the sealed TrialType, so adding a new subclass needs a matching
            // branch here.
            val subscriptionType = when (trialType) {
                is TrialType.AnnualFreeTrial -> BillingSubscriptionType.Pro(
                    ProSubscriptionType.AnnualFreeTrial
                )
                is TrialType.MonthlyFreeTrial -> BillingSubscriptionType.Pro(
                    ProSubscriptionType.MonthlyFreeTrial
                )
            }
            viewState.purchaseSubscription(subscriptionType)
        }
    }

    /**
     * Each subclass overrides trialDays, so data-class equality and copy include the day count;
     * only the annual trial has a default of 14.
     */
    sealed class TrialType(open val trialDays: Int) {

        data class AnnualFreeTrial(override val trialDays: Int = 14) : TrialType(trialDays)

        data class MonthlyFreeTrial(override val trialDays: Int) : TrialType(trialDays)
    }
}
