package com.server.auditor.ssh.client.app

import android.content.Context
import app.di.KeyValueRepository

/** The device's own settings, which are not synced. */
class AppStorage private constructor(context: Context) {

    val keyValueRepository: KeyValueRepository =
        KeyValueRepository(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE))

    companion object {
        private var storage: AppStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AppStorage =
            storage ?: AppStorage(TermiusApplication.getAppContext()).also { storage = it }
    }
}
