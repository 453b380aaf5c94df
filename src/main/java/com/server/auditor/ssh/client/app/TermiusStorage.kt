package com.server.auditor.ssh.client.app

import android.content.Context
import android.os.Build
import app.di.KeyValueRepository
import app.helpers.DateUtils
import app.lock2.SecureStorageSelector
import java.security.KeyStore
import java.util.Date
import storage.KeyValueStorage

/** The account's and the app's settings, kept in shared preferences. */
class TermiusStorage private constructor(private val context: Context) {

    @get:JvmName("insensitiveKeyValueRepositoryValue")
    val insensitiveKeyValueRepository: KeyValueRepository =
        KeyValueRepository(context.getSharedPreferences("insensitive_settings", Context.MODE_PRIVATE))

    /** The settings screens' preferences (the app's default shared preferences). */
    val preferences: KeyValueRepository =
        KeyValueRepository(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))

    val prefs: android.content.SharedPreferences
        get() = preferences

    /** Whether terminal scrolls are posted on the event bus (TerminalEvent.Scrolled). */
    fun isScrollEventReportingEnabled(): Boolean =
        insensitiveKeyValueRepository.getBoolean(SCROLL_EVENT_REPORTING_KEY, false)

    /** Whether the team promotion may be offered in the vault selector. */
    fun isTeamPromotionEnabled(): Boolean =
        insensitiveKeyValueRepository.getBoolean(TEAM_PROMOTION_ENABLED_KEY, false)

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

    /** The local ids of the multi-keys the keychain lists (comma separated); empty if none are kept. */
    fun getMultiKeyIdsBytes(): ByteArray? = keyValueStorage.getBytes(MULTI_KEY_IDS_KEY, ByteArray(0))

    /** Whether screenshots and the recents preview of the app's screens are blocked. */
    fun isScreenSecurityEnabled(): Boolean =
        insensitiveKeyValueRepository.getBoolean(SCREEN_SECURITY_KEY, false)

    /** Items may go to vaults other than the personal one (and be shared) with a signed-in account. */
    fun isVaultSharingAvailable(): Boolean = isLoggedIn()

    /** Signed in to the account: its API key is stored. */
    fun isLoggedIn(): Boolean = hasAccount()

    /** Whether the user turned cloud sync on. */
    val isSyncEnabled: Boolean
        get() = insensitiveKeyValueRepository.getBoolean(SYNC_ENABLED_KEY, false)

    /** Whether cloud sync is off. */
    fun isSyncDisabled(): Boolean = !isSyncEnabled

    /** The account's sync choice, as the sign-in hands it on. */
    fun setSyncEnabled(enabled: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean(SYNC_ENABLED_KEY, enabled).apply()
    }

    /** A sign-in leaves the account's first sync pending until its screen starts it. */
    fun isInitialSyncPending(): Boolean = insensitiveKeyValueRepository.getBoolean("initial_sync_pending", false)

    fun setInitialSyncPending(pending: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean("initial_sync_pending", pending).apply()
    }

    /** The app version that the startup report last saw. */
    val savedVersion: Int
        get() = insensitiveKeyValueRepository.getInt("saved_version", 0)

    /** Whether the account's storage setting (the sign-in turns it on) is on. */
    fun setStorageSettingEnabled(enabled: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean("storage_setting_enabled", enabled).apply()
    }

    /** The sync a sign-in left waiting (null: none). */
    fun setPendingSyncState(state: String?) {
        insensitiveKeyValueRepository.edit().putString("pending_sync_state", state).apply()
    }

    /**
     * Whether the signed-in account belongs to a team, its owner included (the account's "team" the sync
     * stores; signing out leaves it in this store, so it counts only while signed in).
     */
    fun isTeamMember(): Boolean = hasAccount() && insensitiveKeyValueRepository.getBoolean(TEAM_MEMBER_KEY, false)

    /** Whether the signed-in account owns its team (stored from the team's data at sync). */
    fun isTeamOwner(): Boolean = insensitiveKeyValueRepository.getBoolean("key_is_team_owner", false)

    /** A team's pending actions (a downgrade at the end of its trial) are its signed-in owner's to see. */
    fun canShowTeamPendingActions(): Boolean = hasAccount() && isTeamOwner()

    /** Whether a user is signed in (reported with session log setting changes). */
    fun isAuthorizedUser(): Boolean = hasAccount()

    /** Whether the account's team is active: the team subscription the sync stored runs past now. */
    fun isTeamActive(): Boolean =
        DateUtils.parseIsoDate(insensitiveKeyValueRepository.getString("team_subscription_valid_until", null))?.after(Date()) == true

    /** Whether the account has teams on: its team is active (the plan screens offer team plans then). */
    fun isTeamEnabled(): Boolean = isTeamActive()

    /** Without an account the data (and its session logs) stays on this device only. */
    fun isLocalOnly(): Boolean = !hasAccount()

    /** Vaults (personal and team) are offered to a signed-in account. */
    fun isVaultsAvailable(): Boolean = isVaultSharingAvailable()

    /** The team's data is encrypted with the newer schema (one is stored for the team). */
    fun isTeamEncryptionUpgraded(): Boolean =
        !insensitiveKeyValueRepository.getString("team_data_encryption_schema", null).isNullOrEmpty()

    /** The account's synced data is end-to-end encrypted (see [setEncryptionEnabled]). */
    fun isNewCryptoEnabled(): Boolean = insensitiveKeyValueRepository.getBoolean("encryption_enabled", false)

    /** The hosts list offers sync (its banner) to a user without an account. */
    fun shouldShowSyncBanner(): Boolean = isLocalOnly()

    fun isSyncBannerShown(): Boolean = insensitiveKeyValueRepository.getBoolean("sync_banner_shown", false)

    fun setSyncBannerShown() {
        insensitiveKeyValueRepository.edit().putBoolean("sync_banner_shown", true).apply()
    }

    /** Whether sync is held back for now (set while the account cannot sync). */
    fun isSyncSuspended(): Boolean = insensitiveKeyValueRepository.getBoolean(SYNC_SUSPENDED_KEY, false)

    /** The shared vaults' keys come with the signed-in account. */
    fun isVaultKeyAccessEnabled(): Boolean = hasAccount()

    /** This device's name as the account's device list shows it. */
    val deviceName: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** The outcome of the last sync ("success", "failed", "offline"); the sync sets it off the main thread. */
    val syncStatusStore = MainThreadLiveData<String>()

    /** A sign-in's outcome ("success"), for the main screen open when it ends: one that starts observing later is not told it. */
    val loginResult = EventLiveData<String>()

    /** Whether the device has a network connection, as NetworkStateObserver last saw it. */
    var isConnectionAvailable: Boolean = false

    /** Offline: no network connection as NetworkStateObserver last saw it, so nothing can sync. */
    fun isOfflineMode(): Boolean = !isConnectionAvailable

    /** The theme chosen in the settings (ThemeUtils: 0 light, 1 dark, 2 as the system, the default). */
    fun getThemeResId(): Int = insensitiveKeyValueRepository.getInt(THEME_KEY, 2)

    /** Keeps the theme chosen by its name in the settings list: Light, Dark, else as the system. */
    fun setTheme(name: String) {
        insensitiveKeyValueRepository.edit().putInt(THEME_KEY, when (name) { "Light" -> 0; "Dark" -> 1; else -> 2 }).apply()
        // The open screens take the new theme at once.
        app.helpers.ThemeUtils.setNightMode(getThemeResId())
    }

    /** The credentials the cloud service gave at sign-in, kept with the secrets; null when signed out. */
    fun getApiKey(): com.server.auditor.ssh.client.synchronization.api.models.ApiKey? =
        keyValueStorage.getBytes(API_KEY_KEY, ByteArray(0))?.takeIf { it.isNotEmpty() }?.let {
            app.di.ServiceLocator.jsonSerializer.decodeFromString(
                com.server.auditor.ssh.client.synchronization.api.models.ApiKey.serializer(), String(it, Charsets.UTF_8)
            )
        }

    /** Whether an account is signed in on this device. */
    fun hasAccount(): Boolean = getApiKey() != null

    /** The signed-in account's API key (Kotlin callers' property form of getApiKey). */
    @get:JvmName("apiKeyValue")
    val apiKey: com.server.auditor.ssh.client.synchronization.api.models.ApiKey?
        get() = getApiKey()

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

    /** Whether the signed-in account's API key was kept together with its vault keys. */
    fun isApiKeyAvailable(): Boolean = insensitiveKeyValueRepository.getBoolean("api_key_available", false)

    fun setApiKeyAvailable(available: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean("api_key_available", available).apply()
    }

    /** A sign-in kept the account's API key: its first sync is pending. */
    fun onApiKeySaved() = setInitialSyncPending(true)

    /** The key the personal vault's synced objects are encrypted with, derived from the password at sign-in; null when none. */
    /** Whether the key the account's password gives is on this device. */
    fun isMasterPasswordSet(): Boolean = getEncryptionSecret() != null

    /** The account's password is wanted again: signed in, but without the key it gives. */
    fun isMasterPasswordRequired(): Boolean = hasAccount() && !isMasterPasswordSet()

    /** Notes that the account's password was asked for. */
    fun markMasterPasswordPrompted() {
        insensitiveKeyValueRepository.edit().putBoolean(MASTER_PASSWORD_PROMPTED_KEY, true).apply()
    }

    /** Whether the account's keys are kept behind a device password (not set up on this device: the vault key comes from the account's password). */
    fun isDevicePasswordEnabled(): Boolean = insensitiveKeyValueRepository.getBoolean("device_password_enabled", false)

    /** The salts of the signed-in account's crypto spec. */
    val salt: String? get() = getApiKey()?.salt
    val hmacSalt: String? get() = getApiKey()?.hmacSalt

    /** The vault key in force (the one the password gave at sign-in), and putting one back. */
    val oldSecretKey: javax.crypto.SecretKey? get() = getEncryptionSecret()?.let { javax.crypto.spec.SecretKeySpec(it, "AES") }

    fun restoreOldSecretKey(key: javax.crypto.SecretKey?) = setEncryptionSecret(key?.encoded)

    /** The vault key made for a new password while its change is under way; null when none waits. */
    val newSecretKey: javax.crypto.SecretKey?
        get() = keyValueStorage.getBytes(NEW_ENCRYPTION_SECRET_KEY, ByteArray(0))?.takeIf { it.isNotEmpty() }
            ?.let { javax.crypto.spec.SecretKeySpec(it, "AES") }

    fun restoreNewSecretKey(key: javax.crypto.SecretKey?) {
        if (key == null) keyValueStorage.remove(NEW_ENCRYPTION_SECRET_KEY) else keyValueStorage.putBytes(NEW_ENCRYPTION_SECRET_KEY, key.encoded)
    }

    /** The personal vault's key and the API session's token, both needed to change the password. */
    val masterKey: ByteArray? get() = getEncryptionSecret()
    val sessionKey: String? get() = getApiKey()?.token

    /** Whether a sync is under way, as live data. */
    val isSyncingLiveData: androidx.lifecycle.LiveData<Boolean> get() = syncInProgressStore

    fun getEncryptionSecret(): ByteArray? = keyValueStorage.getBytes(ENCRYPTION_SECRET_KEY, ByteArray(0))?.takeIf { it.isNotEmpty() }

    fun setEncryptionSecret(secret: ByteArray?) {
        if (secret == null) keyValueStorage.remove(ENCRYPTION_SECRET_KEY) else keyValueStorage.putBytes(ENCRYPTION_SECRET_KEY, secret)
    }

    fun getInsensitiveKeyValueRepository(): KeyValueRepository = insensitiveKeyValueRepository

    /**
     * The account's plan as the cloud reported it ("plan_type"); none is stored for a device
     * without an account or before the first sync.
     */
    fun getPlanType(): String? = insensitiveKeyValueRepository.getString(PLAN_TYPE_KEY, null)

    fun setPlanType(planType: String?) {
        insensitiveKeyValueRepository.edit().putString(PLAN_TYPE_KEY, planType).apply()
    }

    /** A paid or trial plan: any plan but none, "Free" and "Starter". */
    fun isPremium(): Boolean = getPlanType()?.takeIf { it.isNotEmpty() }
        ?.let { !it.equals("Free", ignoreCase = true) && !it.equals("Starter", ignoreCase = true) } ?: false

    fun hasPremiumFeatures(): Boolean = isPremium()

    /** Set when the user turned the premium promo down for good (the sign-up flow's result 3). */
    fun setPremiumPromoDismissed(dismissed: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean(PREMIUM_PROMO_DISMISSED_KEY, dismissed).apply()
    }

    /** Signed in on the free plan. */
    fun isFreePlan(): Boolean = hasAccount() && !isPremium()

    /** The account is on its trial (the cloud reports the "Trial" plan). */
    fun isTrialActive(): Boolean = getPlanType().equals("Trial", ignoreCase = true)

    /** The introductory offer (a trial started through the cloud) is for a signed-in account only. */
    fun shouldShowOffer(): Boolean = isLoggedIn()

    /** The onboarding screen's sign-up ended in a sign-in (LoginActivity's result 3). */
    fun setOnboardingLoginCompleted(completed: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean("onboarding_login_completed", completed).apply()
    }

    /** Connection logs, agent forwarding and proxies of background sessions come with a paid plan. */
    fun isSaveLogsAllowed(): Boolean = isPremium()

    /** Session log files go to the cloud for a signed-in account whose plan keeps logs. */
    fun isSessionLogUploadEnabled(): Boolean = hasAccount() && isSaveLogsAllowed()

    /** The account's pro mode (a paid or trial plan on the service), as the last bulk account said. */
    fun isProModeEnabled(): Boolean = insensitiveKeyValueRepository.getBoolean("pro_mode", false)

    fun setProMode(proMode: Boolean): TermiusStorage = apply {
        insensitiveKeyValueRepository.edit().putBoolean("pro_mode", proMode).apply()
        isProModeActiveLiveData.setValue(proMode)
    }

    /** The account's pro mode as screens observe it; setProMode keeps it current. */
    val isProModeActiveLiveData: MainThreadLiveData<Boolean> by lazy {
        MainThreadLiveData<Boolean>().also { it.setValue(isProModeEnabled()) }
    }

    val isProModeActive: Boolean
        get() = isProModeEnabled()

    /** The account's user id from its profile. */
    fun setUserId(id: Int) {
        preferences.edit().putInt("user_profile_user_id", id).apply()
    }

    fun setEmailConfirmed(confirmed: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean("key_account_is_email_confirmed", confirmed).apply()
    }

    fun setHasSso(hasSso: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean("key_account_has_sso", hasSso).apply()
    }

    // The account's personal and team subscriptions (null clears each value).
    fun setPersonalSubscriptionCreatedAt(value: String?) = putAccountString("personal_subscription_created_at", value)
    fun setPersonalSubscriptionValidUntil(value: String?) = putAccountString("personal_subscription_valid_until", value)
    fun setPersonalSubscriptionPlatform(value: String?) = putAccountString("personal_subscription_platform", value)
    fun setPersonalSubscriptionStatus(value: String?) = putAccountString("personal_subscription_status", value)
    fun setTeamSubscriptionCreatedAt(value: String?) = putAccountString("team_subscription_created_at", value)
    fun setTeamSubscriptionValidUntil(value: String?) = putAccountString("team_subscription_valid_until", value)
    fun setTeamSubscriptionPlatform(value: String?) = putAccountString("team_subscription_platform", value)
    fun setTeamSubscriptionStatus(value: String?) = putAccountString("team_subscription_status", value)

    private fun putAccountString(key: String, value: String?) {
        insensitiveKeyValueRepository.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    /** Whether the account's synced data is end-to-end encrypted with a team key. */
    fun setEncryptionEnabled(enabled: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean("encryption_enabled", enabled).apply()
    }

    /** The hash of the team's encryption key, once this device has it; null before. */
    fun getTeamKeyHash(): ByteArray? = keyValueStorage.getBytes("team_key_hash", ByteArray(0))?.takeIf { it.isNotEmpty() }

    /**
     * Writes the team's protected values into the secure key-value storage, one slot each: the
     * first given here, then cipher text, iv, salt and nonce through the chained calls (null
     * removes a slot).
     */
    fun createTeamEncryptionCredentials(value: ByteArray?): TeamEncryptionCredentials =
        TeamEncryptionCredentials().also { it.put(0, value) }

    inner class TeamEncryptionCredentials {
        internal fun put(slot: Int, value: ByteArray?) {
            val key = "team_encryption_credentials_$slot"
            if (value == null) keyValueStorage.remove(key) else keyValueStorage.putBytes(key, value)
        }

        fun withCipherText(value: ByteArray?) = apply { put(1, value) }
        fun withIv(value: ByteArray?) = apply { put(2, value) }
        fun withSalt(value: ByteArray?) = apply { put(3, value) }
        fun withNonce(value: ByteArray?) = apply { put(4, value) }
    }

    /** Whether a sync is running now, for the screens that show it (set on the main thread). */
    val syncInProgressStore = MainThreadLiveData<Boolean>()

    /** [syncInProgressStore] as the lists' pull-to-refresh observes it. */
    fun getSyncingState(): androidx.lifecycle.LiveData<Boolean> = syncInProgressStore

    /** Pull-to-refresh starts a sync, so the lists offer it only to a signed-in user who syncs. */
    fun isSwipeRefreshEnabled(): Boolean = isLoggedIn() && !isSyncDisabled()

    /** A live value that the sync may set from its own threads: off the main thread it is posted there. */
    class MainThreadLiveData<T> : androidx.lifecycle.MutableLiveData<T>() {
        override fun setValue(value: T) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) super.setValue(value) else postValue(value)
        }
    }

    /** A [MainThreadLiveData] whose observers hear only the values set after they started observing. */
    class EventLiveData<T> : androidx.lifecycle.MutableLiveData<T>() {
        private var version = 0

        override fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) {
            val since = version
            super.observe(owner) { if (version > since) observer.onChanged(it) }
        }

        override fun setValue(value: T) {
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) return postValue(value)
            version++
            super.setValue(value)
        }
    }

    /** Hosts shared through a team vault may be changed by a paid account. */
    fun canSaveSharedHosts(): Boolean = hasAccount() && isPremium()

    /** Whether attaching a USB serial adapter opens its terminal by itself (on unless turned off). */
    fun isUsbAutostartEnabled(): Boolean = preferences.getBoolean(USB_AUTOSTART_KEY, true)

    /** The settings screens' preferences (keep-alive and the other connection settings). */
    fun getSettings(): android.content.SharedPreferences = preferences

    /** The signature a biometric prompt unlocked, for the SSH signing that asked for it. */
    @Volatile
    private var cryptoObject: androidx.biometric.BiometricPrompt.CryptoObject? = null

    fun getCryptoObject(): androidx.biometric.BiometricPrompt.CryptoObject? = cryptoObject

    fun setCryptoObject(cryptoObject: androidx.biometric.BiometricPrompt.CryptoObject?) {
        this.cryptoObject = cryptoObject
    }

    /** SFTP comes with every plan. */
    fun isSftpEnabled(): Boolean = true

    /** The theme code the screens apply (0 light, 1 and 2 dark). */
    fun getThemeMode(): Int = getThemeResId()

    /** The same theme code, as the activities that apply it at their start read it. */
    val theme: Int
        get() = getThemeResId()

    /** Whether this device is signed in to an account. */
    fun isAuthenticated(): Boolean = hasAccount()

    /** The account's user id from its profile; none before the profile arrives. */
    fun getUserId(): Int? =
        if (preferences.contains(USER_ID_KEY)) preferences.getInt(USER_ID_KEY, 0) else null

    /** Whether an account is signed in, for the screens that watch it; logout turns it off. */
    private val authorizedState = androidx.lifecycle.MutableLiveData<Boolean>()

    fun getAuthorizedState(): androidx.lifecycle.MutableLiveData<Boolean> = authorizedState

    /** Tells the watchers of the account state that the account is gone. */
    fun notifyLogout() {
        authorizedState.postValue(false)
    }

    /** Forgets the signed-in session: the API key and the encryption secret. */
    fun clearSession() {
        setApiKey(null)
        setEncryptionSecret(null)
    }

    // The account's values that logout resets; each setter answers this storage, so they chain.
    fun setLoggedIn(loggedIn: Boolean): TermiusStorage = apply {
        if (!loggedIn) setApiKey(null)
    }

    fun setTrialMode(trialMode: Boolean): TermiusStorage = apply {
        insensitiveKeyValueRepository.edit().putBoolean(TRIAL_MODE_KEY, trialMode).apply()
    }

    fun setUserEmail(email: String?): TermiusStorage = putAccountValue(USER_EMAIL_KEY, email)
    fun setUserName(name: String?): TermiusStorage = putAccountValue(USER_NAME_KEY, name)
    // The team's name, owner, owner's name and latest activity, metadata and settings: the secure slots
    // 0-5 that the account sync's team credentials write (null removes a slot).
    fun setTeamName(name: ByteArray?): TermiusStorage = apply { TeamEncryptionCredentials().put(0, name) }
    fun setTeamOwner(owner: ByteArray?): TermiusStorage = apply { TeamEncryptionCredentials().put(1, owner) }
    fun setTeamOwnerFullName(fullName: ByteArray?): TermiusStorage = apply { TeamEncryptionCredentials().put(2, fullName) }
    fun setTeamOwnerLatestActivity(activity: ByteArray?): TermiusStorage = apply { TeamEncryptionCredentials().put(3, activity) }
    fun setTeamMetadata(metadata: ByteArray?): TermiusStorage = apply { TeamEncryptionCredentials().put(4, metadata) }
    fun setTeamSettings(settings: ByteArray?): TermiusStorage = apply { TeamEncryptionCredentials().put(5, settings) }

    /** The account's settings (insensitive_settings), as the account and team savers edit them. */
    fun getSharedPreferences(): android.content.SharedPreferences = insensitiveKeyValueRepository
    fun setAccessToken(token: String?): TermiusStorage = putSecret(ACCESS_TOKEN_KEY, token)
    fun setRefreshToken(token: String?): TermiusStorage = putSecret(REFRESH_TOKEN_KEY, token)
    fun setEncryptionKey(key: String?): TermiusStorage = putSecret(ENCRYPTION_KEY_KEY, key)
    fun setHmacKey(key: String?): TermiusStorage = putSecret(HMAC_KEY_KEY, key)
    fun setDeviceId(id: String?): TermiusStorage = putSecret(DEVICE_ID_KEY, id)
    fun setPublicKey(key: String?): TermiusStorage = putSecret(PUBLIC_KEY_KEY, key)
    fun setPrivateKey(key: String?): TermiusStorage = putSecret(PRIVATE_KEY_KEY, key)
    fun setSalt(salt: String?): TermiusStorage = putSecret(SALT_KEY, salt)
    fun setHmacSalt(salt: String?): TermiusStorage = putSecret(HMAC_SALT_KEY, salt)
    fun setCertificate(certificate: String?): TermiusStorage = putSecret(CERTIFICATE_KEY, certificate)
    fun setTeamKey(key: String?): TermiusStorage = putSecret(TEAM_KEY_KEY, key)

    // The account's team (TeamSyncManager resets them when the account leaves its team).
    val teamId: Int?
        get() = insensitiveKeyValueRepository.takeIf { it.contains("team_id") }?.getInt("team_id", 0)
    fun setTeamId(id: Int?): TermiusStorage = putAccountInt("team_id", id)
    fun setTeamOwnerId(id: Int?): TermiusStorage = putAccountInt("team_owner_id", id)
    fun setTeamThemeImage(image: String?): TermiusStorage = putAccountValue("team_theme_image", image)
    fun setTeamThemeColor(color: String?): TermiusStorage = putAccountValue("team_theme_color", color)
    fun setTeamDataEncryptionSchema(schema: String?): TermiusStorage = putAccountValue("team_data_encryption_schema", schema)
    fun setIsTeamRequireTwoFactorAuth(required: Boolean?): TermiusStorage = apply {
        insensitiveKeyValueRepository.edit().apply {
            if (required == null) remove("key_is_team_require_two_factor_auth") else putBoolean("key_is_team_require_two_factor_auth", required)
        }.apply()
    }

    private fun putAccountInt(key: String, value: Int?): TermiusStorage = apply {
        insensitiveKeyValueRepository.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()
    }

    private fun putAccountValue(key: String, value: String?): TermiusStorage = apply {
        insensitiveKeyValueRepository.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    private fun putSecret(key: String, value: String?): TermiusStorage = apply {
        if (value == null) keyValueStorage.remove(key) else keyValueStorage.putBytes(key, value.toByteArray(Charsets.UTF_8))
    }

    companion object {
        const val API_KEY_KEY = "api_key"
        private const val ENCRYPTION_SECRET_KEY = "encryption_secret"
        private const val NEW_ENCRYPTION_SECRET_KEY = "new_encryption_secret"
        private const val MULTI_KEY_IDS_KEY = "multi_key_ids"
        private const val MASTER_PASSWORD_PROMPTED_KEY = "master_password_prompted"
        private var storage: TermiusStorage? = null
        const val SCREEN_SECURITY_KEY = "screen_security"
        const val SYNC_ENABLED_KEY = "sync_enabled"
        const val SYNC_SUSPENDED_KEY = "sync_suspended"
        const val TEAM_MEMBER_KEY = "key_account_has_team"
        const val THEME_KEY = "theme"
        const val USER_ID_KEY = "user_profile_user_id"
        const val TRIAL_MODE_KEY = "trial_mode"
        const val USER_EMAIL_KEY = "user_email"
        const val USER_NAME_KEY = "user_name"
        private const val ACCESS_TOKEN_KEY = "access_token"
        private const val REFRESH_TOKEN_KEY = "refresh_token"
        private const val ENCRYPTION_KEY_KEY = "encryption_key"
        private const val HMAC_KEY_KEY = "hmac_key"
        private const val DEVICE_ID_KEY = "device_id"
        private const val PUBLIC_KEY_KEY = "public_key"
        private const val PRIVATE_KEY_KEY = "private_key"
        private const val SALT_KEY = "salt"
        private const val HMAC_SALT_KEY = "hmac_salt"
        private const val CERTIFICATE_KEY = "certificate"
        private const val TEAM_KEY_KEY = "team_key"
        const val PLAN_TYPE_KEY = "plan_type"
        const val PREMIUM_PROMO_DISMISSED_KEY = "premium_promo_dismissed"
        const val USB_AUTOSTART_KEY = "usb_autostart_profiles"
        const val SCROLL_EVENT_REPORTING_KEY = "scroll_event_reporting"
        const val TEAM_PROMOTION_ENABLED_KEY = "team_promotion_enabled"

        /** One storage per application instance (a new one after the application is created again). */
        @JvmStatic
        @Synchronized
        fun getInstance(): TermiusStorage {
            val context = TermiusApplication.getAppContext()
            return storage?.takeIf { it.context === context } ?: TermiusStorage(context).also { storage = it }
        }

        /** The account's vault key material (app.di.EncryptionCredentials) in this storage. */
        @JvmStatic
        fun getKeyStorage(): app.di.EncryptionCredentials = app.di.EncryptionCredentials(getInstance())

        @JvmStatic
        fun getTermiusKeyStorage(): app.di.EncryptionCredentials = getKeyStorage()
    }

    /** Credentials go into a team's shared hosts under the rule for changing them (a paid account). */
    fun canSaveCredentials(): Boolean = canSaveSharedHosts()
}
