package app.snippets

import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem

/** The snippets screen's list of packages and snippets. */
class SnippetsPackagesAdapter {

    /** One row of the list: a section header, a package or a snippet. */
    class ListItem private constructor(
        @JvmField val header: String?,
        @JvmField val packageItem: PackageItem?,
        @JvmField val snippet: SnippetItem?,
    ) {
        constructor(header: String) : this(header, null, null)
        constructor(packageItem: PackageItem) : this(null, packageItem, null)
        constructor(snippet: SnippetItem) : this(null, null, snippet)
    }
}
