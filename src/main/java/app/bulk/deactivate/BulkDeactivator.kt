/*
 * Builds one deactivation or deletion payload from a bulk set of terminal objects. The public
 * entry point picks a handler from the delete flag, and runDeactivation passes every item of each
 * category through that handler. The results are gathered into a single
 * DeactivateTeamTerminalObjects.
 */
package app.bulk.deactivate

import app.sync.crypto.RemoteAnnotationCryptor
import app.sync.crypto.SyncContext
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeactivateTeamTerminalObjects
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import deactivation.DeactivateHandler
import deactivation.DeactivationHandler
import deactivation.DeleteHandler

class BulkDeactivator {
    /**
     * When delete is true the handler is DeleteHandler, otherwise DeactivateHandler; both receive
     * the same context and cryptor.
     */
    private fun createHandler(delete: Boolean, cryptor: RemoteAnnotationCryptor, context: SyncContext): DeactivationHandler {
        return if (delete) DeleteHandler(context, cryptor) else DeactivateHandler(context, cryptor)
    }

    /**
     * coroutineScope makes this call wait for every child; if any handler call throws, the
     * remaining children are cancelled and the exception propagates, so no partial result is
     * returned.
     */
    private suspend fun runDeactivation(data: BulkModelFullData, handler: DeactivationHandler): DeactivateTeamTerminalObjects = coroutineScope {
        // Every item is started before any result is awaited, so all categories run concurrently
        val groups = data.groups.map { async { handler.deactivateGroup(it) } }
        val hosts = data.hosts.map { async { handler.deactivateHost(it) } }
        val sshConfigs = data.sshConfigs.map { async { handler.deactivateSshConfig(it) } }
        val telnetConfigs = data.telnetConfigs.map { async { handler.deactivateTelnetConfig(it) } }
        val packages = data.packages.map { async { handler.deactivatePackage(it) } }
        val snippets = data.snippets.map { async { handler.deactivateSnippet(it) } }
        val proxies = data.proxies.map { async { handler.deactivateProxy(it) } }
        val sshIdentities = data.sshIdentities.map { async { handler.deactivateIdentity(it) } }
        val tags = data.tags.map { async { handler.deactivateTag(it) } }
        val sshKeys = data.sshKeys.map { async { handler.deactivateSshKey(it) } }
        val certificates = data.certificateSet.map { async { handler.deactivateCertificate(it) } }
        val knownHosts = data.knownHosts.map { async { handler.deactivateKnownHost(it) } }
        val pfRules = data.pfRules.map { async { handler.deactivateRule(it) } }
        val sharedSshConfigIdentities = data.sharedSshConfigIdentitySet.map { async { handler.deactivateSharedSshConfigIdentity(it) } }
        val sharedTelnetConfigIdentities = data.sharedTelnetConfigIdentitySet.map { async { handler.deactivateSharedTelnetConfigIdentity(it) } }
        // Arguments are positional, and their order differs from the launch order above (hosts
        // come fourth). Three slots always receive empty lists. Each awaitAll keeps input order,
        // so result i of a list belongs to item i of that category, and an empty category yields
        // an empty list.
        val total = DeactivateTeamTerminalObjects(
            groups.awaitAll(),
            sshConfigs.awaitAll(),
            telnetConfigs.awaitAll(),
            hosts.awaitAll(),
            sshIdentities.awaitAll(),
            pfRules.awaitAll(),
            tags.awaitAll(),
            emptyList(),
            emptyList(),
            proxies.awaitAll(),
            packages.awaitAll(),
            snippets.awaitAll(),
            knownHosts.awaitAll(),
            emptyList(),
            sshKeys.awaitAll(),
            certificates.awaitAll(),
            sharedSshConfigIdentities.awaitAll(),
            sharedTelnetConfigIdentities.awaitAll()
        )
        total
    }

    /**
     * With delete false, two hosts and one tag give a two-element hosts list and a one-element
     * tags list; every other list is empty.
     */
    suspend fun deactivate(data: BulkModelFullData, delete: Boolean, cryptor: RemoteAnnotationCryptor, context: SyncContext): DeactivateTeamTerminalObjects =
        runDeactivation(data, createHandler(delete, cryptor, context))
}
