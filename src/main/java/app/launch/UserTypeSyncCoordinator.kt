/*
 * Watches the current user type and reruns sync when that type changes kind. The fields build a
 * chain from storage and service-locator singletons: the sync use case feeds the watch repo, and
 * the watch repo feeds the PreferenceValue that start() calls. start() observes the interactor's
 * user type LiveData for the activity's lifetime. It syncs on a default-dispatcher coroutine for
 * the first emitted type and again whenever the runtime class differs from the last recorded one.
 */
package app.launch

import androidx.lifecycle.Observer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.AccountAccessInteractor
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.PreferenceValue
import com.server.auditor.ssh.client.interactors.SyncServiceWatchRepo
import com.server.auditor.ssh.client.interactors.SyncUseCase
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import di.CoroutineHelper
import teamdeactivation.SyncStatusStorage
import app.assist.AvatarsCacheRepository
import jsonstore.KeyValueJsonStore
import java.util.concurrent.atomic.AtomicReference
import app.di.KeyValueRepository
import app.di.RepositoryProvider
import app.di.ServiceLocator
import usertype.UserTypeInteractor
import app.team.AvatarRepository

/**
 * Reacts to current user type changes and re-runs the sync interactors.
 */
class UserTypeSyncCoordinator(private val mainActivity: MainActivity) {

    private val keyValueRepository: KeyValueRepository = TermiusStorage.getInstance()
        .insensitiveKeyValueRepository
    /**
     * The sync status storage is shared with the user-type interactor built below, and both use
     * the same key-value repository.
     */
    private val userTypeStore: SyncStatusStorage = SyncStatusStorage(keyValueRepository)
    private val userTypeUseCase: UserTypeInteractor = UserTypeInteractor(
        TermiusStorage.getInstance(),
        ServiceLocator.profileStore,
        userTypeStore,
        KeyValueJsonStore(keyValueRepository, ServiceLocator.jsonSerializer),
        AccountAccessInteractor(ServiceLocator.profileStore)
    )
    private val syncUseCase: SyncUseCase = SyncUseCase(
        TermiusStorage.getInstance(),
        keyValueRepository
    )
    /**
     * The watch repo gets the syncUseCase field and is itself passed to the PreferenceValue below,
     * so sync() runs through this chain.
     */
    private val syncInteractor: SyncServiceWatchRepo = SyncServiceWatchRepo(
        TermiusStorage.getInstance(),
        ServiceLocator.getPermissionInteractor(),
        ServiceLocator.pendingInvitesRepository,
        ServiceLocator.teamMembersCache,
        ServiceLocator.featureFlagsStore,
        GetOrDownloadUserAvatarUseCase(
            ServiceLocator.featureFlagsStore,
            AvatarRepository(
                ServiceLocator.backupSyncApiClientFactory,
                ServiceLocator.ioDispatcher
            ),
            UserAvatarDownloadAttemptTimestampRepository(
                ServiceLocator.jsonSerializer,
                TermiusStorage.getInstance().insensitiveKeyValueRepository
            )
        ),
        AvatarsCacheRepository(
            keyValueRepository
        ),
        syncUseCase,
        ServiceLocator.appVersionProvider
    )
    /**
     * The only field start() calls directly; every sync it triggers goes through sync() here.
     */
    private val syncCoordinator: PreferenceValue = PreferenceValue(
        TermiusStorage.getInstance(),
        RepositoryProvider.getInstance().syncServiceHelper,
        ServiceLocator.teamMembersCache,
        syncInteractor
    )

    fun start() {
        // Holds the last recorded type across observer callbacks. It is created per start() call,
        // so each call tracks its own history.
        val lastUserType = AtomicReference<UserType?>()
        userTypeUseCase.userType.observe(
            mainActivity,
            Observer { currentUserType: UserType ->
                when {
                    // A type was already seen, so sync runs only on a change of kind.
                    lastUserType.get() != null -> {
                        val oldUserType = lastUserType.get()
                        // trigger sync when user type changed
                        if (oldUserType!!.javaClass != currentUserType.javaClass) {
                            lastUserType.set(currentUserType)
                            CoroutineHelper.onDefaultCoroutineScope(mainActivity) { syncCoordinator.sync() }
                        }
                    }

                    else -> {
                        // The first emission always records the type and syncs, with nothing to
                        // compare against.
                        lastUserType.set(currentUserType)
                        CoroutineHelper.onDefaultCoroutineScope(mainActivity) { syncCoordinator.sync() }
                    }
                }
            }
        )
    }
}
