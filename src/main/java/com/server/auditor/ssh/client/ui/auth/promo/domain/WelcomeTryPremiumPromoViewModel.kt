/*
 * Shows the store's two Pro trial plans for the sign-up promo and runs the chosen plan's purchase,
 * turning each store outcome into a screen event. The welcome flow's billing state comes in
 * through updatePlansState, which keeps the BillingManager and builds the plan cards; the screen
 * then picks a card with updateSelectedPlan and taps continue. onContinueClicked locks the UI and
 * sends the buy payload, and the screen reports back through onProductPurchased,
 * onProductAlreadyOwned or onBillingServicesUnavailable, each of which ends by unlocking. While
 * the promo shows, SyroZoStore holds its started flag, and a congratulation clears it.
 */
package com.server.auditor.ssh.client.ui.auth.promo.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.BillingPlansState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pricing.PricingPhaseHelper
import welcome.prefs.SyroZoStore
import java.util.Calendar
import java.util.Currency
import java.util.Date

/**
 * The sign-up's premium promo: the store's two Pro trial plans (annual first, chosen at the
 * start, then monthly), starting the chosen plan's trial through the store, and the outcomes
 * (purchased and acknowledged by the cloud: the congratulation; already owned and not restorable:
 * the support dialog; the store unavailable: the promo is skipped). While it shows, the welcome
 * flow's trial promo step counts as started (SyroZoStore).
 */
class WelcomeTryPremiumPromoViewModel(application: Application) : AndroidViewModel(application) {

    /** What the screen hands to the store to buy: the chosen plan, bought through [billingService]. */
    data class BuySubscriptionPayload(
        val billingService: BillingManager,
        val subscriptionType: BillingSubscriptionType.Pro,
    )

    /**
     * The chosen plan's trial length for the congratulation screen; 0 when no plan was selected or
     * the plan had no free phase.
     */
    data class CongratulationPayload(val trialDays: Int)

    /**
     * Writes the promo's started flag to the insensitive key-value repository, so the value
     * outlives this view model.
     */
    private val promoStore = SyroZoStore(TermiusStorage.getInstance().getInsensitiveKeyValueRepository())
    /**
     * Null until an Available state arrives; continuing does nothing without it, and the purchase
     * outcomes only unlock the UI.
     */
    private var billingManager: BillingManager? = null

    /**
     * Empty while loading, otherwise annual at index 0 and monthly at index 1, matching the
     * indices that updateSelectedPlan takes.
     */
    private val _plans = MutableStateFlow<List<SubscriptionPlan>>(emptyList())
    val plans: StateFlow<List<SubscriptionPlan>> = _plans.asStateFlow()

    /**
     * Set by onContinueClicked and cleared by unlockUI, which each outcome handler calls once its
     * event is sent.
     */
    private val _isLockedUI = MutableStateFlow(false)
    val isLockedUI: StateFlow<Boolean> = _isLockedUI.asStateFlow()

    /**
     * The event channels are buffered, so an event sent before the screen collects is kept, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _startBuySubscription = Channel<BuySubscriptionPayload>(Channel.BUFFERED)
    val startBuySubscription: Flow<BuySubscriptionPayload> = _startBuySubscription.receiveAsFlow()

    private val _billingIsNotAvailable = Channel<Unit>(Channel.BUFFERED)
    val billingIsNotAvailable: Flow<Unit> = _billingIsNotAvailable.receiveAsFlow()

    private val _cannotRestoreSubscription = Channel<Unit>(Channel.BUFFERED)
    val cannotRestoreSubscription: Flow<Unit> = _cannotRestoreSubscription.receiveAsFlow()

    private val _navigateToCongratulationScreen = Channel<CongratulationPayload>(Channel.BUFFERED)
    val navigateToCongratulationScreen: Flow<CongratulationPayload> = _navigateToCongratulationScreen.receiveAsFlow()

    fun updateScreenStarted(started: Boolean) {
        promoStore.setSyroZoStarted(started)
    }

    /** The welcome flow's billing state: its trial offers become the plans; without them the promo is skipped. */
    fun updatePlansState(state: BillingPlansState) {
        when (state) {
            // Clears the cards, so that continuing finds no selected plan and returns early.
            BillingPlansState.Loading -> _plans.value = emptyList()
            // Without billing, the promo asks the screen to skip itself.
            BillingPlansState.NotAvailable -> onBillingServicesUnavailable()
            is BillingPlansState.Available -> {
                // Kept for the purchase, restore and acknowledge steps that follow.
                billingManager = state.billingManager
                _plans.value = toPlans(state.annualTrial, state.monthlyTrial)
            }
        }
    }

    fun updateSelectedPlan(index: Int) {
        // Exactly the card at index is selected; with index 1, annual becomes unselected and
        // monthly selected, and an index outside 0..1 leaves no card selected.
        _plans.value = _plans.value.mapIndexed { i, plan -> plan.withSelected(i == index) }
    }

    /** Starts the chosen plan's purchase; the screen stays locked until the store answers. */
    fun onContinueClicked() {
        // Each guard returns without locking the UI, so a missing manager, selection or Pro type
        // leaves the screen usable.
        val manager = billingManager ?: return
        val plan = _plans.value.firstOrNull { it.isSelected } ?: return
        val type = plan.subscriptionType as? BillingSubscriptionType.Pro ?: return
        // The lock is set before the payload goes out; the screen or an outcome handler must call
        // unlockUI to release it.
        _isLockedUI.value = true
        viewModelScope.launch { _startBuySubscription.send(BuySubscriptionPayload(manager, type)) }
    }

    fun unlockUI() {
        _isLockedUI.value = false
    }

    /** The store says the account owns the plan already: it is restored for this account, else support is offered. */
    fun onProductAlreadyOwned() {
        // Without a manager there is nothing to restore, so the screen is only unlocked.
        val manager = billingManager ?: return unlockUI()
        viewModelScope.launch {
            when (manager.restorePurchases()) {
                // Restored and Success both count as owning the plan; any other result offers the
                // support dialog instead.
                BillingManager.RestoreResult.Restored, BillingManager.RestoreResult.Success -> congratulate()
                else -> _cannotRestoreSubscription.send(Unit)
            }
            // Runs after the event is sent, so the screen stays locked until the outcome is
            // queued.
            unlockUI()
        }
    }

    /** A bought plan counts once the cloud acknowledged it; then the trial's congratulation follows. */
    fun onProductPurchased(product: AcknowledgeSubscriptionInfo) {
        val manager = billingManager ?: return unlockUI()
        viewModelScope.launch {
            // An acknowledgement that fails sends no event; the screen is only unlocked.
            if (manager.acknowledgePurchase(product)) congratulate()
            unlockUI()
        }
    }

    fun onBillingServicesUnavailable() {
        // Unlocks first, so a skip that follows a failed purchase does not leave the UI locked.
        unlockUI()
        viewModelScope.launch { _billingIsNotAvailable.send(Unit) }
    }

    private suspend fun congratulate() {
        // The promo counts as finished once a plan is owned, so the flag is cleared before
        // navigating.
        promoStore.setSyroZoStarted(false)
        val trialDays = _plans.value.firstOrNull { it.isSelected }?.trialDays ?: 0
        _navigateToCongratulationScreen.send(CongratulationPayload(trialDays))
    }

    private fun toPlans(
        annualTrial: ProductDetails.SubscriptionOfferDetails,
        monthlyTrial: ProductDetails.SubscriptionOfferDetails,
    ): List<SubscriptionPlan> {
        val context = getApplication<Application>()
        val annualTrialDays = trialDays(annualTrial)
        val monthlyTrialDays = trialDays(monthlyTrial)
        val annualPrice = paidPhase(annualTrial)
        val monthlyPrice = paidPhase(monthlyTrial)
        val currency = Currency.getInstance(annualPrice.priceCurrencyCode)
        // The saving comes from the monthly and annual paid amounts; only a value above 0 gets a
        // save badge on the annual card.
        val saving = PricingPhaseHelper.calculateSavingPercent(monthlyPrice.priceAmountMicros, annualPrice.priceAmountMicros)
        // Annual starts out selected, so continuing without a tap buys the annual trial.
        val annual = SubscriptionPlan(
            BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial),
            context.getString(R.string.welcome_try_premium_annual),
            true,
            context.getString(R.string.welcome_try_premium_trial_days, annualTrialDays),
            context.getString(R.string.welcome_try_premium_annual_economy,
                PricingPhaseHelper.formatAmount(currency, PricingPhaseHelper.calculatePrice(annualPrice.priceAmountMicros))),
            context.getString(R.string.welcome_try_premium_per_year, annualPrice.formattedPrice),
            if (saving > 0) context.getString(R.string.welcome_try_premium_save_badge, saving) else "",
            annualTrial,
            firstChargeDate(annualTrialDays),
            annualTrialDays,
        )
        // The monthly economy line is the monthly amount times 12, formatted in the annual offer's
        // currency; a monthly amount of 10 shows as 120.
        val monthly = SubscriptionPlan(
            BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial),
            context.getString(R.string.welcome_try_premium_monthly),
            false,
            context.getString(R.string.welcome_try_premium_trial_days, monthlyTrialDays),
            context.getString(R.string.welcome_try_premium_monthly_economy,
                PricingPhaseHelper.formatAmount(currency, PricingPhaseHelper.toAmount(monthlyPrice.priceAmountMicros) * 12)),
            context.getString(R.string.welcome_try_premium_per_month, monthlyPrice.formattedPrice),
            "",
            monthlyTrial,
            firstChargeDate(monthlyTrialDays),
            monthlyTrialDays,
        )
        // This order fixes the indices used by updateSelectedPlan.
        return listOf(annual, monthly)
    }

    /** The free phase's length: the offer's first phase when it costs nothing. */
    private fun trialDays(offer: ProductDetails.SubscriptionOfferDetails): Int =
        offer.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }
            ?.let { PricingPhaseHelper.getTrialDays(it) } ?: 0

    /**
     * Takes the last phase that costs money; an offer with no paid phase makes last throw
     * NoSuchElementException.
     */
    private fun paidPhase(offer: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase =
        offer.pricingPhases.pricingPhaseList.last { it.priceAmountMicros > 0L }

    /**
     * The device calendar's current time moved ahead by the trial days (a 7-day trial gives the
     * same time of day 7 days later); with no trial there is no date.
     */
    private fun firstChargeDate(trialDays: Int): Date? =
        if (trialDays <= 0) null else Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, trialDays) }.time
}
