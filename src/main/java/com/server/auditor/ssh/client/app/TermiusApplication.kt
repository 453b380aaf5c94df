package com.server.auditor.ssh.client.app

import android.app.Application
import android.content.Context

/**
 * The application class named in the manifest: keeps the one instance that the rest of the
 * program reaches through the static getters.
 */
class TermiusApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        coldStart = true
    }

    companion object {
        private lateinit var application: TermiusApplication
        private var coldStart = true

        @JvmStatic
        fun getInstance(): Application = application

        @JvmStatic
        fun getApplication(): TermiusApplication = application

        @JvmStatic
        fun getTermiusAppContext(): TermiusApplication = application

        @JvmStatic
        fun getAppContext(): Context = application.applicationContext

        @JvmStatic
        fun isColdStart(): Boolean = coldStart
    }
}
