/*
 * Covers key and certificate import. One UI flow picks generated key files through the keychain's
 * add menu and saves them. Three direct calls to KeyFileImporter's blocking methods cover
 * unreadable text, a certificate, and the size limits. The file helper writes text into the cache
 * directory and returns a file Uri, which feeds both the faked picker result and the importer.
 */
package keychain

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import org.robolectric.shadows.ShadowEnvironment
import android.widget.EditText
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import org.robolectric.Shadows.shadowOf
import shared.boundRow
import shared.clickSheet
import shared.clickable
import shared.openVaultsTile
import shared.settle
import shared.textViews
import shared.waitFor
import shared.waitForSheet
import app.keychain.KeyFileImporter
import app.keygen.SshKeyGenerator
import com.valmenex.termius.libtermius.Keygen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Key generation and key/certificate file import through the program's own classes. */
@RunWith(RobolectricTestRunner::class)
class KeychainKeysTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * An existing file with the same name is overwritten.
     */
    private fun file(name: String, text: String): Uri {
        val f = File(context.cacheDir, name)
        f.writeText(text)
        return Uri.fromFile(f)
    }

    /** From the start: key files picked from the keychain's add menu (Vaults tile) open in the key editor; saved, they are stored with their public keys. */
    @Test
    fun generatedKeyIsImportedWithItsPublicKeyDerived() = openVaultsTile("Keychain") { activity ->
        val root = activity.window.decorView
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        // The device's shared storage is mounted (the picker is offered only then).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        for (name in listOf("id_first", "id_second")) {
            val key = SshKeyGenerator().generateSshKey()!!
            // Checks that the generator produces ecdsa-sha2-nistp521 keys, so the import is
            // exercised with that key type.
            assertTrue(key.publicKey.startsWith("ecdsa-sha2-nistp521 "))
            clickSheet(waitFor(root) { clickable("Add") })
            clickSheet(waitForSheet { clickable("New key") })
            clickSheet(waitForSheet { clickable("Import key") })
            // "Import key" starts an activity for a result, and waitFor polls until Robolectric
            // has recorded it.
            val picker = waitFor(root) { shadowOf(activity).nextStartedActivityForResult }
            // Answers the recorded request with RESULT_OK and the cached file's Uri, as if the
            // file had been picked.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file(name, key.privateKey)))
            val label = waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key) }
            label.setText(name)
            // Settling lets the typed label reach the editor before Save is sent.
            settle(root)
            // The editor's save button sends this action.
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            val stored = waitFor(root) { keys.getItemListWhichNotDeleted().firstOrNull { it.label == name } }
            assertEquals(key.privateKey.trim(), stored.privateKey.trim())
            // Only the key type and the key blob are compared, so a different comment still
            // passes.
            assertEquals(key.publicKey.trim().split(" ").take(2), stored.publicKey.trim().split(" ").take(2))
            // The !is EditText check skips the editor field that holds the same text, so only a
            // list row counts.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == name && it !is EditText }?.let(::boundRow) }
        }
    }

    @Test
    fun encryptedOrUnknownKeyIsImportedWithoutPublicKey() {
        // Text that cannot be read still yields data: the private key is kept verbatim and the
        // public key is empty.
        val data = KeyFileImporter().importKeyBlocking(file("notes.txt", "not a key"), context)!!
        assertEquals("not a key", data.sshKeyDBModel!!.privateKey)
        assertEquals("", data.sshKeyDBModel!!.publicKey)
        assertTrue(!Keygen.validatePrivateKeyFormat("not a key"))
    }

    @Test
    fun certificateKeepsItsTextOutsideTheKeyModel() {
        val cert = "ssh-ed25519-cert-v01@openssh.com AAAA test"
        // The certificate text is kept in data.certificate, and the key model's private key stays
        // empty.
        val data = KeyFileImporter().importCertificateBlocking(file("id-cert.pub", cert), context)!!
        assertEquals("import_certificate_action", data.action)
        assertEquals(cert, data.certificate)
        assertEquals("", data.sshKeyDBModel!!.privateKey)
    }

    @Test
    fun filesOver64KibOrEmptyAreRefused() {
        // Boundary check on ASCII "x", where one character is one byte. 65,537 bytes is refused,
        // 65,536 is accepted, and an empty file is refused.
        assertNull(KeyFileImporter().importKeyBlocking(file("big", "x".repeat(64 * 1024 + 1)), context))
        assertNull(KeyFileImporter().importKeyBlocking(file("empty", ""), context))
        assertNotNull(KeyFileImporter().importKeyBlocking(file("max", "x".repeat(64 * 1024)), context))
    }
}
