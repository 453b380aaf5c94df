package com.server.auditor.ssh.client.interactors

import app.assist.SnippetDBRepository
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the team's device public keys on as authorized_keys lines: copied to the clipboard, or
 * kept in a snippet whose script installs them on a host.
 */
class ExportInteractor(
    private val snippetRepository: SnippetDBRepository,
    private val analytics: Analytics,
    private val callback: ExportCallback,
) {
    interface ExportCallback {
        fun onCopyToClipboard(bufferToCopy: CharSequence)
        fun onSnippetCreated()
        fun onSnippetUpdated()
    }

    /** One line per device that has a key; devices still pending are left out. */
    private fun authorizedKeys(keys: TeamPublicKeysByDevices): String =
        keys.publicKey.mapNotNull { it.publicKey }.joinToString("\n")

    fun copyPublicKeys(keys: TeamPublicKeysByDevices) {
        callback.onCopyToClipboard(authorizedKeys(keys))
    }

    /**
     * [scriptTemplate] takes the keys in place of its %s; the snippet labelled [snippetName] gets the
     * script, made the first time.
     */
    suspend fun exportToSnippet(scriptTemplate: String, snippetName: String, keys: TeamPublicKeysByDevices) {
        val script = String.format(scriptTemplate, authorizedKeys(keys))
        val created = withContext(Dispatchers.IO) {
            val stored = snippetRepository.findByLabel(snippetName)
            if (stored == null) {
                snippetRepository.create(SnippetDBModel(snippetName, script))
                true
            } else {
                val changed = SnippetDBModel(snippetName, script, stored.isCloseAfterRun).apply {
                    idInDatabase = stored.idInDatabase
                    idOnServer = stored.idOnServer
                    updatedAtTime = stored.updatedAtTime
                    isShared = stored.isShared
                    vaultKeyId = stored.vaultKeyId
                    packageId = stored.packageId
                }
                snippetRepository.update(changed)
                false
            }
        }
        if (created) callback.onSnippetCreated() else callback.onSnippetUpdated()
    }
}
