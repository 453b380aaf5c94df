/*
 * Builds its own UserTypeInteractor from the five constructor arguments and exposes a single read
 * of the user type as LiveData. Unlike UserTypeInteractor.userType, this value does not update
 * when stored settings change.
 */
package usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.helpers.PreferenceStore
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.AccountAccessInteractor
import com.server.auditor.ssh.client.models.UserType
import jsonstore.KeyValueJsonStore
import teamdeactivation.SyncStatusStorage
import usertype.UserTypeInteractor

/** The onboarding screen's view of the account's plan: the user type, read once per observation. */
class OnboardingInteractor(
    sshClient: TermiusStorage,
    preferenceStore: PreferenceStore,
    syncStatusStorage: SyncStatusStorage,
    settingsStore: KeyValueJsonStore,
    accountAccessInteractor: AccountAccessInteractor,
) {
    private val userTypeInteractor =
        UserTypeInteractor(sshClient, preferenceStore, syncStatusStorage, settingsStore, accountAccessInteractor)

    /**
     * The builder runs the suspend read once the LiveData gains an active observer, then emits
     * once and finishes; each call returns a fresh LiveData.
     */
    fun getUserType(): LiveData<UserType> = liveData { emit(userTypeInteractor.getUserType()) }
}
