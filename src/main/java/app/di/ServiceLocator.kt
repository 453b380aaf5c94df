package app.di

import kotlinx.coroutines.asCoroutineDispatcher

/** The program's single place to reach its long-lived services. */
object ServiceLocator {
    /** The locator itself, as Java callers reach it (ServiceLocator.instance). */
    @JvmField
    val instance: ServiceLocator = this

    /** Who the vault may be updated for: the signed-in account's API key. */
    val authorizationRepository: app.sync.CurrentApiKeyRepository get() = app.sync.CurrentApiKeyRepository()

    /** The JSON settings the cloud service's bodies are read and written with. */
    @get:JvmName("jsonSerializerValue")
    val jsonSerializer: kotlinx.serialization.json.Json by lazy {
        kotlinx.serialization.json.Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            coerceInputValues = true
        }
    }

    /** For Java callers that reach the locator as a companion: the locator itself. */
    @JvmField
    val Companion: ServiceLocator = this

    /** Counts connected sessions for the in-app survey flow. */
    val surveyFlowInteractor: com.server.auditor.ssh.client.interactors.survey.SurveyInteractor by lazy {
        com.server.auditor.ssh.client.interactors.survey.SurveyInteractor(keyValueSettingsRepository)
    }

    /** The app's insensitive settings. */
    @get:JvmName("keyValueSettingsRepositoryValue")
    val keyValueSettingsRepository: KeyValueRepository
        get() = com.server.auditor.ssh.client.app.TermiusStorage.getInstance().insensitiveKeyValueRepository

    fun getKeyValueSettingsRepository(): KeyValueRepository = keyValueSettingsRepository

    @get:JvmName("jsonValue")
    val json: kotlinx.serialization.json.Json get() = jsonSerializer

    @get:JvmName("ioDispatcherValue")
    val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO

    /** The one worker thread that the local database work is queued on. */
    @get:JvmName("workerDispatcherValue")
    val workerDispatcher: kotlinx.coroutines.ExecutorCoroutineDispatcher by lazy {
        java.util.concurrent.Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /** Builds the cloud service's API clients. */
    @get:JvmName("syncApiClientFactoryValue")
    val syncApiClientFactory: com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory by lazy {
        com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory(jsonSerializer)
    }

    /** The factory that the sign-in, sign-up and backup-and-sync screens use: the same service. */
    @get:JvmName("backupSyncApiClientFactoryValue")
    val backupSyncApiClientFactory: com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
        get() = syncApiClientFactory

    /** Where the sign-in keeps the account's key material. */
    val cryptoProvider: EncryptionCredentials
        get() = com.server.auditor.ssh.client.app.TermiusStorage.getKeyStorage()

    /** The app's settings that the sign-in reads the account's sync choice from. */
    val appPreferences: KeyValueRepository
        get() = keyValueSettingsRepository

    /** Starts the syncs with the cloud service. */
    @get:JvmName("syncServiceHelperValue")
    val syncServiceHelper: com.server.auditor.ssh.client.synchronization.SyncServiceHelper by lazy {
        com.server.auditor.ssh.client.synchronization.SyncServiceHelper(syncApiClientFactory, ioDispatcher)
    }

    @JvmStatic
    fun getApiClientFactory(): com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory = syncApiClientFactory

    // Getter functions, so that Kotlin callers that write getX() and Java callers reach the same values.
    @JvmStatic
    fun getInstance(): ServiceLocator = instance

    @JvmStatic
    fun getJsonSerializer(): kotlinx.serialization.json.Json = jsonSerializer

    @JvmStatic
    fun getJson(): kotlinx.serialization.json.Json = json

    @JvmStatic
    fun getIoDispatcher(): kotlinx.coroutines.CoroutineDispatcher = ioDispatcher

    /** The system clipboard, which the code screens read codes from. */
    @JvmStatic
    fun getHelpCenter(): android.content.ClipboardManager =
        com.server.auditor.ssh.client.app.TermiusApplication.getAppContext()
            .getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    /** The system clipboard, which the keychain copies keys to and pastes them from. */
    @JvmStatic
    fun getClipboardProvider(): android.content.ClipboardManager = getHelpCenter()

    private val keychainInteractorInstance by lazy { com.server.auditor.ssh.client.interactors.KeychainInteractor() }

    @JvmStatic
    fun getKeychainInteractor(): com.server.auditor.ssh.client.interactors.KeychainInteractor = keychainInteractorInstance

    @JvmStatic
    fun getWorkerDispatcher(): kotlinx.coroutines.ExecutorCoroutineDispatcher = workerDispatcher

    @JvmStatic
    fun getSyncApiClientFactory(): com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory = syncApiClientFactory

    @JvmStatic
    fun getBackupSyncApiClientFactory(): com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory = backupSyncApiClientFactory

    @JvmStatic
    fun getSyncServiceHelper(): com.server.auditor.ssh.client.synchronization.SyncServiceHelper = syncServiceHelper

    /** Where the account's vault keys are kept (see VaultCredentialStore). */
    fun getCredentialStore(): app.vaults.ui.VaultCredentialStore = app.vaults.ui.VaultCredentialStore

    /** The store's billing service, one for the app. */
    private val billingService by lazy { com.server.auditor.ssh.client.billing.PlayBillingService() }

    @JvmStatic
    fun getBillingManager(): com.server.auditor.ssh.client.billing.PlayBillingService = billingService

    /** Whether the store lets this device buy (the plan screens' purchase gate): the billing service. */
    val keyStoreManager: com.server.auditor.ssh.client.billing.PlayBillingService
        get() = billingService

    /** The account's profile settings (plan and subscription state the sync stores), as a PreferenceStore. */
    val profileStore: app.helpers.PreferenceStore
        get() = app.helpers.PreferenceStore(
            com.server.auditor.ssh.client.app.TermiusStorage.getInstance().insensitiveKeyValueRepository,
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default),
        )


    /** Where the analytics events go (the dynamic shortcuts are dropped when the user opted out). */
    fun getAnalyticsDestination(): com.server.auditor.ssh.client.utils.analytics.AnalyticsDestination =
        com.server.auditor.ssh.client.utils.analytics.AnalyticsDestination

    /** The connection flow of the session engine (requests for the flow dialog, queue switch). */
    @JvmStatic
    val analyticsTracker: core.ConnectionFlowManager get() = core.AppComponents.getConnectionFlowManager()

    /** Reports the sizes of the session logs of open terminals. */
    private val sessionLogAnalyticsInteractor by lazy {
        com.valmenex.termius.libtermius.wrappers.SessionLogAnalyticsInteractor(
            sessionLogAnalyticsRepository = storage.RecordRepository(
                com.server.auditor.ssh.client.room.AppDatabase.getInstance(
                    com.server.auditor.ssh.client.app.TermiusApplication.getTermiusAppContext()
                ).recordDao()
            )
        )
    }

    @JvmStatic
    fun getSessionLogAnalytics(): com.valmenex.termius.libtermius.wrappers.SessionLogAnalyticsInteractor = sessionLogAnalyticsInteractor

    // The session engine reaches the local database through these (the adapters RepositoryProvider keeps).
    @JvmStatic fun getHostDBAdapter() = RepositoryProvider.getInstance().hostDBAdapter
    @JvmStatic fun getGroupDBAdapter() = RepositoryProvider.getInstance().groupDBAdapter
    @JvmStatic fun getLocalConfigDBAdapter() = RepositoryProvider.getInstance().localConfigDBAdapter
    @JvmStatic fun getSshConfigDBAdapter() = RepositoryProvider.getInstance().sshConfigDBAdapter
    @JvmStatic fun getSshConfigIdentityDBAdapter() = RepositoryProvider.getInstance().sshConfigIdentityDBAdapter
    @JvmStatic fun getTelnetConfigDBAdapter() = RepositoryProvider.getInstance().telnetConfigDBAdapter
    @JvmStatic fun getTelnetConfigIdentityDBAdapter() = RepositoryProvider.getInstance().telnetConfigIdentityDBAdapter
    @JvmStatic fun getIdentityDBAdapter() = RepositoryProvider.getInstance().identityDBAdapter
    @JvmStatic fun getSshKeyDBAdapter() = RepositoryProvider.getInstance().sshKeyDBAdapter
    @JvmStatic fun getProxyDBAdapter() = RepositoryProvider.getInstance().proxyDBAdapter
    @JvmStatic fun getSnippetDBAdapter() = RepositoryProvider.getInstance().snippetDBAdapter
    @JvmStatic fun getSharedSshConfigIdentityDBAdapter() = RepositoryProvider.getInstance().sharedSshConfigIdentityDBAdapter
    @JvmStatic fun getSharedTelnetConfigIdentityDBAdapter() = RepositoryProvider.getInstance().sharedTelnetConfigIdentityDBAdapter
    @JvmStatic fun getChainHostsDBAdapter() = RepositoryProvider.getInstance().chainHostsDBAdapter
    @JvmStatic fun getSshCertificateDBAdapter() = RepositoryProvider.getInstance().sshCertificateDBAdapter

    /** The session engine's connection flow; logout resets its pending request. */
    val navigator: core.ConnectionFlowManager
        get() = core.AppComponents.getConnectionFlowManager()

    /** The in-app survey's counters (logout starts them over). */
    val customerSurveyInteractor: com.server.auditor.ssh.client.interactors.survey.SurveyInteractor
        get() = surveyFlowInteractor

    /** The team presence client. */
    val teamInteractor: com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor by lazy {
        com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor()
    }

    /** The users' avatars cached on the device. */
    val featureFlagsStore: app.assist.AvatarsCacheRepository by lazy { app.assist.AvatarsCacheRepository(ioDispatcher) }

    /** The team's members cached on the device. */
    val teamMembersCache: com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository by lazy {
        com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository()
    }

    /** The team's pending invitations, as the cloud lists them (the team sync on a change of user type). */
    val pendingInvitesRepository: app.sync.keys.PendingInvitesRepository by lazy {
        app.sync.keys.PendingInvitesRepository(syncApiClientFactory, ioDispatcher)
    }

    /** The team's members with their roles (what each may do in the team), as the cloud lists them. */
    fun getPermissionInteractor(): app.sync.keys.TeamMembersRepository =
        app.sync.keys.TeamMembersRepository(syncApiClientFactory, ioDispatcher)

    /** The installed app's version. */
    val appVersionProvider: app.helpers.AppVersionProvider
        get() = app.helpers.AppVersionProvider

    /** The users' avatars, as the settings' account row reads them. */
    val userAvatarProvider: app.assist.AvatarsCacheRepository
        get() = featureFlagsStore

    /** The account's in-app notifications (the bell and the settings' notifications row). */
    val notificationCenter: com.server.auditor.ssh.client.navigation.NotificationsInteractor by lazy {
        com.server.auditor.ssh.client.navigation.NotificationsInteractor()
    }
}
