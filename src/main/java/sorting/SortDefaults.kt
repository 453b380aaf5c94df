package sorting

import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/** The sort order of the command history when none was saved: newest first. */
object SortDefaults {
    @JvmField
    val DEFAULT_SORT_TYPE: TermiusSortType = TermiusSortType.ByDateDescending
}
