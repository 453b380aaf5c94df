package com.server.auditor.ssh.client.ui.auth.welcome.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import billing.subscription.SubscriptionStorage
import com.android.billingclient.api.ProductDetails
import com.server.auditor.ssh.client.app.TermiusStorage
import app.di.ServiceLocator
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.billing.BillingRepository
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.utils.analytics.Analytics
import teamdeactivation.SyncStatusStorage

/**
 * The welcome flow's shared state, scoped to its host (LoginActivity). The flow's screens end the
 * flow through it; the host finishes with the result code the callers of LoginActivity read:
 * 1 signed in, 2 signed up (desktop promo path), 3 signed up and the premium offer skipped,
 * RESULT_OK signed up with a trial, RESULT_CANCELED skipped.
 */
class WelcomeFlowViewModel : ViewModel() {

    private val _finishFlow = Channel<Int>(Channel.BUFFERED)

    /** The result codes the host finishes with, one per finished flow. */
    val finishFlow: Flow<Int> = _finishFlow.receiveAsFlow()

    /** isProModeActive: the signed-in account's plan already includes Pro. */
    fun finishSignedIn(isProModeActive: Boolean) = finish(RESULT_SIGNED_IN)

    fun finishWelcomeFlowHasDesktop() = finish(RESULT_SIGNED_UP)

    fun finishWelcomeFlowSkippedTrialOffer() = finish(RESULT_TRIAL_OFFER_SKIPPED)

    fun finishWelcomeFlowAsTrial() = finish(RESULT_TRIAL)

    fun skipWelcomeFlow() = finish(RESULT_SKIPPED)

    /**
     * The store's Pro trial offers for the sign-up's premium offer, asked of the store when a
     * screen first reads them (the trial offer step), not when the flow opens.
     */
    val billingPlansState: StateFlow<BillingPlansState> = flow { emit(loadBillingPlans()) }
        .stateIn(viewModelScope, SharingStarted.Lazily, BillingPlansState.Loading)

    /** Both trial offers, while this store account can still take a trial; else not available. */
    private suspend fun loadBillingPlans(): BillingPlansState {
        val billingManager = BillingManager(
            ServiceLocator.getBillingManager(),
            BillingRepository(ServiceLocator.getBackupSyncApiClientFactory(), ServiceLocator.getIoDispatcher()),
            SubscriptionStorage(TermiusStorage.getInstance().getInsensitiveKeyValueRepository()),
            SyncStatusStorage(TermiusStorage.getInstance().getInsensitiveKeyValueRepository()),
            Analytics.getInstance(),
        )
        if (billingManager.checkTrialAvailability() != BillingManager.TrialCheckResult.Available) {
            return BillingPlansState.NotAvailable
        }
        val annualTrial = billingManager.getProductDetails(BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial))
        val monthlyTrial = billingManager.getProductDetails(BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial))
        return if (annualTrial != null && monthlyTrial != null) {
            BillingPlansState.Available(billingManager, annualTrial, monthlyTrial)
        } else {
            BillingPlansState.NotAvailable
        }
    }

    /** Whether the store offers the Pro trials (Available, with the offers) or not. */
    sealed interface BillingPlansState {
        data object Loading : BillingPlansState
        data object NotAvailable : BillingPlansState
        data class Available(
            val billingManager: BillingManager,
            val annualTrial: ProductDetails.SubscriptionOfferDetails,
            val monthlyTrial: ProductDetails.SubscriptionOfferDetails,
        ) : BillingPlansState
    }

    private fun finish(resultCode: Int) {
        viewModelScope.launch { _finishFlow.send(resultCode) }
    }

    companion object {
        const val RESULT_SIGNED_IN = 1
        const val RESULT_SIGNED_UP = 2
        const val RESULT_TRIAL_OFFER_SKIPPED = 3
        const val RESULT_TRIAL = -1
        const val RESULT_SKIPPED = 0
    }
}
