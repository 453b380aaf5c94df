package com.server.auditor.ssh.client.app

import android.app.Application
import android.content.Context
import app.lock2.AppLockObserver
import com.server.auditor.ssh.client.database.SQLiteHelper

/**
 * The application class named in the manifest: keeps the one instance that the rest of the
 * program reaches through the static getters.
 */
class TermiusApplication : Application(), androidx.work.Configuration.Provider {

    /** WorkManager starts on first use with this configuration (session log uploads). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        application = this
        coldStart = true
        // The app lock: checked each time the app comes to the front.
        registerActivityLifecycleCallbacks(AppLockObserver())
        // Which activity is in front, and whether the app is in the foreground.
        registerActivityLifecycleCallbacks(app.di.AppLifecycleTracker)
        // Creates the local database, or brings its schema up to date through the patches.
        SQLiteHelper.getInstance().writableDatabase
        // The theme picked in the settings (light, dark or the system's).
        app.helpers.ThemeUtils.setNightMode(TermiusStorage.getInstance().getThemeResId())
        // The image views of the onboarding and account screens (Fresco's SimpleDraweeView).
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this)
    }

    /** The Android key store (biometric SSH keys), loaded on first use. */
    fun getKeyStore(): java.security.KeyStore =
        java.security.KeyStore.getInstance(KEY_STORE_PROVIDER).apply { load(null) }

    /** After logout, the next account of this run may be shown the introductory offer again. */
    fun onLogout() {
        setIntroductoryOfferShown(false)
    }

    companion object {
        const val KEY_STORE_PROVIDER = "AndroidKeyStore"

        private lateinit var application: TermiusApplication
        private var coldStart = true

        @JvmStatic
        fun getInstance(): Application = application

        @JvmStatic
        fun getApplication(): TermiusApplication = application

        /** The application object (Kotlin callers' name for getApplication()). */
        @get:JvmName("instanceValue")
        val instance: TermiusApplication
            get() = application

        @JvmStatic
        fun getTermiusAppContext(): TermiusApplication = application

        @JvmStatic
        fun getAppContext(): Context = application.applicationContext

        @JvmStatic
        fun getContext(): Context = application.applicationContext

        @JvmStatic
        fun isColdStart(): Boolean = coldStart

        /** The first lock check of this run is done; later ones are warm starts. */
        @JvmStatic
        fun finishColdStart() {
            coldStart = false
        }

        /** Whether the app lock is up (the PIN screen must be passed first). */
        @JvmStatic
        fun isAppLocked(): Boolean = AppLockObserver.isAppLocked(TermiusStorage.getInstance().keyValueStorage)

        /** Whether the introductory offer flow was opened in this run of the app (one showing per run). */
        private var introductoryOfferShown = false

        @JvmStatic
        fun isIntroductoryOfferShown(): Boolean = introductoryOfferShown

        @JvmStatic
        fun setIntroductoryOfferShown(shown: Boolean) {
            introductoryOfferShown = shown
        }

        /** Whether this run lacks the signed-in account's API key (cleared once sign-in has kept it with its keys). */
        private var apiKeyMissing = false

        @JvmStatic
        fun isApiKeyMissing(): Boolean = apiKeyMissing

        @JvmStatic
        fun setApiKeyMissing(missing: Boolean) {
            apiKeyMissing = missing
        }
    }
}
