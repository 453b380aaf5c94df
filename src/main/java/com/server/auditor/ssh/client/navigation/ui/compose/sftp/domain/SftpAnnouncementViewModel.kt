package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.lifecycle.ViewModel
import app.sftp.OnboardingFlagSetter
import app.sftp.SftpOnboardingStatus
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Activity-wide state of the SFTP feature announcement: shown while it was never seen, and again
 * when the user asks for it; closing it remembers that it was seen.
 */
class SftpAnnouncementViewModel : ViewModel() {
    private val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
    private val _showSftpOnboarding = MutableStateFlow(SftpOnboardingStatus(settings).isOnboardingPending)
    val showSftpOnboarding: StateFlow<Boolean> = _showSftpOnboarding.asStateFlow()

    fun onRequestShowSftpOnboarding() {
        _showSftpOnboarding.value = true
    }

    fun onSftpOnboardingClosed() {
        OnboardingFlagSetter(settings).markOnboardingShown()
        _showSftpOnboarding.value = false
    }
}
