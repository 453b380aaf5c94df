/*
 * Renders one row of a lazy tags list, picked from a fixed list by index, passing TagItem its
 * position flags, the three callbacks and the scope's item-animation modifier.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Item content of the tags list: renders the tag at the given index.
 */
class TagsListItemContent(
    private val items: List<TagItemModel>,
    private val onItemClick: (TagItemModel) -> Unit,
    private val onItemLongClick: (TagItemModel) -> Unit,
    private val onItemDelete: (TagItemModel) -> Unit
) {
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int
    ) {
        val tag = items[index]
        val isFirst = index == 0
        // With one tag, index 0 is both first and last, and an index outside 0 to size minus 1
        // throws at items[index].
        val isLast = index == items.size - 1
        // animateItem is a LazyItemScope extension, so it needs the scope as its receiver.
        val itemModifier = with(scope) { Modifier.animateItem() }
        TagItem(
            item = tag,
            isFirst = isFirst,
            isLast = isLast,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
            onItemDelete = onItemDelete,
            modifier = itemModifier
        )
    }
}
