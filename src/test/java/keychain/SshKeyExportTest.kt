package keychain

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import shared.click
import shared.boundRow
import shared.clickSheet
import shared.clickable
import shared.openVaultsTile
import shared.textViews
import shared.waitFor
import app.assist.SshKeyPresenceChecker
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Saving a key's public half to a file the user picked, from the keychain; whether any biometric key is stored. */
@RunWith(RobolectricTestRunner::class)
class SshKeyExportTest {

    /** From the start: a key selected in the keychain (Vaults tile) is sent by the add button, whose sheet saves its public key to the picked file. */
    @Test
    fun publicKeyIsWrittenToThePickedFile() {
        val labels = listOf("laptop", "server")
        labels.forEach { RepositoryProvider.getInstance().sshKeyDBAdapter.add(SshKeyDBModel(it, "", "PRIVATE", "ssh-ed25519 AAAAC3Nza $it")) }
        openVaultsTile("Keychain") { activity ->
            val root = activity.window.decorView
            for (label in labels) {
                val target = File(activity.cacheDir, "$label.pub")
                waitFor(root) { textViews(root).firstOrNull { it.text.toString() == label }?.let(::boundRow) }.performLongClick()
                clickSheet(waitFor(root) { clickable("Add") })
                waitFor(root) { activity.supportFragmentManager.findFragmentByTag("ShareSshKeyModalActionBottomSheet")?.view?.findViewById<View>(R.id.save_action) }.performClick()
                val picker = waitFor(root) { shadowOf(activity).nextStartedActivityForResult }
                assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
                waitFor(root) { target.takeIf { it.exists() && it.readText() == "ssh-ed25519 AAAAC3Nza $label" } }
            }
        }
    }

    /** The key's share sheet, open when the activity is recreated (a rotation), comes back for the same key. */
    @Test
    fun shareSheetIsRebuiltWhenTheActivityIsRecreated() {
        RepositoryProvider.getInstance().sshKeyDBAdapter.add(SshKeyDBModel("laptop", "", "PRIVATE", "ssh-ed25519 AAAAC3Nza laptop"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performLongClick()
            clickSheet(waitFor(root) { clickable("Add") })
            waitFor(root) { controller.get().supportFragmentManager.findFragmentByTag("ShareSshKeyModalActionBottomSheet")?.view }

            controller.recreate()
            val activity = controller.get()
            val title = waitFor(activity.window.decorView) {
                activity.supportFragmentManager.findFragmentByTag("ShareSshKeyModalActionBottomSheet")?.view
                    ?.findViewById<TextView>(R.id.title_text)?.takeIf { it.text.isNotEmpty() }
            }
            assertEquals("Share the SSH key laptop", title.text.toString())
        } finally {
            runCatching { controller.pause().stop().destroy() }
        }
    }

    @Test
    fun onlyStoredKeysWithABiometricAliasCountAsBiometric() {
        val adapter = RepositoryProvider.getInstance().sshKeyDBAdapter
        val checker = SshKeyPresenceChecker(adapter)
        adapter.add(SshKeyDBModel("plain", "", "PRIVATE", "ssh-ed25519 AAA"))
        assertFalse(checker.hasBiometricKeys())

        adapter.add(SshKeyDBModel("phone", "", "", "ecdsa-sha2-nistp256 BBB").apply { biometricAlias = "hw_1" })
        assertTrue(checker.hasBiometricKeys())
    }
}
