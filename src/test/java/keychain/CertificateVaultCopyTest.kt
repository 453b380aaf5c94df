package keychain

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vault.copy.CopyRegistry
import vault.copy.VaultModelCopier

/** Copying a certificate to another vault stores a second certificate with the same material. */
@RunWith(RobolectricTestRunner::class)
class CertificateVaultCopyTest {

    @Test
    fun certificateIsCopiedIntoTheTargetVault() {
        val adapter = RepositoryProvider.getInstance().sshCertificateDBAdapter
        val original = SshCertificateDBModel("ssh-ed25519-cert-v01@openssh.com AAAA ci", 7L, false)
        original.idInDatabase = adapter.add(original)

        val copies = VaultModelCopier().copyModels(listOf(original), VaultKeyId.team(), "no_credentials_sharing", CopyRegistry.instance)

        val copy = copies.single() as SshCertificateDBModel
        assertNotEquals(original.idInDatabase, copy.idInDatabase)
        val stored = adapter.getItemByLocalId(copy.idInDatabase)
        assertEquals(original.material, stored.material)
        assertEquals(VaultKeyId.team(), stored.vaultKeyId)
    }
}
