package filesystem

/**
 * One entry of a directory listing (remote or local). longName is the `ls -l` style line of the
 * entry; modificationTime is in seconds since the epoch.
 */
data class FileSystemEntry(
    val fileName: String,
    val longName: String,
    val size: Long,
    val isDirectory: Boolean,
    val modificationTime: Long,
) {
    /** A symbolic link: its long name starts with the "l" type letter. */
    val isSymlink: Boolean
        get() = longName.startsWith("l")

    /** The whitespace-separated field of the long name at index (0 is the permissions), or "". */
    fun getLongName(index: Int): String =
        longName.trim().split(Regex("\\s+")).getOrNull(index) ?: ""
}
