package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.vault.settings.Promotion
import app.vault.settings.VaultLogsSettingState
import sessionlogs.presentation.LogsStorageUiState
import sessionlogs.presentation.VaultSyncState

// Copies of the logs storage screen's state classes (written in Java) with one or more fields
// changed, called the way Kotlin copies data classes.

/** A copy of the logs storage screen's state (written in Java) with some fields changed, called the way Kotlin copies data classes. */
internal fun LogsStorageUiState.copy(
    isSyncAvailable: Boolean = this.isSyncAvailable,
    confirmDisablingLogsDialogState: VaultSyncState = this.confirmDisablingLogsDialogState,
    promotion: Promotion? = this.promotion,
    canShowNeedCustomRetentionPoliciesMessage: Boolean = this.canShowNeedCustomRetentionPoliciesMessage,
    vaultLogsSettingsState: List<VaultLogsSettingState> = this.vaultLogsSettingsState,
): LogsStorageUiState = copy(isSyncAvailable, confirmDisablingLogsDialogState, promotion, canShowNeedCustomRetentionPoliciesMessage, vaultLogsSettingsState)

internal fun VaultLogsSettingState.copy(isInProgress: Boolean = this.isInProgress): VaultLogsSettingState =
    copy(vaultName, vaultRemoteId, canEdit, isInProgress, isVaultLogsSettingEnabled)
