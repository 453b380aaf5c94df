package com.server.auditor.ssh.client.models

/** Where the team vault setup's onboarding goes next. */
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
}
