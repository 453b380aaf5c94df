package keychain

import android.net.Uri
import android.os.Looper
import app.assist.SshKeyPresenceChecker
import app.di.RepositoryProvider
import app.keys2.SshKeyExporter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.coroutines.Dispatchers
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** D12: saving a key's public half to a file the user picked; D6: whether any biometric key is stored. */
@RunWith(RobolectricTestRunner::class)
class SshKeyExportTest {

    @Test
    fun publicKeyIsWrittenToThePickedFile() {
        val context = RuntimeEnvironment.getApplication()
        val target = File(context.cacheDir, "id_ed25519.pub")
        val key = SshKeyDBModel("laptop", "", "PRIVATE", "ssh-ed25519 AAAAC3Nza laptop")
        val results = mutableListOf<String>()

        SshKeyExporter(Dispatchers.Unconfined, context.contentResolver, Logger)
            .exportKey(key, Uri.fromFile(target), object : SshKeyExporter.ExportCallback {
                override fun onSuccess() { results += "ok" }
                override fun onError() { results += "error" }
            })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ok"), results)
        assertEquals("ssh-ed25519 AAAAC3Nza laptop", target.readText())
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
