package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

/** The transfer whose name conflict the user is asked to resolve next, or None. */
sealed interface ConflictTaskResult {
    data object None : ConflictTaskResult

    data class Found(val task: SftpTransferTask) : ConflictTaskResult
}
