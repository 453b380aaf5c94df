/*
 * Saves hosts through HostManager and reads each part back from its own adapter: the host row, the
 * SSH config, the config-to-identity link, the identity, proxies and tag links. The first test
 * also changes a saved host and calls needsFullSync, which both answers and writes the change. The
 * proxy tests cover two cases. In one, the proxy's identity has been deleted. In the other, the
 * identity is a keychain one that must not be duplicated when the host is saved again.
 */
package hosts

import app.di.RepositoryProvider
import app.groups.HostManager
import app.assist.HostListConverter
import app.groups.IdentityVault
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyType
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
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * manager.
     */
    private val manager = HostManager(null)

    @Test
    fun newHostIsStoredWithConfigIdentityAndTags() {
        val host = Host("10.0.0.5", "db", SshProperties(2222, identity = Identity("admin", "secret", null, false)))
        // "prod" appears twice, yet only two tag links are expected below, so a repeated tag title
        // is stored once.
        val id = manager.addHost(host, ChainingHost(), listOf("prod", "prod", "eu"),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()

        val row = repositories.getHostsDBAdapter().getItemByLocalId(id)
        assertEquals("db", row.title)
        val config = repositories.getSshConfigDBAdapter().getItemByLocalId(row.sshConfigId!!)
        assertEquals(2222, config.port)
        val relation = repositories.getSshConfigIdentityDBAdapter().findItemBySshConfigId(config.idInDatabase)
        val identity = repositories.getIdentityDBAdapter().getItemByLocalId(relation.identityId)
        assertEquals("admin", identity.username)
        // The host's own identity is stored but marked not visible, unlike a keychain identity.
        assertFalse(identity.isVisible)
        assertEquals(2, repositories.getTagHostDBAdapter().getTagHostsByHostId(id).size)

        // The same host object is changed in place, so the next call sees the stored config with a
        // new port.
        host.safeSshProperties.port = 22
        // needsFullSync returns true here and also saves the change. Afterwards the port reads 22,
        // and the tag list ["eu"] leaves one link where there were two.
        assertEquals(true, manager.needsFullSync(host, ChainingHost(), listOf("eu")))
        assertEquals(22, repositories.getSshConfigDBAdapter().getItemByLocalId(row.sshConfigId!!).port)
        assertEquals(1, repositories.getTagHostDBAdapter().getTagHostsByHostId(id).size)
    }

    /** A proxy whose identity is gone takes the credentials it is saved with next. */
    @Test
    fun proxyWhoseIdentityIsGoneTakesTheNewCredentials() {
        // The proxy starts with id -1. The reads below use proxy.id to find the stored row, so
        // they rely on addHost setting it.
        val proxy = Proxy(-1L, ProxyType.http, "proxy.local", 3128, Identity("old", "old pw", null, false))
        val host = Host("10.0.0.6", "app", SshProperties(22, proxy = proxy))
        manager.addHost(host, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        // The proxy row still points at the identity id after the identity itself is deleted.
        IdentityVault.deleteIdentity(repositories.getProxyDBAdapter().getItemByLocalId(proxy.id).identityId!!)

        proxy.identity = Identity("squid", "new pw", null, false)
        manager.updateHost(host)

        val identityId = repositories.getProxyDBAdapter().getItemByLocalId(proxy.id).identityId
        // The lookup is null-safe, so a proxy left without an identity fails the assertion with
        // null instead of throwing.
        assertEquals("squid", identityId?.let { repositories.getIdentityDBAdapter().getItemByLocalId(it) }?.username)
    }

    /** A keychain identity on a host's proxy stays the one identity however often the host is saved. */
    @Test
    fun keychainIdentityOfAProxyIsNotCopiedOnSave() {
        // The identity is created through the API adapter, apart from any host, which makes it a
        // keychain entry.
        val keychainId = repositories.getIdentityApiAdapter().postItem(IdentityDBModel("ops", "pw", "Ops", true))
        val proxy = Proxy(-1L, ProxyType.http, "proxy.local", 3128, repositories.getIdentityDBAdapter().getApplicationModel(keychainId))
        manager.addHost(Host("10.0.0.8", "gw", SshProperties(22, proxy = proxy)), ChainingHost(), emptyList(),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)

        // The host is rebuilt from storage the way the list loads it, then saved again.
        manager.updateHost(HostListConverter().convertHosts(repositories.getHostsDBAdapter().itemListWhichNotDeleted).single())

        // Exactly one identity row exists, so saving made no copy of the keychain identity.
        assertEquals(listOf(keychainId), repositories.getIdentityDBAdapter().itemListWhichNotDeleted.map { it.idInDatabase })
        assertEquals(keychainId, repositories.getProxyDBAdapter().getItemByLocalId(proxy.id).identityId)
    }
}
