package keychain

import android.hardware.biometrics.BiometricManager.Authenticators
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreen
import com.server.auditor.ssh.client.fragments.sshkeys.GenerateBiometricKeyScreen
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import hosts.createHost
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import shared.click
import shared.clickSheet
import shared.clickable
import shared.textViews
import shared.waitFor
import shared.waitForSheet

/** The keychain's add menu makes a biometric key in the device's key store; it is stored, listed, and its editor saves a new label. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class BiometricKeyGeneratorTest {

    @Test
    fun biometricKeyGeneratedFromTheAddMenuIsStoredListedAndRenamed() {
        setUpDevice()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            // The add menu's popup keeps asking for frames: while it is open the looper runs one task at a time.
            clickSheet(waitFor(root) { clickable("Add") })
            clickSheet(waitForSheet { clickable("Generate biometric key") })

            val form = waitFor(root) { find<GenerateBiometricKeyScreen>(controller.get().supportFragmentManager)?.view }
            val generate = waitFor(root) { form.findViewById<Button>(R.id.generate_button)?.takeIf { it.isEnabled } }
            form.findViewById<EditText>(R.id.key_title_edit)!!.setText("laptop key")
            generate.performClick()

            val stored = waitFor(root) {
                RepositoryProvider.getInstance().sshKeyDBAdapter.getItemListWhichNotDeleted().firstOrNull { it.label == "laptop key" }
            }
            assertTrue(stored.biometricAlias in KeyStoreKeyPairGenerator.aliases)
            assertTrue(stored.publicKey.startsWith("ecdsa-sha2-nistp256 "))
            // The new key shows in the keychain's grid and opens in the biometric key editor, where a new label is saved.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop key" && it !is EditText } }
            val editor = waitFor(root) { find<BiometricKeyEditorScreen>(controller.get().supportFragmentManager)?.view }
            val label = waitFor(root) { editor.findViewById<EditText>(R.id.key_title_edit)?.takeIf { it.text.toString() == "laptop key" } }
            label.setText("work laptop")
            BiometricKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.SaveClicked)
            waitFor(root) { RepositoryProvider.getInstance().sshKeyDBAdapter.getItemByLocalId(stored.idInDatabase).takeIf { it.label == "work laptop" } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The host editor's key picker (the hosts pane's graph) makes a biometric key, which opens in its editor. */
    @Test
    fun hostEditorsKeyPickerGeneratesABiometricKey() {
        setUpDevice()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            createHost(root, "10.0.0.31")
            waitFor(root) { root.findViewById<View>(R.id.identity_editor_key_title) }.performClick()
            click(root, waitFor(root) { clickable("Generate biometric key") })

            val form = waitFor(root) { find<GenerateBiometricKeyScreen>(controller.get().supportFragmentManager)?.view }
            val generate = waitFor(root) { form.findViewById<Button>(R.id.generate_button)?.takeIf { it.isEnabled } }
            form.findViewById<EditText>(R.id.key_title_edit)!!.setText("host key")
            generate.performClick()
            val stored = waitFor(root) {
                RepositoryProvider.getInstance().sshKeyDBAdapter.getItemListWhichNotDeleted().firstOrNull { it.label == "host key" }
            }
            assertTrue(stored.biometricAlias in KeyStoreKeyPairGenerator.aliases)
            val editor = waitFor(root) { find<BiometricKeyEditorScreen>(controller.get().supportFragmentManager)?.view }
            waitFor(root) { editor.findViewById<EditText>(R.id.key_title_edit)?.takeIf { it.text.toString() == "host key" } }
            // Saved, the editor goes back to the picker, which lists the new key; picked, it is the host's key.
            BiometricKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(BiometricKeyEditorScreenViewModel.ComposeAction.SaveClicked)
            click(root, waitFor(root) { clickable("host key") })
            waitFor(root) { root.findViewById<TextView>(R.id.identity_editor_key_title)?.takeIf { it.text.toString() == "host key" } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The device: a strong biometric enrolled, and a key store that makes EC key pairs under the asked alias. */
    private fun setUpDevice() {
        val application = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(Authenticators.BIOMETRIC_STRONG)
        }
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store") {
            init {
                put("KeyStore.AndroidKeyStore", "org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi\$Std")
                put("KeyPairGenerator.EC", KeyStoreKeyPairGenerator::class.java.name)
            }
        })
    }

    /** The key store's generator: an EC P-256 pair, noting the alias its parameters name. */
    class KeyStoreKeyPairGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null

        override fun initialize(keysize: Int, random: SecureRandom?) = Unit

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }

        override fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("EC", org.bouncycastle.jce.provider.BouncyCastleProvider())
            .apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair().also { aliases += alias!! }

        companion object {
            val aliases = mutableListOf<String>()
        }
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = fragments(manager).firstNotNullOfOrNull { it as? T }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
