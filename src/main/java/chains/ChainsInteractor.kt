package chains

import app.assist.HostLoader
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host

/**
 * Finds the jump hosts a host is reached through: the chain stored for the host's own SSH config,
 * else the one of the nearest group up its group tree that has one.
 */
class ChainsInteractor(
    private val hostLoader: HostLoader,
    private val groupDBAdapter: GroupDBAdapter,
    private val chainHostsDBAdapter: ChainHostsDBAdapter,
    private val chainCallback: ChainCallback,
) {
    interface ChainCallback {
        fun onChainDidNotSet()
        fun onChainFound(chainingHost: ChainingHost)
    }

    /**
     * [id] is a host id, or a group id when [isGroup]. Returns null (and tells the callback) when
     * no chain applies.
     */
    fun getChainingHost(id: Long, isGroup: Boolean): ChainingHost? {
        var sshConfigId: Long?
        var groupId: Long?
        if (isGroup) {
            val group = groupDBAdapter.getItemByLocalId(id) as GroupDBModel?
            sshConfigId = group?.sshConfigId
            groupId = group?.parentGroupId
        } else {
            val host = RepositoryProvider.getInstance().hostDBAdapter.getItemByLocalId(id) as HostDBModel?
            sshConfigId = host?.sshConfigId
            groupId = host?.groupId
        }
        var chain = sshConfigId?.let { chainHostsDBAdapter.getChainHostByConfigId(it) }
        val visited = HashSet<Long>()
        while (chain == null && groupId != null && visited.add(groupId)) {
            val group = groupDBAdapter.getItemByLocalId(groupId) as GroupDBModel? ?: break
            chain = group.sshConfigId?.let { chainHostsDBAdapter.getChainHostByConfigId(it) }
            groupId = group.parentGroupId
        }
        val hosts: List<Host> = chain?.chainigHosts.orEmpty().split(',')
            .mapNotNull { it.trim().toLongOrNull() }
            .mapNotNull { hostLoader.getHostDetails(it) }
        if (chain == null || hosts.isEmpty()) {
            chainCallback.onChainDidNotSet()
            return null
        }
        val chainingHost = ChainingHost(chain.sshConfigId, hosts)
        chainCallback.onChainFound(chainingHost)
        return chainingHost
    }
}
