package app.groups

import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.ChainingHost

/**
 * What stores a group for [saveGroupWithHost] (GroupHierarchyKt): a new group or an edited one,
 * with its chain of jump hosts; each gives the group's local id, or null when nothing was stored.
 */
interface GroupEditor {
    fun createGroup(group: GroupDBModel, chainingHost: ChainingHost): Long?

    fun updateGroup(group: GroupDBModel, chainingHost: ChainingHost): Long?

    /** Told on the main thread once the group is stored, with the group's parent. */
    fun onGroupSaved(parentGroupId: Long?)
}

/** Told the local id of the stored group. */
fun interface SuccessCallback {
    fun onSuccess(id: Long)
}

/** Told why storing the group failed. */
fun interface FailCallback {
    fun onFail(throwable: Throwable)
}
