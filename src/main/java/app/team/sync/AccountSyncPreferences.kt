/*
 * Persists account and team data from server responses into local storage, with every method
 * switching to the injected IO dispatcher first. Feature and detail values go into shared
 * preferences through one editor per call, committed with apply. Team data is split across storage
 * setters, an owner flag, the pending-action store and analytics identity. Absent optional data
 * clears the matching keys rather than leaving old values.
 */
package app.team.sync

import android.content.SharedPreferences
import app.subscription.TeamPendingActionStore
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.user.AccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CreateATeamResponse
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Writes account and team data to local storage.
 * All writes run in the context of the injected IO dispatcher.
 */
class AccountSyncPreferences(
    private val ioDispatcher: CoroutineDispatcher,
    private val termiusStorage: TermiusStorage,
    private val avoAnalytics: Analytics,
    private val teamPendingActionInteractor: TeamPendingActionStore
) {

    suspend fun saveAccountFeatures(response: AccountResponse) {
        withContext(ioDispatcher) {
            termiusStorage.getSharedPreferences().edit().apply {
                // If authorizedFeatures is present, only the flags it carries are written, and a
                // null flag keeps its earlier stored value. Both keys are cleared only when the
                // whole features object is missing.
                response.authorizedFeatures?.apply {
                    showCreateTeamPromotions?.let {
                        putBoolean("authorized_feature_show_create_team_promo", it)
                    }
                    isEligibleForTrialExtend?.let {
                        putBoolean("is_eligible_for_trial_extend", it)
                    }
                } ?: run {
                    remove("authorized_feature_show_create_team_promo")
                    remove("is_eligible_for_trial_extend")
                }

                // putString returns the editor, so the removal branch runs only when
                // expiredScreenType is null.
                response.expiredScreenType
                    ?.let { putString("expired_screen_type", it) }
                    ?: remove("expired_screen_type")

                // The receiver here is the editor, so this is the editor's asynchronous commit of
                // every change made above.
                apply()
            }
        }
    }

    suspend fun saveTeam(response: CreateATeamResponse) {
        withContext(ioDispatcher) {
            termiusStorage.getSharedPreferences().edit().also { editor ->
                response.team?.let { team ->
                    termiusStorage.setTeamOwner(team.owner.toByteArray())
                        .setTeamOwnerFullName(team.ownerFullName?.toByteArray())
                        .setTeamOwnerLatestActivity(team.ownerLatestActivity?.toByteArray())
                        .setTeamName(team.name.toByteArray())

                    // Only this flag goes through the editor; owner and name values above are
                    // written by the storage setters.
                    editor.putBoolean("key_is_team_owner", team.isOwner)

                    teamPendingActionInteractor.setPendingAction(team.pendingAction)
                    avoAnalytics.identifyTeam(teamId = team.id)
                } ?: run {
                    // This branch also clears metadata and settings, which the team branch never
                    // sets, so having no team wipes every team field.
                    termiusStorage.setTeamName(null)
                        .setTeamOwner(null)
                        .setTeamOwnerFullName(null)
                        .setTeamOwnerLatestActivity(null)
                        .setTeamMetadata(null)
                        .setTeamSettings(null)

                    editor.remove("key_is_team_owner")
                    teamPendingActionInteractor.setPendingAction(null)
                    avoAnalytics.resetTeam()
                }

                // Commits only the owner flag change made through this editor.
                editor.apply()
            }
        }
    }

    suspend fun saveAccountDetails(response: AccountResponse) {
        withContext(ioDispatcher) {
            // The plan type is stored through its own setter, apart from the preference edits
            // below.
            response.planType.also { planType -> termiusStorage.setPlanType(planType) }
            termiusStorage.getSharedPreferences().edit()
                .putString("KEY_ACCOUNT_FULL_NAME", response.fullName)
                .putString("key_account_now", response.now)
                .putString("key_account_user_type", response.userType)
                .apply {
                    // Both period bounds are written or removed together, keeping the pair
                    // consistent with the latest response.
                    response.currentPeriod?.let {
                        putString("key_user_account_period_from", it.from)
                        putString("key_user_account_period_until", it.until)
                    } ?: run {
                        remove("key_user_account_period_from")
                        remove("key_user_account_period_until")
                    }
                }
                .apply()
        }
    }

    /**
     * Only forwards to the storage setter, without opening a preferences editor.
     */
    suspend fun setSyncEnabled(enabled: Boolean) {
        withContext(ioDispatcher) {
            termiusStorage.setSyncEnabled(enabled)
        }
    }
}
