/*
 * Seeds one identity row that looks synced from a team vault, with the team key, shared and server
 * id 77, and runs VaultTransferHandler's transfer to the personal key. It then reads every row
 * back. The original must keep its local id with a deleted status, and exactly one other row must
 * exist as the personal copy.
 */
package vaults

import app.di.RepositoryProvider
import app.subscription.SyncKeysSettings
import app.vaults.ui.VaultTransferHandler
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Moving a team vault's identity to the personal vault leaves a personal copy and deletes the shared one at the next sync. */
@RunWith(RobolectricTestRunner::class)
class SharedIdentityToPersonalTest {

    @Test
    fun sharedIdentityBecomesAPersonalCopy() {
        val identities = RepositoryProvider.getInstance().getIdentityDBAdapter()
        // The first and third arguments come back on the copy as its username and title, which the
        // last assertion checks.
        val shared = IdentityDBModel("deploy", "secret", "Deploy", true).apply {
            vaultKeyId = VaultKeyId.team()
            isShared = true
            // A non-zero server id stands for an already-synced row; the copy is expected to carry
            // 0 instead, so it is not tied to id 77.
            idOnServer = 77
        }
        // The id that add returns is written back onto the model, because the lookups below tell
        // the original from the copy only by this local id.
        shared.idInDatabase = identities.add(shared)

        VaultTransferHandler(SyncKeysSettings(TermiusStorage.getInstance().insensitiveKeyValueRepository))
            .transfer(shared, "Move", VaultKeyId.personal(), "no_credentials_sharing", false)

        // The deleted row must still be listed here, since its status is asserted rather than its
        // absence.
        val rows = identities.getItemList(null)
        assertEquals(DbAdapterAbstract.STATUS_DELETED, rows.single { it.idInDatabase == shared.idInDatabase }.status)
        // single fails if the transfer made no new row or more than one.
        val copy = rows.single { it.idInDatabase != shared.idInDatabase }
        assertEquals(listOf("deploy", "Deploy", VaultKeyId.personal(), 0L), listOf(copy.username, copy.title, copy.vaultKeyId, copy.idOnServer))
    }
}
