package keychain

import app.di.RepositoryProvider
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.clickSheet
import shared.clickable
import shared.openVaultsTile
import shared.textViews
import shared.tileOpensAndBackArrowReturns
import shared.waitFor
import shared.waitForSheet

/** The Vaults screen's keychain tile opens the keychain screen's content; its back arrow returns to the Vaults screen. */
@RunWith(RobolectricTestRunner::class)
class KeychainScreenContentTest {

    @Test
    fun backArrowReturnsToTheVaultsScreen() = tileOpensAndBackArrowReturns("Keychain", KeychainFragment::class.java, otherTile = "Port Forwarding")

    /** The top bar's sort icon opens the sort choices; the order picked there orders the keychain's keys. */
    @Test
    fun sortPickedInTheTopBarOrdersTheKeys() {
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        keys.add(SshKeyDBModel("alpha key", "", "PRIVATE", "ssh-ed25519 AAA"))
        keys.add(SshKeyDBModel("zulu key", "", "PRIVATE", "ssh-ed25519 AAB"))
        openVaultsTile("Keychain") { activity ->
            val root = activity.window.decorView
            val order = { textViews(root).map { it.text.toString() }.filter { it == "alpha key" || it == "zulu key" } }
            waitFor(root) { order().takeIf { it == listOf("alpha key", "zulu key") } }
            // The sort choices are a popup: its frames keep the looper busy, so it is waited on a task at a time.
            clickSheet(waitFor(root) { clickable("Name (A–Z)", root) })
            clickSheet(waitForSheet { clickable("Name (Z–A)") })
            waitFor(root) { order().takeIf { it == listOf("zulu key", "alpha key") } }
        }
    }
}
