package keychain

import android.os.Looper
import app.di.RepositoryProvider
import app.keygen.SshKeyGenerator
import app.keys.KeyExportManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ssh.LoopbackSshServer
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

/** A key exported to a stored host is appended there by the exec command, and parses back. */
@RunWith(RobolectricTestRunner::class)
class KeyExportTest {

    @Test
    fun exportedPublicKeyLandsOnTheHostAndParsesBack() {
        val server = LoopbackSshServer()
        try {
            val repositories = RepositoryProvider.getInstance()
            repositories.knownHostsDBAdapter.add(
                KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
            )
            val sshId = repositories.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port })
            val identityId = repositories.identityDBAdapter.add(
                IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false)
            )
            repositories.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
            val hostId = repositories.hostDBAdapter.add(HostDBModel("loopback", "127.0.0.1").apply { sshConfigId = sshId })
            val key = SshKeyGenerator().generateSshKey()!!
            val target = Files.createTempDirectory("ssh").resolve("authorized_keys")
            val outcome = CopyOnWriteArrayList<String>()
            val manager = KeyExportManager(
                SessionManager.getInstance(),
                TermiusStorage.getInstance().insensitiveKeyValueRepository,
                repositories.sessionManager,
                object : KeyExportManager.KeyExportCallback {
                    override fun onExportStarted() { outcome += "started" }
                    override fun onExportFailed() { outcome += "failed" }
                    override fun onExportSucceeded() { outcome += "succeeded" }
                },
            )

            runBlocking {
                manager.exportKey(
                    "600", "authorized_keys", "cd ${target.parent} && echo '\$3' >> \$2 && chmod \$1 \$2",
                    SshKeyDBModel("laptop", "", key.privateKey, key.publicKey), hostId,
                )
            }
            val end = System.currentTimeMillis() + 30_000
            while (outcome.size < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(listOf("started", "succeeded"), outcome)
            val exported = PublicKeyEntry.parsePublicKeyEntry(Files.readAllLines(target).single())
            val original = PublicKeyEntry.parsePublicKeyEntry(key.publicKey.trim())
            assertEquals(original.keyType, exported.keyType)
            assertEquals(original.keyData.toList(), exported.keyData.toList())
        } finally {
            SessionManager.getInstance().disconnectAllSessions()
            server.close()
        }
    }
}
