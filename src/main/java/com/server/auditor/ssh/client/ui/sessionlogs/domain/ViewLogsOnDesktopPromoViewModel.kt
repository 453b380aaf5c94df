package com.server.auditor.ssh.client.ui.sessionlogs.domain

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.vault.settings.ScreenEvent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sessionlogs.presentation.ViewLogsOnDesktopPromoUiState

/**
 * The "view logs in the desktop app" promo: signed-in users get the desktop app's link to copy,
 * signed-out users are asked to create an account first (the screen opens the sign-up flow).
 */
class ViewLogsOnDesktopPromoViewModel(application: Application) : AndroidViewModel(application) {

    private val termiusStorage = TermiusStorage.getInstance()

    private val _uiState = MutableStateFlow(
        ViewLogsOnDesktopPromoUiState(termiusStorage.hasAccount(), application.getString(R.string.view_logs_on_desktop_link))
    )
    val uiState: StateFlow<ViewLogsOnDesktopPromoUiState> = _uiState

    private val _screenActionFlow = Channel<ScreenEvent>(Channel.BUFFERED)
    val screenActionFlow: Flow<ScreenEvent> = _screenActionFlow.receiveAsFlow()

    fun onScreenOpened() {
        Analytics.getInstance().screenOpened("view_logs_on_desktop_promo")
    }

    fun onBackPressed() = close()

    fun onCloseButtonClicked() = close()

    /** Copies the desktop app's link, so it can be pasted on the desktop. */
    fun onLogLinkClicked(link: String) {
        val clipboard = getApplication<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(link, link))
    }

    fun onAuthorizeButtonClicked() {
        viewModelScope.launch { _screenActionFlow.send(ScreenEvent.OpenAuthenticationFlow.INSTANCE) }
    }

    fun onAuthenticationSuccess() {
        _uiState.update { it.copy(true, it.logLinkUrl) }
    }

    /** The user left the sign-up flow without an account: the promo stays as it was. */
    fun onAuthenticationFailed() {
        _uiState.update { it.copy(termiusStorage.hasAccount(), it.logLinkUrl) }
    }

    private fun close() {
        viewModelScope.launch { _screenActionFlow.send(ScreenEvent.CloseScreen.INSTANCE) }
    }
}
