package app.groups

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.models.Host

/** The tags of a host as text: for showing under the host and for searching hosts by tag. */
class TagsHelper {

    /**
     * The titles of the tags linked to [host], joined by ", ", with each occurrence of a search
     * term in bold.
     */
    fun formatTags(
        host: Host,
        tagHosts: List<TagHostDBModel>,
        tags: List<TagDBModel>,
        vararg terms: String,
    ): CharSequence {
        val text = SpannableStringBuilder(buildSearchText(host, tagHosts, tags, *terms))
        val plain = text.toString()
        terms.filter { it.isNotEmpty() }.forEach { term ->
            var start = plain.indexOf(term, ignoreCase = true)
            while (start >= 0) {
                text.setSpan(StyleSpan(Typeface.BOLD), start, start + term.length, 0)
                start = plain.indexOf(term, start + term.length, ignoreCase = true)
            }
        }
        return text
    }

    /** The titles of the tags linked to [host], in the order of [tags], joined by ", ". */
    fun buildSearchText(
        host: Host,
        tagHosts: List<TagHostDBModel>,
        tags: List<TagDBModel>,
        vararg terms: String,
    ): CharSequence {
        val tagIds = tagHosts.filter { it.hostId == host.id }.map { it.tagId }.toSet()
        return tags.filter { it.idInDatabase in tagIds }.joinToString(", ") { it.title }
    }
}
