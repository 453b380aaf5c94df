/*
 * Builds the list of hosts that reach a given key through an identity and an SSH config, and can
 * first assign that key to one host. The lookup narrows in steps: identities whose key id field
 * matches, then regular and shared SSH configs that point at one of those identities, then hosts
 * whose sshConfigId matches any such config. Full details are then loaded again for each matching
 * host. The callback receives HostItem entries, with an optional NewIdentityItem added at the end.
 */
package app.keys

import app.assist.HostLoader
import app.groups.HostManager
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.NewIdentityItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the hosts whose identities use a given key, and assigns a key to a host.
 *
 * Threading: the database queries of the host list run on Dispatchers.IO.
 */
class HostIdentityLoader(
    private val identityDBAdapter: IdentityDBAdapter,
    private val configIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val sharedConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter,
    private val hostDBRepository: HostLoader,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val hostManager: HostManager,
    private val callback: IdentityListCallback,
) {
    /**
     * Delivers the list of host items back to the caller.
     */
    fun interface IdentityListCallback {
        fun onIdentitiesLoaded(identities: ArrayList<Any>)
    }

    /**
     * Assigns the key (keyId) to the host when both exist, then reloads the
     * list of hosts that use this key.
     */
    suspend fun assignSshKeyToHost(hostId: Long, keyId: Int, biometric: Boolean) {
        // These lookups and the save run on the caller's dispatcher; only the list build switches
        // to Dispatchers.IO. If the host or the key is missing, nothing is saved, but the list is
        // still reloaded and the callback still fires.
        val hostDb = hostDBRepository.getHostDetails(hostId)
        val sshKeyDbModel = sshKeyDBAdapter.getItemByLocalId(keyId.toLong())

        if (hostDb != null && sshKeyDbModel != null) {
            hostDb.safeSshProperties.sshKey = sshKeyDbModel
            hostManager.saveHost(hostDb)
        }

        // Then build the list of hosts which carry this identity.
        loadAndNotifyIdentities(keyId, biometric, true)
    }

    suspend fun loadAndNotifyIdentities(
        keyId: Int,
        biometric: Boolean,
        needToAdaptToAssignKey: Boolean,
    ) {
        val items = ArrayList<Any>()

        withContext(Dispatchers.IO) {
            val identitiesInDatabase = identityDBAdapter.itemListWhichNotDeleted

            val hostsInDatabase = hostDBRepository.getAllHosts()
            val sshConfigList = configIdentityDBAdapter.itemListWhichNotDeleted
            val sharedSshConfigList = sharedConfigIdentityDBAdapter.itemListWhichNotDeleted

            // The biometric flag decides which stored id is compared. That stored Long is narrowed
            // with toInt before comparing, and identities whose id is null never match.
            val correspondingIdentities = identitiesInDatabase.filter {
                if (biometric) {
                    it.biometricKeyId?.toInt() == keyId
                } else {
                    it.sshKeyId?.toInt() == keyId
                }
            }
            // A config matches when its identityId equals idInDatabase of any matched identity. If
            // no identity matched, no config matches, and so no host does either.
            val correspondingSshConfigs = sshConfigList.filter { sshConfig ->
                correspondingIdentities.isNotEmpty() && correspondingIdentities.any { it.idInDatabase == sshConfig.identityId }
            }
            val correspondingSharedSshConfigs = sharedSshConfigList.filter { sshConfig ->
                correspondingIdentities.isNotEmpty() && correspondingIdentities.any { it.idInDatabase == sshConfig.identityId }
            }
            // For example, if identity 7 uses key 3 and config 12 has identityId 7, every host
            // with sshConfigId 12 is included.
            val correspondingHosts = hostsInDatabase.filter { host ->
                correspondingSshConfigs.any { it.sshConfigId == host.sshConfigId } ||
                        correspondingSharedSshConfigs.isNotEmpty() && correspondingSharedSshConfigs.any {
                            it.sshConfigId == host.sshConfigId
                        }
            }

            for (host in correspondingHosts) {
                // Host details are queried once per matching host, and hosts for which this
                // returns null are left out.
                val hostDb = hostDBRepository.getHostDetails(host.idInDatabase)
                if (hostDb != null) {
                    items.add(HostItem(hostDb))
                }
            }
        }

        if (needToAdaptToAssignKey) {
            // This item is added after the IO block, so it always comes last. For example, two
            // matching hosts give HostItem, HostItem, NewIdentityItem.
            items.add(NewIdentityItem())
        }

        // The list can be empty when nothing matches and no NewIdentityItem was requested.
        callback.onIdentitiesLoaded(items)
    }
}
