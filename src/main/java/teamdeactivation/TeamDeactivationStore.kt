package teamdeactivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.helpers.PreferenceStore
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType

/**
 * The expired-subscription screen type the account sync keeps in the profile preferences, as
 * observable data: it changes whenever the stored type (or the team-has-members flag) does.
 */
class TeamDeactivationStore(private val profileStore: PreferenceStore) {

    private val screenTypeProvider = ExpiredSubscriptionScreenTypeProvider(profileStore)

    fun screenTypeLiveData(): LiveData<ExpiredSubscriptionScreenType> =
        profileStore.stringPreference(ExpiredSubscriptionScreenTypeProvider.SCREEN_TYPE_KEY, "")
            .map { screenTypeProvider.currentType() }
}
