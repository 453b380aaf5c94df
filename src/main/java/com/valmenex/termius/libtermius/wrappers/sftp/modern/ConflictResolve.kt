package com.valmenex.termius.libtermius.wrappers.sftp.modern

/** What a transfer does when its target already exists: ask the user, overwrite it, or write under a new name. */
enum class ConflictResolve {
    Ask,
    Overwrite,
    Rename,
}
