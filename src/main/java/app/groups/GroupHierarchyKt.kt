/*
 * Group-tree helpers. A recursive search checks whether an id lies among a group's descendants,
 * and coroutine wrappers run database or API work on the IO dispatcher and hand results back on
 * Main. moveGroupToParent uses the descendant search to avoid creating a cycle before it sets the
 * new parent id. saveGroupWithHost updates or creates a group depending on whether it already has
 * a positive database id. Each async helper builds its own scope from a new SupervisorJob, and
 * only saveGroupWithHost returns its Job.
 */
package app.groups

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import app.di.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * True when id belongs to a descendant at any depth; the group's own id does not count, because
 * the search starts from its children.
 */
fun isInGroupTree(
    groupDBAdapter: GroupDBAdapter,
    groupDBModel: GroupDBModel,
    id: Long,
): Boolean {
    return hasDescendantWithId(groupDBAdapter, groupDBModel, id)
}

/**
 * The duplicate check runs on IO, and onResult receives the adapter's answer on Main.
 */
fun checkRepeatAsync(group: GroupDBModel, onResult: (Boolean) -> Unit) {
    val job = SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    coroutineScope.launch {
        val repeatAsync =
            withContext(Dispatchers.IO) {
                RepositoryProvider.getInstance().getGroupDBAdapter()
                    .checkOnRepeatInNotDeletedItems(group)
            }
        onResult(repeatAsync)
    }
}

fun moveGroupToParent(groupDBAdapter: GroupDBAdapter, group: GroupDBModel, callback: () -> Unit) {
    val job = SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.IO + job)
    coroutineScope.launch {
        // With no parent model, or with the group as its own parent, nothing is reparented, but
        // callback still runs.
        if (group.parentGroupDBModel != null && group.parentGroupDBModel.getIdInDatabase() != group.getIdInDatabase()) {
            // When the new parent lies inside this group's subtree, the direct children
            // are lifted to the group's current parent so no cycle is created.
            if (isInGroupTree(
                    groupDBAdapter,
                    group,
                    group.parentGroupDBModel.getIdInDatabase()
                )
            ) {
                // Example: moving A under its child B gives A's children, B included, A's old
                // parent id and puts each through the API adapter; A then takes B's id.
                val childGroups = groupDBAdapter.getItemsListByGroupId(group.idInDatabase)
                for (child in childGroups) {
                    child.setParentGroupId(group.parentGroupId)
                    RepositoryProvider.getInstance().getGroupApiAdapter().putItem(child)
                }
            }
            group.setParentGroupId(group.parentGroupDBModel.getIdInDatabase())
        }
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}

/**
 * Depth-first search that makes one adapter query per visited group and stops at the first match.
 */
private fun hasDescendantWithId(
    groupDBAdapter: GroupDBAdapter,
    groupDBModel: GroupDBModel,
    id: Long,
): Boolean {
    for (groupDBModel1 in groupDBAdapter.getItemsListByGroupId(groupDBModel.getIdInDatabase())) {
        if (groupDBModel1.getIdInDatabase() == id) {
            return true
        }
        if (hasDescendantWithId(groupDBAdapter, groupDBModel1, id)) {
            return true
        }
    }
    return false
}

fun GroupEditor.saveGroupWithHost(
    group: GroupDBModel,
    chainingHost: ChainingHost,
    onSuccess: SuccessCallback,
    onFail: FailCallback
): Job {
    val job = SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    return coroutineScope.launch {
        try {
            val id = withContext(Dispatchers.IO) {
                // A positive database id means the group already exists and is updated; otherwise
                // it is created.
                if (group.getIdInDatabase() > 0) {
                    updateGroup(group, chainingHost)
                } else {
                    createGroup(group, chainingHost)
                }
            }
            withContext(Dispatchers.Main) {
                // If the returned id is null, id!! throws, and the catch below passes the error to
                // onFail.
                onSuccess.onSuccess(id!!)
                onGroupSaved(group.parentGroupId)
            }
        } catch (throwable: Throwable) {
            withContext(Dispatchers.Main) {
                onFail.onFail(throwable)
            }
        }
    }
}
