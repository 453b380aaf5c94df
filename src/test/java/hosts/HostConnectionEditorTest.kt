/*
 * Puts the storage into a team-member state by storing an API key and setting the team-member
 * flag. It then stores two hosts through HostManager that differ only in credentials mode, and
 * gives each the same identity through HostConnectionEditor. The test reads the result back two
 * ways: through the SSH config's identity link for the shared host, and through the session
 * manager's host details for the personal one. The flag and key are removed at the end because the
 * storage comes from getInstance, so later tests would see them.
 */
package hosts

import app.di.RepositoryProvider
import app.groups.HostManager
import app.host.connection.HostConnectionEditor
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A team member on a free plan may not save credentials into a host whose credentials the team
 * shares (canSaveCredentials); a host that keeps them personal takes them.
 */
@RunWith(RobolectricTestRunner::class)
class HostConnectionEditorTest {

    @Test
    fun teamMemberWithoutPlanSavesCredentialsOnlyIntoPersonalHosts() {
        val storage = TermiusStorage.getInstance()
        storage.setApiKey(ApiKey(username = "ann@example.com", token = "t"))
        // commit() writes synchronously, so the flag is already stored when the editor later
        // checks the team state.
        storage.getSharedPreferences().edit().putBoolean(TermiusStorage.TEAM_MEMBER_KEY, true).commit()
        val manager = HostManager(null)
        // The mode string is both the host's alias (the constructor's second argument) and its
        // credentialsMode; the returned id is turned into a Long for the editor and adapter calls.
        fun add(mode: String) = manager.addHost(Host("10.0.0.5", mode, SshProperties(22)).apply { credentialsMode = mode },
            ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()
        val shared = add("credentials_sharing")
        val personal = add("no_credentials_sharing")
        // The session manager loads hosts for the editor and also reads the personal host back.
        val loader = RepositoryProvider.getInstance().sessionManager
        val editor = HostConnectionEditor(loader, manager, storage)

        // Both calls pass an equal identity, so only the host's mode can explain a difference in
        // the results.
        editor.updateIdentity(shared, Identity("alice", "secret", null, false))
        editor.updateIdentity(personal, Identity("alice", "secret", null, false))

        // The shared host's own SSH settings got no identity (its loaded identity is the team's).
        val repositories = RepositoryProvider.getInstance()
        val sharedConfigId = repositories.hostsDBAdapter.getItemByLocalId(shared).sshConfigId!!
        // A missing config-to-identity link means nothing was written into the shared host's own
        // SSH settings.
        assertNull(repositories.sshConfigIdentityDBAdapter.findItemBySshConfigId(sharedConfigId))
        // The personal host's loaded SSH properties carry the username that was just saved.
        assertEquals("alice", loader.getHostDetails(personal)!!.safeSshProperties.identity!!.username)
        storage.getSharedPreferences().edit().remove(TermiusStorage.TEAM_MEMBER_KEY).commit()
        storage.setApiKey(null)
    }
}
