package hosts

import app.di.RepositoryProvider
import app.groups.HostManager
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saving a host: its row, SSH config, own identity (stored invisible) and tags. */
@RunWith(RobolectricTestRunner::class)
class HostManagerTest {

    private val repositories = RepositoryProvider.getInstance()
    private val manager = HostManager(null)

    @Test
    fun newHostIsStoredWithConfigIdentityAndTags() {
        val host = Host("10.0.0.5", "db", SshProperties(2222, identity = Identity("admin", "secret", null, false)))
        val id = manager.addHost(host, ChainingHost(), listOf("prod", "prod", "eu"),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()

        val row = repositories.getHostsDBAdapter().getItemByLocalId(id)
        assertEquals("db", row.title)
        val config = repositories.getSshConfigDBAdapter().getItemByLocalId(row.sshConfigId!!)
        assertEquals(2222, config.port)
        val relation = repositories.getSshConfigIdentityDBAdapter().findItemBySshConfigId(config.idInDatabase)
        val identity = repositories.getIdentityDBAdapter().getItemByLocalId(relation.identityId)
        assertEquals("admin", identity.username)
        assertFalse(identity.isVisible)
        assertEquals(2, repositories.getTagHostDBAdapter().getTagHostsByHostId(id).size)

        host.safeSshProperties.port = 22
        assertEquals(true, manager.needsFullSync(host, ChainingHost(), listOf("eu")))
        assertEquals(22, repositories.getSshConfigDBAdapter().getItemByLocalId(row.sshConfigId!!).port)
        assertEquals(1, repositories.getTagHostDBAdapter().getTagHostsByHostId(id).size)
    }
}
