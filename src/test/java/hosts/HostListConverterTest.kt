/*
 * Stores a group and a host that refers to it, with a port and identity, through HostManager. It
 * then converts every non-deleted host row with HostListConverter and finds the result by alias.
 * Port, username and group title each come from a different stored row, so each assertion checks
 * one join. An empty row list must convert to an empty list.
 */
package hosts

import app.assist.HostListConverter
import app.di.RepositoryProvider
import app.groups.HostManager
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hosts list's loading step: stored rows become hosts with their config, identity and group. */
@RunWith(RobolectricTestRunner::class)
class HostListConverterTest {

    private val repositories = RepositoryProvider.getInstance()

    @Test
    fun storedHostsAreConvertedWithTheirSettingsAndGroup() {
        val groupId = repositories.getGroupDBAdapter().add(GroupDBModel("Production"))
        val host = Host("10.0.0.7", "web", SshProperties(2200, identity = Identity("deploy", "pw", null, false)))
        // The group id links the host to the group row, and the converter must resolve it into the
        // group's title.
        host.groupId = groupId
        HostManager(null).addHost(host, ChainingHost(), emptyList(),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)

        // Takes every non-deleted row, as the list loads them, not just the one added here.
        val hosts = HostListConverter().convertHosts(repositories.getHostsDBAdapter().itemListWhichNotDeleted)

        val web = hosts.single { it.alias == "web" }
        assertEquals("10.0.0.7", web.host)
        assertEquals(2200, web.sshProperties!!.port)
        assertEquals("deploy", web.sshProperties!!.identity!!.username)
        assertEquals("Production", web.group!!.title)
        // An empty input yields an empty list rather than null or an error.
        assertEquals(emptyList<Host>(), HostListConverter().convertHosts(emptyList()))
    }
}
