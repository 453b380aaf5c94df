/*
 * Builds the chain of groups from a given group up through its parents, loading each one on the IO
 * dispatcher.
 */
package app.beltetec

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupPathLoader(private val groupDBAdapter: GroupDBAdapter) {

    // Walks up the parent chain starting at groupId, collecting one item per group found.
    suspend fun loadGroupPath(groupId: Long?): List<GroupListItem> {
        val path = mutableListOf<GroupListItem>()
        var currentGroupId = groupId

        // A null start id returns an empty list. A group that cannot be found ends the walk,
        // because its parent id then reads as null. Items run from the starting group up to the
        // root.
        while (currentGroupId != null) {
            val group = withContext(Dispatchers.IO) {
                groupDBAdapter.getItemByLocalId(currentGroupId!!)
            }
            if (group != null) {
                path.add(GroupListItem(group.title, currentGroupId))
            }
            currentGroupId = group?.parentGroupId
        }

        return path
    }
}
