package com.server.auditor.ssh.client.app

import android.content.Context
import app.di.KeyValueRepository

/** The account's and the app's settings, kept in shared preferences. */
class TermiusStorage private constructor(context: Context) {

    val insensitiveKeyValueRepository: KeyValueRepository =
        KeyValueRepository(context.getSharedPreferences("insensitive_settings", Context.MODE_PRIVATE))

    companion object {
        private var storage: TermiusStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): TermiusStorage =
            storage ?: TermiusStorage(TermiusApplication.getAppContext()).also { storage = it }
    }
}
