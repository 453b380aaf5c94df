package app.sync.keys

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.KeyValueStorage

/** The team's member count as the last team sync stored it; 0 without storage or a stored count. */
class TeamMemberCountReader(
    private val kvsOrNull: KeyValueStorage?,
    private val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun readMemberCount(): Int = withContext(ioDispatcher) {
        val bytes = kvsOrNull?.getBytes(TEAM_MEMBERS_COUNT_KEY, null) ?: return@withContext 0
        String(bytes, Charsets.UTF_8).toIntOrNull() ?: 0
    }

    private companion object {
        const val TEAM_MEMBERS_COUNT_KEY = "team_members_count"
    }
}
