package app.assist

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter

/** The stored snippets by label; new and changed ones are written for the next sync. */
class SnippetDBRepository(
    private val dbAdapter: SnippetDBAdapter,
    private val apiAdapter: SnippetApiAdapter,
) {
    fun findByLabel(label: String): SnippetDBModel? = dbAdapter.getDBItemByLabel(label)

    fun create(model: SnippetDBModel): Long = apiAdapter.postItem(model)

    fun update(model: SnippetDBModel): Int = apiAdapter.putItem(model)
}
