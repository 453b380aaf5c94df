package com.server.auditor.ssh.client.app

import android.content.Context
import android.os.Build
import app.di.KeyValueRepository
import app.lock2.SecureStorageSelector
import java.security.KeyStore
import storage.KeyValueStorage

/** The account's and the app's settings, kept in shared preferences. */
class TermiusStorage private constructor(context: Context) {

    val insensitiveKeyValueRepository: KeyValueRepository =
        KeyValueRepository(context.getSharedPreferences("insensitive_settings", Context.MODE_PRIVATE))

    /**
     * The app lock's and the account's secrets: encrypted with the Android key store where it
     * is available, in the storage that SecureStorageSelector picks for them.
     */
    val keyValueStorage: KeyValueStorage by lazy {
        val keyStore = runCatching { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }.getOrNull()
        SecureStorageSelector().createStorage(
            keyStore,
            KeyValueRepository(context.getSharedPreferences("secure_settings", Context.MODE_PRIVATE)),
            Build.VERSION.SDK_INT,
        )
    }

    /** Whether screenshots and the recents preview of the app's screens are blocked. */
    fun isScreenSecurityEnabled(): Boolean =
        insensitiveKeyValueRepository.getBoolean(SCREEN_SECURITY_KEY, false)

    /** Signed in to the account: its API key is stored. */
    fun isLoggedIn(): Boolean = hasAccount()

    /** Whether the user turned cloud sync on. */
    val isSyncEnabled: Boolean
        get() = insensitiveKeyValueRepository.getBoolean(SYNC_ENABLED_KEY, false)

    /** The outcome of the last sync ("success", "failed", "offline"). */
    val syncStatusStore = androidx.lifecycle.MutableLiveData<String>()

    /** The credentials the cloud service gave at sign-in, kept with the secrets; null when signed out. */
    fun getApiKey(): com.server.auditor.ssh.client.synchronization.api.models.ApiKey? =
        keyValueStorage.getBytes(API_KEY_KEY, ByteArray(0))?.takeIf { it.isNotEmpty() }?.let {
            app.di.ServiceLocator.jsonSerializer.decodeFromString(
                com.server.auditor.ssh.client.synchronization.api.models.ApiKey.serializer(), String(it, Charsets.UTF_8)
            )
        }

    /** Whether an account is signed in on this device. */
    fun hasAccount(): Boolean = getApiKey() != null

    fun setApiKey(apiKey: com.server.auditor.ssh.client.synchronization.api.models.ApiKey?) {
        if (apiKey == null) {
            keyValueStorage.remove(API_KEY_KEY)
        } else {
            keyValueStorage.putBytes(
                API_KEY_KEY,
                app.di.ServiceLocator.jsonSerializer.encodeToString(
                    com.server.auditor.ssh.client.synchronization.api.models.ApiKey.serializer(), apiKey
                ).toByteArray(Charsets.UTF_8)
            )
        }
    }

    companion object {
        private const val API_KEY_KEY = "api_key"
        private var storage: TermiusStorage? = null
        const val SCREEN_SECURITY_KEY = "screen_security"
        const val SYNC_ENABLED_KEY = "sync_enabled"

        @JvmStatic
        @Synchronized
        fun getInstance(): TermiusStorage =
            storage ?: TermiusStorage(TermiusApplication.getAppContext()).also { storage = it }
    }
}
