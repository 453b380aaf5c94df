package app.sync

import com.server.auditor.ssh.client.app.TermiusStorage

/** Whether the signed-in account is a member of a team, as the last sync stored it. */
class TeamInfoRepository(private val storage: TermiusStorage) {
    fun isTeamMember(): Boolean = storage.isTeamMember()
}
