package cloud

import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.team.sync.IndividualTrialRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import shared.awaitMain
import shared.offMain
import shared.signIn

/** The start syncs the signed-in account, and a change of its user type (its trial began) syncs its vault again. */
@RunWith(RobolectricTestRunner::class)
class UserTypeSyncTest {
    private val server = CloudServer().start()

    @After
    fun stop() {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        awaitMain { !settings.getBoolean("sync_in_progress", false) }
        server.stop()
    }

    @Test
    fun userTypeChangeSyncsTheVault() {
        ShadowChoreographer.setPaused(true)
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
        val fullSyncs = mutableListOf<Int>()
        ServiceLocator.syncServiceHelper.addListener { code, data ->
            if (data.getString(SyncServiceHelper.BUNDLE_ACTION) == SyncServiceHelper.ACTION_FULL_SYNC) fullSyncs += code
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(awaitMain { fullSyncs.isNotEmpty() })

        // A host added on the device; then the cloud grants the trial and the plan is stored, as the
        // next profile sync would store it (a profile sync would go on into a full sync by itself).
        val hosts = RepositoryProvider.getInstance().hostDBAdapter
        hosts.add(HostDBModel("web", "10.0.0.1"))
        offMain { IndividualTrialRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO).fetchIndividualTrial() }
        TermiusStorage.getInstance().setPlanType("Trial")
        assertTrue(awaitMain { hosts.itemListWhichNotDeleted.single().idOnServer > 0 })
        controller.pause().stop().destroy()
    }
}
