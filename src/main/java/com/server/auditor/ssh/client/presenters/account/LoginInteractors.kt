/*
 * Builds one LoginInteractor per call from fresh helper objects plus shared singletons.
 * AuthRepository, SrpSessionRepository, CurrentApiKeyRepository and TeamSyncManager are new
 * instances on each call. Storage, analytics, the API client factories, the crypto provider, the
 * preferences and the sync service helper come from TermiusStorage, Analytics, ServiceLocator and
 * RepositoryProvider. The caller's scope and callback go in last, so the interactor reports its
 * outcomes to that callback.
 */
package com.server.auditor.ssh.client.presenters.account

import apikey.ApiKeyStore
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.subscription.TeamPendingActionStore
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.sync.StartupAnalyticsReporter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.Analytics
import keygen.LoginKeyGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import login.LoginInteractor
import team.sync.TeamSyncManager

/** The sign-in interactor as MasterPasswordEnterPasswordPresenter builds it, for the other sign-in steps. */
internal fun newLoginInteractor(scope: CoroutineScope, callback: LoginInteractor.Callback): LoginInteractor {
    // The same storage instance serves the interactor, TeamSyncManager and the avatar repository's
    // key-value store.
    val storage = TermiusStorage.getInstance()
    val analytics = Analytics.getInstance()
    // Arguments are positional, so their order must follow LoginInteractor's constructor parameter
    // order.
    return LoginInteractor(
        LoginKeyGenerator(),
        AuthRepository(
            syncRestApiClientFactory = ServiceLocator.backupSyncApiClientFactory,
            ioDispatcher = ServiceLocator.ioDispatcher,
            jsonSerializer = ServiceLocator.jsonSerializer,
        ),
        SrpSessionRepository(),
        CurrentApiKeyRepository(ApiKeyStore.ApiKeyHolder()),
        ServiceLocator.cryptoProvider,
        ServiceLocator.appPreferences,
        StartupAnalyticsReporter(analytics, Dispatchers.Main),
        RepositoryProvider.getInstance().syncServiceHelper,
        storage,
        TeamSyncManager(
            storage = storage,
            pendingActionStore = TeamPendingActionStore(ServiceLocator.profileStore),
            userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                jsonSerializer = ServiceLocator.jsonSerializer,
                insensitiveKeyValueRepository = storage.insensitiveKeyValueRepository,
            ),
        ),
        analytics,
        scope,
        callback,
    )
}
