package usertype

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.helpers.DateUtils
import app.helpers.PreferenceStore
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.AccountAccessInteractor
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.UserType
import jsonstore.KeyValueJsonStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import teamdeactivation.SyncStatusStorage
import java.util.Date

/**
 * The account's plan as the plan screens see it, read from what the last account sync stored:
 * the cloud's plan type, the personal subscription's period and the team membership.
 */
class UserTypeInteractor(
    private val termiusStorage: TermiusStorage,
    private val profileStore: PreferenceStore,
    private val syncStatusStorage: SyncStatusStorage,
    private val keyValueJsonStore: KeyValueJsonStore,
    private val accountAccessInteractor: AccountAccessInteractor,
) {

    /** The user type, read again each time the account's stored settings change (the account sync stores the plan there). */
    val userType: LiveData<UserType> by lazy {
        liveData {
            emit(getUserType())
            callbackFlow {
                val settings = profileStore.getSharedPreferences()
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
                settings.registerOnSharedPreferenceChangeListener(listener)
                awaitClose { settings.unregisterOnSharedPreferenceChangeListener(listener) }
            }.collect { emit(getUserType()) }
        }
    }

    suspend fun getUserType(): UserType {
        // Signed out, or signed in on the free plan: Starter.
        if (!termiusStorage.isLoggedIn()) return UserType.Starter
        val planType = termiusStorage.getPlanType()?.trim()?.lowercase()
        return when (planType) {
            null, "", "free", "starter" -> UserType.Starter
            "trial" -> {
                val trial = UserType.ProTrial(personalSubscriptionPeriod())
                // A store purchase acknowledged on this device during the trial: trial with Pro.
                if (syncStatusStorage.canShowEndOfTrial()) UserType.TrialWithPro(trial) else trial
            }
            "pro", "premium" -> UserType.Pro(personalSubscriptionPeriod())
            "team" -> if (termiusStorage.isTeamMember() && !termiusStorage.isTeamOwner()) UserType.TeamMember else UserType.TeamOwner
            "team_trial", "business_trial" -> UserType.BusinessTrialOwner(personalSubscriptionPeriod())
            "business" -> if (termiusStorage.isTeamMember() && !termiusStorage.isTeamOwner()) UserType.BusinessTeamMember else UserType.BusinessTeamOwner
            "enterprise" -> UserType.Enterprise
            "github_student", "student" -> UserType.GitHubStudent
            "github_teacher", "teacher" -> UserType.GitHubTeacher
            else -> UserType.Undefined
        }
    }

    /** The personal subscription's period; a missing end counts as already over. */
    private fun personalSubscriptionPeriod(): SubscriptionPeriod {
        val settings = termiusStorage.insensitiveKeyValueRepository
        val now = Date()
        val from = DateUtils.parseIsoDate(settings.getString(PERSONAL_CREATED_AT_KEY, null)) ?: now
        val until = DateUtils.parseIsoDate(settings.getString(PERSONAL_VALID_UNTIL_KEY, null)) ?: now
        return SubscriptionPeriod(from, until)
    }

    private companion object {
        const val PERSONAL_CREATED_AT_KEY = "personal_subscription_created_at"
        const val PERSONAL_VALID_UNTIL_KEY = "personal_subscription_valid_until"
    }
}
