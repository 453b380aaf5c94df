package keychain

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.GenerateWebAuthnKey
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.widget.ProgressButton
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.common.config.keys.u2f.SkEcdsaPublicKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import shared.click
import shared.clickSheet
import shared.clickable
import shared.waitFor
import shared.waitForSheet
import hosts.createHost
import android.view.View

/**
 * The keychain's add menu makes a FIDO2 key. The security key is played by the test: the
 * platform's FIDO2 service stands in as [ShadowFido2ApiClient] (its prompt is a plain intent), and
 * the test answers the prompt with an attestation of a new P-256 credential, as a key would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp", shadows = [FidoKeyGeneratorTest.ShadowFido2ApiClient::class])
class FidoKeyGeneratorTest {

    @Test
    fun securityKeyRegisteredFromTheAddMenuIsStoredAsAnSkKey() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            activity.onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            // The add menu's popup keeps asking for frames: while it is open the looper runs one task at a time.
            clickSheet(waitFor(root) { clickable("Add") })
            clickSheet(waitForSheet { clickable("Generate FIDO2 key") })

            val form = waitFor(root) { find<GenerateWebAuthnKey>(activity.supportFragmentManager)?.view }
            val generate = waitFor(root) { form.findViewById<ProgressButton>(R.id.action_button)?.takeIf { it.isEnabled } }
            form.findViewById<EditText>(R.id.input_name)!!.setText("yubikey")
            generate.performClick()

            // The security key answers the system prompt the form launched.
            val request = waitFor(root) { shadowOf(activity).lastIntentSenderRequest }
            val options = ShadowFido2ApiClient.options!!
            val point = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
                .generateKeyPair().public as ECPublicKey
            val credential = attestation(options.rp.id, byteArrayOf(7, 7, 7), point)
            // Play services' flag store, which its own start-up would give the application context.
            @Suppress("UNCHECKED_CAST")
            (Class.forName("com.google.android.gms.internal.fido.zzcm").getDeclaredField("zzc").apply { isAccessible = true }
                .get(null) as java.util.concurrent.atomic.AtomicReference<Any>).set(activity.application)
            activity.activityResultRegistry.dispatchResult(
                request.requestCode, Activity.RESULT_OK, Intent().putExtra("FIDO2_CREDENTIAL_EXTRA", credential.serializeToBytes()),
            )

            val stored = waitFor(root) {
                RepositoryProvider.getInstance().sshKeyDBAdapter.getItemListWhichNotDeleted().firstOrNull { it.label == "yubikey" }
            }
            assertEquals("FIDO", stored.keyType)
            val publicKey = PublicKeyEntry.parsePublicKeyEntry(stored.publicKey).resolvePublicKey(null, null, null) as SkEcdsaPublicKey
            assertEquals("ssh:", publicKey.appName)
            assertEquals(point.w, publicKey.delegatePublicKey.w)
            assertTrue(stored.privateKey.startsWith("-----BEGIN OPENSSH PRIVATE KEY-----"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The host editor's key picker (the hosts pane's graph) opens the FIDO2 key form. */
    @Test
    fun hostEditorsKeyPickerOpensTheSecurityKeyForm() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            createHost(root, "10.0.0.32")
            waitFor(root) { root.findViewById<View>(R.id.identity_editor_key_title) }.performClick()
            click(root, waitFor(root) { clickable("Generate FIDO2 key") })
            val form = waitFor(root) { find<GenerateWebAuthnKey>(activity.supportFragmentManager)?.view }
            waitFor(root) { form.findViewById<ProgressButton>(R.id.action_button) }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The platform's FIDO2 service: its registration prompt is a plain intent; the options asked for are kept. */
    @Implements(Fido2ApiClient::class)
    class ShadowFido2ApiClient {
        @Implementation
        fun getRegisterPendingIntent(requestOptions: PublicKeyCredentialCreationOptions): Task<PendingIntent> {
            options = requestOptions
            val context = RuntimeEnvironment.getApplication()
            return Tasks.forResult(PendingIntent.getActivity(context, 0, Intent("fido2.register"), PendingIntent.FLAG_IMMUTABLE))
        }

        companion object {
            var options: PublicKeyCredentialCreationOptions? = null
        }
    }

    /** A "none" attestation of a new credential [id] holding [key], for the relying party [rpId]. */
    private fun attestation(rpId: String, id: ByteArray, key: ECPublicKey): PublicKeyCredential {
        fun coordinate(value: BigInteger) = value.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
        val authData = ByteArrayOutputStream().apply {
            write(MessageDigest.getInstance("SHA-256").digest(rpId.toByteArray()))
            write(0x41)
            write(ByteArray(4 + 16))
            write(byteArrayOf(0, id.size.toByte()))
            write(id)
            write(cbor(mapOf(1 to 2, 3 to -7, -1 to 1, -2 to coordinate(key.w.affineX), -3 to coordinate(key.w.affineY))))
        }.toByteArray()
        val attestationObject = cbor(mapOf("fmt" to "none", "attStmt" to emptyMap<Any, Any>(), "authData" to authData))
        val constructor = AuthenticatorAttestationResponse::class.java.getDeclaredConstructor(
            ByteArray::class.java, ByteArray::class.java, ByteArray::class.java, Array<String>::class.java,
        ).apply { isAccessible = true }
        val response = constructor.newInstance(id, "{}".toByteArray(), attestationObject, arrayOf("usb"))
        return PublicKeyCredential.Builder().setId(android.util.Base64.encodeToString(id, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING))
            .setRawId(id).setResponse(response).build()
    }

    private fun cbor(value: Any): ByteArray = ByteArrayOutputStream().also { out ->
        fun head(major: Int, length: Int) {
            if (length < 24) out.write(major shl 5 or length) else { out.write(major shl 5 or 24); out.write(length) }
        }
        fun write(item: Any) {
            when (item) {
                is Int -> if (item >= 0) head(0, item) else head(1, -1 - item)
                is String -> { head(3, item.length); out.write(item.toByteArray()) }
                is ByteArray -> { if (item.size < 256) head(2, item.size) else { out.write(0x59); out.write(item.size shr 8); out.write(item.size and 0xff) }; out.write(item) }
                is Map<*, *> -> { head(5, item.size); item.forEach { (k, v) -> write(k!!); write(v!!) } }
            }
        }
        write(value)
    }.toByteArray()

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = fragments(manager).firstNotNullOfOrNull { it as? T }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
