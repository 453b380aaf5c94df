package com.valmenex.termius.libtermius.wrappers.sftp.modern

import androidx.documentfile.provider.DocumentFile

/**
 * Everything inside a picked folder, depth first, parents before their children: each entry is
 * the path relative to the folder ("dir", "dir/file.txt") and the document.
 */
class ScanRecursiveDocumentTreeFileUseCase {
    operator fun invoke(folder: DocumentFile): List<Pair<String, DocumentFile>> {
        val entries = ArrayList<Pair<String, DocumentFile>>()
        scan(folder, "", entries)
        return entries
    }

    private fun scan(folder: DocumentFile, prefix: String, entries: MutableList<Pair<String, DocumentFile>>) {
        for (child in folder.listFiles()) {
            val name = child.name ?: continue
            val relativePath = if (prefix.isEmpty()) name else "$prefix/$name"
            entries.add(relativePath to child)
            if (child.isDirectory) {
                scan(child, relativePath, entries)
            }
        }
    }
}
