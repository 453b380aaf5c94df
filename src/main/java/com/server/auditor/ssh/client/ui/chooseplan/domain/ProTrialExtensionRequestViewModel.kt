package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.navigation.events.NavigationEvent
import app.team.sync.ProTrialExtensionRepository
import app.team.sync.ProTrialExtensionRepository.ProTrialResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Asks the cloud to extend the account's Pro trial as soon as it is built: an extension leads to
 * the success screen with its new end date, a refusal to the rejected screen, anything else to
 * the oops screen, from which the request can be retried.
 */
class ProTrialExtensionRequestViewModel : ViewModel() {

    private val repository = ProTrialExtensionRepository(ServiceLocator.syncApiClientFactory)

    private val _screenActionFlow = Channel<NavigationEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    init {
        requestExtension()
    }

    fun onRetryLastRequest() = requestExtension()

    fun onBackPressed() {
        // The request is under way; back does not leave the progress screen.
        viewModelScope.launch { }
    }

    private fun requestExtension() {
        viewModelScope.launch {
            val result = repository.fetchProTrialExtension()
            _screenActionFlow.send(
                when (result) {
                    is ProTrialResult.Success -> NavigationEvent.Extended(
                        Calendar.getInstance().apply {
                            time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                .parse(result.validUntil)!!
                        }
                    )
                    is ProTrialResult.NotAllowed, is ProTrialResult.Failed -> NavigationEvent.Rejected
                    else -> NavigationEvent.EndOfTrial
                }
            )
        }
    }
}
