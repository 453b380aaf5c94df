/*
 * Carries the package editor's id through a Bundle under a single key. -1 stands for "no package"
 * in the constructor default, in the Builder and when reading back.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The package editor's argument: the local id of the package to edit, or -1 to create one. */
data class SnippetPackageEditorScreenArgs(
    val snippetPackageToEditId: Long = -1L,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong(PACKAGE_ID_KEY, snippetPackageToEditId) }

    class Builder {
        private var packageId: Long = -1L

        fun setPackageId(packageId: Long): Builder = apply { this.packageId = packageId }

        fun build() = SnippetPackageEditorScreenArgs(packageId)
    }

    companion object {
        private const val PACKAGE_ID_KEY = "snippetPackageToEditId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SnippetPackageEditorScreenArgs {
            bundle.classLoader = SnippetPackageEditorScreenArgs::class.java.classLoader
            // A bundle without the key reads back as -1, the create case, rather than failing.
            return SnippetPackageEditorScreenArgs(bundle.getLong(PACKAGE_ID_KEY, -1L))
        }
    }
}
