package duplication

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SnippetDBModel

/** Stores a duplicate of a snippet as a new snippet. */
class SnippetDuplicator {
    companion object {
        /** Saves [duplicate] as a new snippet (synced later); its new id is returned. */
        fun duplicate(duplicate: SnippetDBModel): Long =
            RepositoryProvider.getInstance().getSnippetApiAdapter().postItem(duplicate)
    }
}
