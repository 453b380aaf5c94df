package com.server.auditor.ssh.client.models

/** Where the team vault setup's onboarding and its entities-to-share step go next. */
sealed class NavigationEvent {
    /** No account yet: the user signs up first. */
    data object Registration : NavigationEvent()

    /** The team's vault is there: choose how credentials are shared for the entities. */
    data class CredentialsMode(
        val entitiesToShare: List<TypedEntityIdentifier>,
        val teamIdToSwitch: String?,
    ) : NavigationEvent()

    /** The vault is new to the team: invite the colleagues who share it. */
    data class InviteColleagues(
        val isVaultNew: Boolean,
        val teamIdToSwitch: String?,
    ) : NavigationEvent()

    /** The setup is left for later. */
    data object Finish : NavigationEvent()

    /** The entities went into the team vault: the success screen with the colleagues invited (requestCode) and the sections moved. */
    data class NavigateToSuccess(
        val requestCode: Int,
        val items: List<SetupTeamVaultShareEntitiesSectionType>,
    ) : NavigationEvent()

    /** Back: the previous step, or out of the setup when it is the first. */
    data object FinishIfNoBackStack : NavigationEvent()

    /** The setup ends with a result for its caller. */
    data object FinishWithResult : NavigationEvent()

    /** The share failed: the internal error screen, which can retry. */
    data object NavigateToInternalError : NavigationEvent()
}
