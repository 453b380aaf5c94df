package com.server.auditor.ssh.client.ui.auth.welcome.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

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
