package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.models.SnippetItem

/**
 * Duplicates a snippet of the snippets list: the copy (same title, script, package and sharing)
 * is handed to [callback], which stores it with the original's hosts.
 */
class SnippetDuplicateInteractor(
    private val snippetDBAdapter: SnippetDBAdapter,
    private val callback: Callback,
) {

    interface Callback {
        fun createSnippetCopy(item: SnippetItem)
        fun onSnippetDuplicated()
    }

    /** Does nothing when the original snippet is no longer stored. */
    fun duplicate(item: SnippetItem) {
        if (snippetDBAdapter.getItemByLocalId(item.id) == null) return
        callback.createSnippetCopy(item)
    }
}
