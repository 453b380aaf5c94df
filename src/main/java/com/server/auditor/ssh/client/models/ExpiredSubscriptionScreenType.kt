package com.server.auditor.ssh.client.models

/**
 * Which "subscription expired" screen the account's state calls for (EndOfTrialObserver opens the
 * matching end-of-trial flow; the end-of-trial presenter shows the matching plans and actions).
 */
sealed class ExpiredSubscriptionScreenType {
    data object ExpiredProTrial : ExpiredSubscriptionScreenType()
    data object ExpiredProPaid : ExpiredSubscriptionScreenType()
    data object ExpiredGitHubStudent : ExpiredSubscriptionScreenType()
    data object ExpiredGitHubTeacher : ExpiredSubscriptionScreenType()
    data object ExpiredTrialTeamOwner : ExpiredSubscriptionScreenType()
    data class ExpiredProPaidAndTrialTeamOwner(val hasMembers: Boolean) : ExpiredSubscriptionScreenType()
    data object ExpiredTeamMember : ExpiredSubscriptionScreenType()
    data object ExpiredTeamOwner : ExpiredSubscriptionScreenType()
    data object TeamTrialOwnerAwaitingDowngrade : ExpiredSubscriptionScreenType()
    data object ExpiredEnterprise : ExpiredSubscriptionScreenType()
    data object UndefinedType : ExpiredSubscriptionScreenType()
}
