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

    companion object {
        private var storage: TermiusStorage? = null
        const val SCREEN_SECURITY_KEY = "screen_security"

        @JvmStatic
        @Synchronized
        fun getInstance(): TermiusStorage =
            storage ?: TermiusStorage(TermiusApplication.getAppContext()).also { storage = it }
    }
}
