package teamaccess

import up.TeamAccessStatus

/** Rules on the team access status: no team, or a team the user may not use now. */
object TeamAccessChecks {

    @JvmStatic
    fun isNoTeamAccess(accessStatus: TeamAccessStatus): Boolean = accessStatus is TeamAccessStatus.NoTeam

    /** The user belongs to a team that is not active, so team vaults are held back. */
    @JvmStatic
    fun isUnavailable(accessStatus: TeamAccessStatus): Boolean = accessStatus is TeamAccessStatus.Unavailable

    @JvmStatic
    fun hasRestrictedAccess(accessStatus: TeamAccessStatus): Boolean = isUnavailable(accessStatus)
}

/** The user belongs to no team. */
fun TeamAccessStatus.hasNoTeamAccess(): Boolean = TeamAccessChecks.isNoTeamAccess(this)
