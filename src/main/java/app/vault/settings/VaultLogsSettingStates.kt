package app.vault.settings

/** A vault's row on the logs storage screen (the class is written in Java), built the way Kotlin names its fields. */
fun VaultLogsSettingState(
    vaultName: String,
    vaultRemoteId: Long,
    canChangeVaultLogsSetting: Boolean,
    isInProgress: Boolean,
    isVaultLogsSettingEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") marker: Unit = Unit,
): VaultLogsSettingState = VaultLogsSettingState(vaultName, vaultRemoteId, canChangeVaultLogsSetting, isInProgress, isVaultLogsSettingEnabled)
