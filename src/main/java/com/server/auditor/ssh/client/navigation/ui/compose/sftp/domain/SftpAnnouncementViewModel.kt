package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Activity-wide state of the SFTP feature announcement: shown again when the user asks for it. */
class SftpAnnouncementViewModel : ViewModel() {
    private val _showSftpOnboarding = MutableStateFlow(false)
    val showSftpOnboarding: StateFlow<Boolean> = _showSftpOnboarding.asStateFlow()

    fun onRequestShowSftpOnboarding() {
        _showSftpOnboarding.value = true
    }
}
