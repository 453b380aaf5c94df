package com.server.auditor.ssh.client.app

import android.content.Context
import app.di.KeyValueRepository

/** The device's own settings, which are not synced. */
class AppStorage private constructor(context: Context) {

    @get:JvmName("keyValueRepositoryValue")
    val keyValueRepository: KeyValueRepository =
        KeyValueRepository(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE))

    /** Whether hosts and groups still carry the sharing mode that the credentials mode replaced. */
    fun getKeyValueRepository(): KeyValueRepository = keyValueRepository

    /** The device settings as plain preferences (e.g. the command history's sort order). */
    fun getPreferences(): KeyValueRepository = keyValueRepository

    fun isSharingModeEnabled(): Boolean = keyValueRepository.getBoolean(SHARING_MODE_ENABLED_KEY, false)

    /** Whether the shortcut editor's key grid also offers the extra keys (Shift+Tab, Ctrl+Space). */
    fun isExtraKeysEnabled(): Boolean = keyValueRepository.getBoolean(EXTRA_KEYS_ENABLED_KEY, false)

    /** A restricted (managed) device: team vaults are not offered in the editors. */
    fun isRestricted(): Boolean = keyValueRepository.getBoolean(RESTRICTED_KEY, false)

    /** The id of the account's team, as the account sync stored it; null outside a team. */
    fun getCurrentTeamId(): Int? = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
        .takeIf { it.contains("team_id") }?.getInt("team_id", 0)

    /** Whether grant-access prompts (in-app "kex" messages) were turned off on this device. */
    fun isKexPromptSuppressed(): Boolean = keyValueRepository.getBoolean(KEX_PROMPT_SUPPRESSED_KEY, false)

    /** Grant-access prompts ask to let a team member in: only a device in a team offers them. */
    fun isKexPromptAvailable(): Boolean = getCurrentTeamId() != null

    /** The move to the new encryption is offered to a signed-in account (local data has nothing to move). */
    fun isNewCryptoMigrationAvailable(): Boolean = TermiusStorage.getInstance().isLoggedIn()

    /** The account is on the new encryption schema, as the migration check (MigrationCheckInteractor) reads it. */
    fun isNewCryptoMigrationCompleted(): Boolean =
        com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaRepository(
            TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
        ).getEncryptionSchema() == "v5"

    /** The signed-in account's API key (its username is the account's email), or null. */
    val apiKey: com.server.auditor.ssh.client.synchronization.api.models.ApiKey?
        get() = TermiusStorage.getInstance().getApiKey()

    /** The crypto object the connection flow's biometric prompt unlocks a key with (the one SshOptions stored). */
    var biometricCryptoObject: androidx.biometric.BiometricPrompt.CryptoObject?
        get() = TermiusStorage.getInstance().getCryptoObject()
        set(value) = TermiusStorage.getInstance().setCryptoObject(value)

    companion object {
        const val SHARING_MODE_ENABLED_KEY = "sharing_mode_enabled"
        const val RESTRICTED_KEY = "restricted_mode"
        const val EXTRA_KEYS_ENABLED_KEY = "extra_keys_enabled"
        const val KEX_PROMPT_SUPPRESSED_KEY = "kex_prompt_suppressed"
        private var storage: AppStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AppStorage =
            storage ?: AppStorage(TermiusApplication.getAppContext()).also { storage = it }
    }
}
