/*
 * Reads whether the user owns a team from a stored flag, defaulting to false.
 */
package app.team

import app.di.KeyValueRepository

class TeamOwnerFlag(
    private val insensitiveKeyValueRepository: KeyValueRepository,
) {

    suspend fun isTeamOwner(): Boolean {
        return insensitiveKeyValueRepository.getBoolean("key_is_team_owner", false)
    }
}
