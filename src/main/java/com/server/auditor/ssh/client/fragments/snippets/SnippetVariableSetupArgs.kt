/*
 * Carries the variable setup form's arguments as a data class and maps them to and from a Bundle.
 * It also offers a Builder that takes the same five values. The snippet and its source are
 * required when a bundle is read; a missing session id reads as -1 and missing flags read as
 * false.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin

/** The variable setup form's arguments: the snippet to fill in and where its run goes. */
data class SnippetVariableSetupArgs(
    val isMultiExecution: Boolean,
    val sessionId: Int,
    val snippet: SnippetItem,
    val isNeedExecuteImmediately: Boolean,
    val snippetSource: SnippetSourceOrigin,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean(MULTI_EXECUTION_KEY, isMultiExecution)
        putInt(SESSION_ID_KEY, sessionId)
        putParcelable(SNIPPET_KEY, snippet)
        putBoolean(EXECUTE_IMMEDIATELY_KEY, isNeedExecuteImmediately)
        // Stored by enum constant name, which fromBundle turns back with valueOf. Renaming a
        // SnippetSourceOrigin constant makes bundles saved under the old name fail to read.
        putString(SOURCE_KEY, snippetSource.name)
    }

    class Builder(
        private val isMultiExecution: Boolean,
        private val sessionId: Int,
        private val snippet: SnippetItem,
        private val isNeedExecuteImmediately: Boolean,
        private val snippetSource: SnippetSourceOrigin,
    ) {
        fun build() = SnippetVariableSetupArgs(isMultiExecution, sessionId, snippet, isNeedExecuteImmediately, snippetSource)
    }

    companion object {
        private const val MULTI_EXECUTION_KEY = "isMultiExecution"
        private const val SESSION_ID_KEY = "sessionId"
        private const val SNIPPET_KEY = "snippet"
        private const val EXECUTE_IMMEDIATELY_KEY = "isNeedExecuteImmediately"
        private const val SOURCE_KEY = "snippetSource"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SnippetVariableSetupArgs {
            bundle.classLoader = SnippetVariableSetupArgs::class.java.classLoader
            return SnippetVariableSetupArgs(
                bundle.getBoolean(MULTI_EXECUTION_KEY),
                bundle.getInt(SESSION_ID_KEY, -1),
                requireNotNull(BundleCompat.getParcelable(bundle, SNIPPET_KEY, SnippetItem::class.java)),
                bundle.getBoolean(EXECUTE_IMMEDIATELY_KEY),
                SnippetSourceOrigin.valueOf(requireNotNull(bundle.getString(SOURCE_KEY))),
            )
        }
    }
}
