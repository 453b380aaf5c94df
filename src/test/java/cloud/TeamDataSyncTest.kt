package cloud

import app.di.ServiceLocator
import app.team.sync2.TeamUsersCacheReader
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.SyncUseCase
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.retrofit.TeamMemberInvite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import shared.awaitMain
import shared.offMain
import shared.signIn

/**
 * The account's team data follows a change of its user type: at the start the account has no team
 * (the cloud refuses the members' list, the start goes on); then it makes a team, Bob joins, Cara is
 * invited and its trial begins: the members land in the team users' cache the session logs read,
 * the invitation in the settings, the owner's avatar where the settings' account row reads it, and
 * Bob, who has none (the cloud answers 404), leaves the rest.
 */
@RunWith(RobolectricTestRunner::class)
class TeamDataSyncTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val settings = storage.insensitiveKeyValueRepository

    @After
    fun stop() {
        awaitMain { !settings.getBoolean("sync_in_progress", false) }
        server.stop()
    }

    @Test
    fun aTeamOnATrialBringsItsMembersInvitationAndAvatars() {
        ShadowChoreographer.setPaused(true)
        server.createAccount("ann@example.com", "correct horse", fullName = "Ann Owner")
        server.createAccount("bob@example.com", "battery staple", fullName = "Bob Member")
        signIn(server, "ann@example.com", "correct horse")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val teamUsers = TeamUsersCacheReader(storage.keyValueStorage, ServiceLocator.jsonSerializer)
        assertTrue(awaitMain { settings.getStringSet(SyncUseCase.PENDING_INVITES_KEY, null) == emptySet<String>() })
        assertEquals(emptyList<Any>(), teamUsers.loadTeamUsers())

        server.createTeam("ann@example.com", "Ops")
        server.addTeamMember("ann@example.com", "bob@example.com")
        server.setAvatar("ann@example.com", byteArrayOf(1, 2, 3))
        offMain { ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient()!!.inviteTeamMember(TeamMemberInvite("cara@example.com")) }
        server.startTrial("ann@example.com")
        awaitMain { !settings.getBoolean("sync_in_progress", false) }
        ServiceLocator.syncServiceHelper.getUserProfile()

        assertTrue(awaitMain { settings.getStringSet(SyncUseCase.PENDING_INVITES_KEY, null) == setOf("cara@example.com") })
        assertEquals(listOf("Ann Owner", "Bob Member"), teamUsers.loadTeamUsers().map { it.fullName })
        val context = TermiusApplication.getTermiusAppContext()
        val (ann, bob) = teamUsers.loadTeamUsers().map { it.userId.toInt() }
        assertTrue(awaitMain { ServiceLocator.userAvatarProvider.getAvatarUri(context, ann) != null })
        assertNull(ServiceLocator.userAvatarProvider.getAvatarUri(context, bob))
        assertFalse(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }
}
