package keychain

import android.content.Intent
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import storage.VaultRepository
import org.junit.Assert.assertFalse
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import java.security.KeyPairGenerator
import java.time.Instant
import org.apache.sshd.certificate.OpenSshCertificateBuilder
import org.apache.sshd.common.config.keys.PublicKeyEntry
import shared.nodes
import shared.texts
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import app.di.RepositoryProvider
import app.keygen.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.clickSheet
import shared.clickable
import shared.settle
import shared.textViews
import shared.waitFor
import shared.waitForSheet

/** A key tapped in the keychain (wide layout) opens in the key editor; its new label is saved, and a synced key is marked for the next sync, as is a synced key deleted there; a vault picked in its vault field takes the key on save; the selection bar's Edit opens it too; a certificate pasted in the editor is stored with its key; its More menu shares the public key. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class SshKeyEditorTest {

    @Test
    fun keyLabelEditedInTheEditorIsSaved() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })

            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
            val label = waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "laptop" } }
            label.setText("workstation")
            settle(root)
            // The editor's save button sends this action.
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.label == "workstation" } }
            assertEquals(key.privateKey, keys.getItemByLocalId(id)!!.privateKey)
            // Saved, the editor closes and the grid shows the new label.
            waitFor(root) { root.takeIf { it.findViewById<View>(R.id.edit_for_title_of_public_key) == null } }
            // Selected by a long press, the key opens in the editor again from the selection bar's Edit.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "workstation" }?.let(::boundRow) }.performLongClick()
            click(root, waitFor(root) { clickable("Edit") })
            waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "workstation" } }
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun syncedKeyRenamedInTheEditorIsMarkedForSync() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey).apply { idOnServer = 7; status = 0 })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
            waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "laptop" } }.setText("workstation")
            settle(root)
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.label == "workstation" } }
            assertEquals(1, keys.getItemByLocalId(id)!!.status)
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun syncedKeyDeletedInTheEditorIsMarkedDeletedForSync() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey).apply { idOnServer = 7; status = 0 })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
            waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "laptop" } }
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Delete)
            waitFor(root) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE) }.performClick()
            waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.status == 2 } }
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun vaultPickedInTheEditorsVaultFieldTakesTheKeyOnSave() {
        val repository = VaultRepository.getInstance()
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(VaultRepository.createTeamVault("Owner"))
        }
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
            waitFor(root) { root.findViewById<TextView>(R.id.vault_selector)?.takeIf { it.text.toString() == "Personal" } }.performClick()
            val menu = waitFor(root) { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let(::listViews)?.singleOrNull() }
            val team = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title.toString() == "Team" }
            menu.performItemClick(null, team, menu.adapter.getItemId(team))
            waitFor(root) { root.findViewById<TextView>(R.id.vault_selector)?.takeIf { it.text.toString() == "Team" } }
            settle(root)
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.vaultKeyId == VaultKeyId.team() } }
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    private fun listViews(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { listViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A user certificate for [publicKeyLine], signed by a throwaway EC authority. */
    private fun certificateFor(publicKeyLine: String): String {
        val key = PublicKeyEntry.parsePublicKeyEntry(publicKeyLine).resolvePublicKey(null, null, null)
        val authority = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val certificate = OpenSshCertificateBuilder.userCertificate().publicKey(key).serial(1).id("ci")
            .principals(listOf("test")).validAfter(Instant.now().minusSeconds(3600)).validBefore(Instant.now().plusSeconds(86400))
            .sign(authority, "ecdsa-sha2-nistp256")
        return PublicKeyEntry.toString(certificate)
    }

    @Test
    fun certificatesPastedInTheEditorAreStoredWithTheirKeys() {
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val certificates = RepositoryProvider.getInstance().sshCertificateDBAdapter
        val pairs = listOf("laptop", "server").associateWith { SshKeyGenerator().generateSshKey()!! }
        val ids = pairs.mapValues { (label, key) -> keys.add(SshKeyDBModel(label, "", key.privateKey, key.publicKey)) }
        // Certificates come with a paid plan (the account's plan, as a sign-in stores it).
        TermiusStorage.getInstance().setPlanType("Trial")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            for ((label, key) in pairs) {
                val certificate = certificateFor(key.publicKey)
                waitFor(root) { textViews(root).firstOrNull { it.text.toString() == label && it !is EditText }?.let(::boundRow) }.performClick()
                waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == label } }
                waitFor(root) { root.findViewById<View>(R.id.add_certificate_button)?.takeIf { it.isShown } }.performClick()

                val form = { waitFor(root) { fragments(controller.get().supportFragmentManager).filterIsInstance<CertificatePasteScreen>().firstOrNull()?.view } }
                val field = { waitFor(root) { nodes(form()).firstOrNull { SemanticsActions.SetText in it.config } } }
                if (label == "laptop") {
                    // A plain public key is no certificate: the paste form keeps it and says so.
                    field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(key.publicKey))
                    click(root, waitFor(root) { clickable("Add", form()) })
                    waitFor(root) { nodes(form()).firstOrNull { "This is not an SSH certificate" in texts(it) } }
                }
                field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(certificate))
                click(root, waitFor(root) { clickable("Add", form()) })

                // Back in the editor, the certificate shows with the key; saved, it is stored with it.
                waitFor(root) {
                    root.findViewById<View>(R.id.ssh_certificate_panel)?.takeIf { it.isShown }
                        ?.takeIf { root.findViewById<TextView>(R.id.certificate_material)!!.text.toString() == certificate }
                }
                assertEquals(label, root.findViewById<EditText>(R.id.edit_for_title_of_public_key)!!.text.toString())
                SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
                waitFor(root) { certificates.getCertificatesBySshKeyId(ids.getValue(label)).firstOrNull { it.material == certificate } }
                waitFor(root) { root.takeIf { it.findViewById<View>(R.id.edit_for_title_of_public_key) == null } }
            }
        } finally {
            ids.values.forEach { id ->
                certificates.getCertificatesBySshKeyId(id).forEach { certificates.removeItemByLocalId(it.idInDatabase) }
                keys.removeItemByLocalId(id)
            }
            TermiusStorage.getInstance().setPlanType(null)
            controller.pause().stop().destroy()
        }
    }

    /** The editor's More → Share public key hands the public key to the system's share sheet. */
    @Test
    fun sharePublicKeyFromTheEditorSendsIt() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" && it !is EditText }?.let(::boundRow) }.performClick()
            waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "laptop" } }
            // An open menu keeps asking for frames, so its taps and the wait step one task at a time.
            clickSheet(waitForSheet { clickable("More actions") })
            clickSheet(waitForSheet { clickable("Share public key") })
            val started = waitForSheet { shadowOf(controller.get()).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, started.action)
            val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(key.publicKey, send.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    /** On the free plan the editor's Add certificate wears the upgrade badge and opens the upgrade, not the paste form. */
    @Test
    fun addCertificateOnTheFreePlanOpensTheUpgrade() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" && it !is EditText }?.let(::boundRow) }.performClick()
            waitFor(root) { root.findViewById<View>(R.id.add_certificate_upgrade_icon)?.takeIf { it.isShown } }
            root.findViewById<View>(R.id.add_certificate_button)!!.performClick()
            val started = waitFor(root) { shadowOf(controller.get()).nextStartedActivity }
            assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
            settle(root)
            assertTrue(fragments(controller.get().supportFragmentManager).none { it is CertificatePasteScreen })
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }
}
