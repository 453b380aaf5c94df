package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import billing.subscription.SubscriptionStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.billing.BillingRepository
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import purchaseactions.ProcessingPurchaseAction
import teamdeactivation.SyncStatusStorage

/**
 * Has the cloud acknowledge the store purchase as soon as it is built (only an acknowledged
 * purchase makes the account paid): an acknowledged one leads to the thanks-for-purchase screen,
 * anything else to the oops screen, from which the request can be retried.
 */
class ProcessingPurchaseViewModel(private val purchasedSubscription: AcknowledgeSubscriptionInfo) : ViewModel() {

    private val billingManager by lazy {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        BillingManager(
            ServiceLocator.getBillingManager(),
            BillingRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher),
            SubscriptionStorage(settings),
            SyncStatusStorage(settings),
            Analytics.getInstance(),
        )
    }

    private val _screenActionFlow = Channel<ProcessingPurchaseAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    init {
        acknowledgePurchase()
    }

    fun onRetryLastRequest() = acknowledgePurchase()

    fun onBackPressed() {
        // The purchase is being processed; back does not leave the progress screen.
        viewModelScope.launch { }
    }

    private fun acknowledgePurchase() {
        viewModelScope.launch {
            val acknowledged = try {
                billingManager.acknowledgePurchase(purchasedSubscription)
            } catch (e: Exception) {
                false
            }
            _screenActionFlow.send(
                if (acknowledged) ProcessingPurchaseAction.NavigateToSubscription
                else ProcessingPurchaseAction.NavigateToEndOfTrialOops
            )
        }
    }
}
