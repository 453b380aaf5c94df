package keychain

import android.net.Uri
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

/** Key generation (D4) and key/certificate file import (D3, D5) through the program's own classes. */
@RunWith(RobolectricTestRunner::class)
class KeychainKeysTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun file(name: String, text: String): Uri {
        val f = File(context.cacheDir, name)
        f.writeText(text)
        return Uri.fromFile(f)
    }

    @Test
    fun generatedKeyIsImportedWithItsPublicKeyDerived() {
        val key = SshKeyGenerator().generateSshKey()
        assertNotNull(key)
        assertTrue(key!!.publicKey.startsWith("ecdsa-sha2-nistp521 "))

        val data = KeyFileImporter().importKeyBlocking(file("id_ecdsa", key.privateKey), context)!!
        assertEquals("import_key_action", data.action)
        assertEquals(key.privateKey, data.sshKeyDBModel!!.privateKey)
        assertEquals(key.publicKey.trim().split(" ").take(2), data.sshKeyDBModel!!.publicKey.trim().split(" ").take(2))
        assertEquals(0, data.id)
    }

    @Test
    fun encryptedOrUnknownKeyIsImportedWithoutPublicKey() {
        val data = KeyFileImporter().importKeyBlocking(file("notes.txt", "not a key"), context)!!
        assertEquals("not a key", data.sshKeyDBModel!!.privateKey)
        assertEquals("", data.sshKeyDBModel!!.publicKey)
        assertTrue(!Keygen.validatePrivateKeyFormat("not a key"))
    }

    @Test
    fun certificateKeepsItsTextOutsideTheKeyModel() {
        val cert = "ssh-ed25519-cert-v01@openssh.com AAAA test"
        val data = KeyFileImporter().importCertificateBlocking(file("id-cert.pub", cert), context)!!
        assertEquals("import_certificate_action", data.action)
        assertEquals(cert, data.certificate)
        assertEquals("", data.sshKeyDBModel!!.privateKey)
    }

    @Test
    fun filesOver64KibOrEmptyAreRefused() {
        assertNull(KeyFileImporter().importKeyBlocking(file("big", "x".repeat(64 * 1024 + 1)), context))
        assertNull(KeyFileImporter().importKeyBlocking(file("empty", ""), context))
        assertNotNull(KeyFileImporter().importKeyBlocking(file("max", "x".repeat(64 * 1024)), context))
    }
}
