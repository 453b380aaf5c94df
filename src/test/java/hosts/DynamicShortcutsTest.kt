package hosts

import android.content.pm.ShortcutManager
import app.di.RepositoryProvider
import app.groups.HostManager
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** As the app comes to the front, the launcher's shortcuts connect to the three most used hosts. */
@RunWith(RobolectricTestRunner::class)
class DynamicShortcutsTest {
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun launcherShortcutsConnectToTheMostUsedHosts() {
        val hosts = RepositoryProvider.getInstance().hostDBAdapter
        val ids = listOf("web" to 5L, "db" to 9L, "cache" to 1L, "mail" to 7L).associate { (title, uses) ->
            val id = HostManager(null).addHost(Host("$title.example", title, SshProperties(22)), ChainingHost(), emptyList(),
                Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()
            hosts.editByLocalId(id, hosts.getItemByLocalId(id).apply { useCounter = uses })
            title to id
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()

        // The least used host gets none (the shortcuts carry no rank: their order is the launcher's).
        val shortcuts = main!!.get().getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.associateBy { it.shortLabel.toString() }
        assertEquals(setOf("db", "mail", "web"), shortcuts.keys)
        assertEquals(setOf("db", "mail", "web").map { "id${ids[it]}" }.toSet(), shortcuts.values.map { it.id }.toSet())
        // Each opens the app with the host connect action and the host's id (IntentRouter connects it).
        val db = shortcuts.getValue("db").intent!!
        assertEquals("android.intent.action.CONNECT_HOST", db.action)
        assertEquals(ids["db"], db.getLongExtra("shortcut_connection_id", -1))
    }
}
