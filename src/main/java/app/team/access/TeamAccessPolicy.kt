package app.team.access

import up.TeamAccessStatus

/** Rules on what a team status allows. */
object TeamAccessPolicy {
    /** Team access is restricted while the user belongs to a team that is not active. */
    @JvmStatic
    fun isRestricted(status: TeamAccessStatus): Boolean = status is TeamAccessStatus.Unavailable
}
