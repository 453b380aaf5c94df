package extensions

/** The key entries are grouped by when sorted by kind: the lower-case extension, "" for none. */
object FileExtensionKey {
    @JvmStatic
    fun key(fileName: String): String {
        val dot = fileName.lastIndexOf('.')
        return if (dot <= 0 || dot == fileName.length - 1) "" else fileName.substring(dot + 1).lowercase()
    }
}
