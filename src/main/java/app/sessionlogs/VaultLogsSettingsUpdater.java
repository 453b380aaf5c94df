/*
 * Works as a Kotlin suspend function that writes or removes the vault logs setting record. A
 * present payload is saved as a record with id -1024 and the payload's enabled flag. A null
 * payload deletes the record with that same id.
 */
package app.sessionlogs;

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain;
import app.vault.settings.VaultLogsSettingDbModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

/**
 * Updates the vault logs setting in the local storage.
 */
public final class VaultLogsSettingsUpdater {
    private final SessionLogsDomain vaultLogsSettingsRepository;

    public VaultLogsSettingsUpdater(SessionLogsDomain vaultLogsSettingsDaoRepository) {
        this.vaultLogsSettingsRepository = vaultLogsSettingsDaoRepository;
    }

    /**
     * If the repository call suspends, the COROUTINE_SUSPENDED marker is returned so that the
     * caller suspends too and later resumes through the continuation. Otherwise the call has
     * already finished and Unit is returned.
     */
    public final Object updateSettings(PersonalVaultLogsSettingApiPayload personalVaultLogsSettings, Continuation continuation) {
        Object suspended;
        if (personalVaultLogsSettings != null) {
            Object saveResult = this.vaultLogsSettingsRepository.saveSetting(new VaultLogsSettingDbModel(-1024L, personalVaultLogsSettings.isEnabled()), continuation);
            suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (saveResult == suspended) {
                return saveResult;
            }
        } else {
            Object deleteResult = this.vaultLogsSettingsRepository.deleteSetting(-1024L, continuation);
            suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (deleteResult == suspended) {
                return deleteResult;
            }
        }
        return Unit.INSTANCE;
    }
}
