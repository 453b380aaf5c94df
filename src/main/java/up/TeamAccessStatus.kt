package up

/** The user's access to team features: in an active team, in an inactive one, or in none. */
sealed class TeamAccessStatus {
    data object Available : TeamAccessStatus()
    data object Unavailable : TeamAccessStatus()
    data object NoTeam : TeamAccessStatus()
}
