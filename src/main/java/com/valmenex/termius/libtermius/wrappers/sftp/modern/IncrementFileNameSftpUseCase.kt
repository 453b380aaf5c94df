package com.valmenex.termius.libtermius.wrappers.sftp.modern

/**
 * The next free-name candidate of a file or folder name or path: "a.txt" gives "a (1).txt",
 * "a (1).txt" gives "a (2).txt", "docs" gives "docs (1)". The directory part of a path is kept.
 */
class IncrementFileNameSftpUseCase {

    operator fun invoke(pathOrNull: String?): String {
        val path = pathOrNull.orEmpty()
        val slash = path.lastIndexOf('/')
        val directory = path.substring(0, slash + 1)
        val name = path.substring(slash + 1)
        val dot = name.lastIndexOf('.')
        val hasExtension = dot > 0
        val base = if (hasExtension) name.substring(0, dot) else name
        val extension = if (hasExtension) name.substring(dot) else ""
        val match = COUNTER.find(base)
        val next = if (match != null) {
            base.substring(0, match.range.first) + " (" + (match.groupValues[1].toInt() + 1) + ")"
        } else {
            "$base (1)"
        }
        return directory + next + extension
    }

    private companion object {
        val COUNTER = Regex(" \\((\\d+)\\)$")
    }
}
