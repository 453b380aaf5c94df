package app.snippets

import com.server.auditor.ssh.client.models.SnippetItem

/** Orders snippets by title, case-insensitively; [descending] reverses the order. */
class TitleComparator(private val descending: Boolean) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val result = (a as SnippetItem).title.orEmpty().compareTo((b as SnippetItem).title.orEmpty(), ignoreCase = true)
        return if (descending) -result else result
    }
}

/** Orders snippets by id (their creation order); [descending] reverses the order. */
class IdComparator(private val descending: Boolean) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val result = (a as SnippetItem).id.compareTo((b as SnippetItem).id)
        return if (descending) -result else result
    }
}

/** Posted on the event bus when a snippet was created from elsewhere (e.g. the command history). */
class SnippetWrapper(val snippet: SnippetItem)
