package com.server.auditor.ssh.client.synchronization.api.models.group

/**
 * Puts every group after its parent group of the same list, so that a merge in list order finds
 * each parent already stored. Groups whose parent is not in the list keep their relative order
 * at the front; a parent cycle is left in its given order.
 */
class ReorderGroupUtil<T : GroupFullData> {
    fun reorderGroupList(groups: MutableList<T>) {
        if (groups.size < 2) return
        val byId = groups.associateBy { it.id }
        val ordered = LinkedHashSet<T>()
        fun visit(group: T, path: MutableSet<Long>) {
            if (group in ordered || !path.add(group.id)) return
            group.parentGroupId?.id?.let { parentId -> byId[parentId]?.let { visit(it, path) } }
            ordered += group
        }
        groups.forEach { visit(it, HashSet()) }
        ordered.forEachIndexed { index, group -> groups[index] = group }
    }
}
