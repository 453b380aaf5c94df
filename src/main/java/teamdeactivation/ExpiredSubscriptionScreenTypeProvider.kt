/*
 * Maps the screen-type name stored under SCREEN_TYPE_KEY to an ExpiredSubscriptionScreenType.
 * TeamDeactivationStore observes that key and calls currentType each time it changes.
 */
package teamdeactivation

import app.helpers.PreferenceStore
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType

/**
 * Which expired-subscription screen applies now, as the account sync stored it in the profile
 * preferences (the type's name; the team-owner type with members carries a flag).
 */
class ExpiredSubscriptionScreenTypeProvider(private val profileStore: PreferenceStore) {

    /**
     * Reads the preferences on every call, so the result follows the latest stored value.
     */
    fun currentType(): ExpiredSubscriptionScreenType {
        val preferences = profileStore.getSharedPreferences()
        // Names match exactly and case-sensitively, and a missing key (null) or any other name
        // gives UndefinedType. Only ExpiredProPaidAndTrialTeamOwner reads HAS_MEMBERS_KEY, which
        // counts as false when absent, so that name with no flag stored gives
        // ExpiredProPaidAndTrialTeamOwner(false).
        return when (preferences.getString(SCREEN_TYPE_KEY, null)) {
            "ExpiredProTrial" -> ExpiredSubscriptionScreenType.ExpiredProTrial
            "ExpiredProPaid" -> ExpiredSubscriptionScreenType.ExpiredProPaid
            "ExpiredGitHubStudent" -> ExpiredSubscriptionScreenType.ExpiredGitHubStudent
            "ExpiredGitHubTeacher" -> ExpiredSubscriptionScreenType.ExpiredGitHubTeacher
            "ExpiredTrialTeamOwner" -> ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner
            "ExpiredProPaidAndTrialTeamOwner" -> ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner(
                preferences.getBoolean(HAS_MEMBERS_KEY, false)
            )
            "ExpiredTeamMember" -> ExpiredSubscriptionScreenType.ExpiredTeamMember
            "ExpiredTeamOwner" -> ExpiredSubscriptionScreenType.ExpiredTeamOwner
            "TeamTrialOwnerAwaitingDowngrade" -> ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade
            "ExpiredEnterprise" -> ExpiredSubscriptionScreenType.ExpiredEnterprise
            else -> ExpiredSubscriptionScreenType.UndefinedType
        }
    }

    /**
     * These keys are public so TeamDeactivationStore can observe SCREEN_TYPE_KEY by the same name.
     */
    companion object {
        const val SCREEN_TYPE_KEY = "expired_screen_type"
        const val HAS_MEMBERS_KEY = "expired_subscription_team_has_members"
    }
}
