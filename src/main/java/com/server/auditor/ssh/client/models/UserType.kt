package com.server.auditor.ssh.client.models

import java.util.Date

/** The kind of account the user has: the plan, a trial of it, or a team or education role. */
sealed class UserType {
    object Undefined : UserType()
    object Starter : UserType()
    /** A Pro plan, with the personal subscription's period where the account sync stored it. */
    data class Pro(val subscriptionPeriod: SubscriptionPeriod? = null) : UserType()
    object TeamOwner : UserType()
    object TeamMember : UserType()
    object BusinessTeamOwner : UserType()
    object BusinessTeamMember : UserType()
    object Enterprise : UserType()
    object GitHubStudent : UserType()
    object GitHubTeacher : UserType()

    /** A Pro trial; expired once its period has ended. */
    data class ProTrial(val subscriptionPeriod: SubscriptionPeriod) : UserType() {
        val isExpired: Boolean
            get() = !subscriptionPeriod.until.after(Date())
    }

    data class BusinessTrialOwner(val subscriptionPeriod: SubscriptionPeriod) : UserType()

    /** A trial taken while a Pro plan is held. */
    data class TrialWithPro(val trialUserType: ProTrial) : UserType()
}
