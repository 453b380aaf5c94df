/*
 * Sends the new session logs setting to the service and then stores the answer locally, so the
 * local setting follows what the service returns rather than the requested value. The personal
 * vault and shared vaults use different updaters and different local stores. Without an account,
 * the service is skipped and the requested value is stored as the personal setting. Every failure
 * returns before anything is stored or synced, so the local state stays unchanged.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import android.content.Context
import app.lock2.OfflineModeChecker
import app.sessionlogs.SessionLogSync
import app.sessionlogs.VaultLogsSettingsSync
import app.sessionlogs.VaultLogsSettingsUpdater
import app.vault.update.PersonalVaultSettingsUpdater
import app.vault.update.UpdateVaultUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.VaultLogsSettingApiModel
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import db.models.VaultDbModel

/**
 * Turns session logging of a vault on or off: on the cloud for a signed-in account (the personal
 * vault's own setting, or the shared vault's), only on this device without an account. Turning
 * logs off deletes the vault's stored logs (files, then rows).
 */
class ChangeVaultLogsSettingUseCase(
    private val termiusStorage: TermiusStorage,
    private val offlineModeChecker: OfflineModeChecker,
    private val updateVaultUseCase: UpdateVaultUseCase,
    private val personalVaultSettingsUpdater: PersonalVaultSettingsUpdater,
    private val vaultLogsSettingsDaoRepository: SessionLogsDomain,
    private val sessionLogSync: SessionLogSync,
    private val vaultLogsSettingsSync: VaultLogsSettingsSync,
    private val vaultLogsSettingsUpdater: VaultLogsSettingsUpdater,
) {
    /**
     * Failure covers offline mode and any non-success answer from either updater; no cause is
     * passed on.
     */
    sealed interface Result {
        data object Success : Result
        data object Failure : Result
    }

    suspend fun changeVaultLogsSetting(context: Context, vault: VaultDbModel, isEnabled: Boolean): Result {
        // Without an account, the requested value is always stored as the personal setting,
        // whichever vault was passed, and the method always ends in Success.
        if (!termiusStorage.hasAccount()) {
            updatePersonalSetting(PersonalVaultLogsSettingApiPayload(isEnabled))
        } else {
            // Offline with an account fails at once; nothing is sent, stored or synced.
            if (offlineModeChecker.isOfflineMode()) return Result.Failure
            if (VaultTypeChecks.isPersonalVault(vault)) {
                val result = personalVaultSettingsUpdater.updatePersonalVault(
                    UpdatePersonalVaultApiRequest(PersonalVaultLogsSettingApiPayload(isEnabled))
                )
                // After this check the result is smart-cast to Success, so the setting the service
                // returned is stored, which may be null.
                if (result !is PersonalVaultSettingsUpdater.UpdateResult.Success) return Result.Failure
                updatePersonalSetting(result.sessionLogsSetting)
            } else {
                val result = updateVaultUseCase.updateVault(
                    vault.localId,
                    UpdateVaultApiRequest(VaultLogsSettingApiPayload(vault.remoteId, isEnabled))
                )
                if (result !is UpdateVaultUseCase.UpdateVaultResult.Success) return Result.Failure
                // The answer lists the account's vault settings, not only this vault's; each one
                // is turned back into a request payload for the local sync.
                vaultLogsSettingsSync.updateFromPayloads(
                    result.sessionLogsSettings.filterIsInstance<VaultLogsSettingApiModel>().map {
                        VaultLogsSettingApiPayload(it.vaultId, it.isEnabled)
                    }
                )
            }
        }
        // Reached only after the change succeeded, and only when turning logs off; the sync is
        // scoped to the vault's key id.
        if (!isEnabled) {
            sessionLogSync.syncSessionLogs(context, vault.vaultKeyId)
        }
        return Result.Success
    }

    /**
     * Both the no-account path and the personal-vault path store through this one call.
     */
    private suspend fun updatePersonalSetting(setting: PersonalVaultLogsSettingApiPayload?) {
        vaultLogsSettingsUpdater.updateSettings(setting)
    }
}
