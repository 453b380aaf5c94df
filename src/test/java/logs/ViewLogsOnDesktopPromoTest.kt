/*
 * Checks that tapping a session log in the Vaults Logs tile starts ViewLogsOnDesktopPromoScreen,
 * and that for a signed-out user the promo shows the create-account text. One connection and its
 * log row are seeded in the shared singleton repositories. The test finds the row by its status
 * text, taps it, then builds the promo from the captured intent and reads its texts. The finally
 * block empties both repositories whether or not the checks pass.
 */
package logs

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.ViewLogsOnDesktopPromoScreen
import db.models.ConnectionDbModel
import db.models.SessionLogDbModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.click
import shared.clickable
import shared.nodes
import shared.openVaultsTile
import shared.texts
import shared.waitFor
import shared.withPersonalVaultOnly
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository

/** A log tapped in the session logs (Vaults, Logs) opens the desktop promo, which asks a signed-out user to create an account first. */
@RunWith(RobolectricTestRunner::class)
class ViewLogsOnDesktopPromoTest {

    @Test
    fun signedOutUserIsAskedToCreateAnAccount(): Unit = withPersonalVaultOnly {
        val connections = LastConnectionsDaoRepository.getInstance()
        runBlocking {
            // The success status is what the row later shows as "Connected", which the test uses
            // to find it.
            connections.insertLastConnection(ConnectionDbModel(host = "db.example.lan", port = 22, username = "ann",
                createdAt = "2026-01-02 03:04:05", connectionStatus = ConnectionStatus.success, connectionId = "promo-log", vaultKeyId = com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId.personal()))
            // The id comes from the database, so the row is read back by its connectionId to link
            // the log to it.
            val id = connections.getAll().single { it.connectionId == "promo-log" }.id
            // The first argument links the log to that connection. The other positional values are
            // fixed and no assert reads them.
            SessionLogRepository.getInstance().insert(SessionLogDbModel(id, -1L, 9L, "sum", "2026-01-02T03:10:00Z",
                "2026-01-02T03:10:00Z", SessionLogUploadStatus.CREATED, null, null))
        }
        try {
            openVaultsTile("Logs") { activity ->
                val root = activity.window.decorView
                // The log's row: its cells merge into it, the status among them.
                val row = runCatching { waitFor(root) { clickable("Connected", root) } }
                // On failure, the message lists the texts of every node in the window.
                assertTrue(nodes(root).map { texts(it) }.toString(), row.isSuccess)
                click(root, row.getOrThrow())
                // This polls until the next started activity is the promo, and takes no other one.
                val started = waitFor(root) { shadowOf(activity.application).nextStartedActivity?.takeIf { it.component?.className == ViewLogsOnDesktopPromoScreen::class.java.name } }
                assertEquals(ViewLogsOnDesktopPromoScreen::class.java.name, started.component?.className)
                // Building from the captured intent gives the promo the same extras the tap sent.
                val promo = Robolectric.buildActivity(ViewLogsOnDesktopPromoScreen::class.java, started).setup()
                val promoRoot = promo.get().window.decorView
                val shown = { nodes(promoRoot).flatMap { texts(it) } }
                // The three checks wait for "Continue", so they do not run before the promo's
                // content is composed.
                waitFor(promoRoot) { shown().takeIf { "Continue" in it } }
                listOf("View in the desktop app", "Create an account to sync your logs to the desktop app.", "Continue")
                    .forEach { assertTrue(shown().toString(), it in shown()) }
                // The promo is torn down inside the tile callback, before the helper closes the
                // main activity.
                promo.pause().stop().destroy()
            }
        } finally {
            // Both repositories are singletons, so both are emptied even when an assert fails.
            runBlocking { SessionLogRepository.getInstance().deleteAll(); connections.deleteAll() }
        }
    }
}
