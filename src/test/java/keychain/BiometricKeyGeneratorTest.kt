package keychain

import android.hardware.biometrics.BiometricManager.Authenticators
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreen
import com.server.auditor.ssh.client.fragments.sshkeys.GenerateBiometricKeyScreen
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper
import shared.roots
import shared.textViews

/** D6: the keychain's add menu makes a biometric key in the device's key store; it is stored, listed, and its editor saves a new label. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class BiometricKeyGeneratorTest {

    @Test
    fun biometricKeyGeneratedFromTheAddMenuIsStoredListedAndRenamed() {
        // The device: a strong biometric enrolled, and a key store that makes EC key pairs under the asked alias.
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
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable(root, "Connections") })
            click(root, waitFor(root) { clickable(root, "Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable(root, "Keychain") })
            // The add menu's popup keeps asking for frames: while it is open the looper runs one task at a time.
            click(root, waitFor(root) { clickable(root, "Add") }, popup = true)
            click(root, waitFor(root, popup = true) { clickable(root, "Generate biometric key") }, popup = true)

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

    // Robolectric draws no frames: a route pushed inside the list-detail pane is measured only
    // once its view's layout is requested.
    private fun settle(root: View, popup: Boolean = false) = repeat(5) {
        windows().forEach { (it as View).requestLayout() }
        if (popup) repeat(10) { ShadowLooper.runMainLooperOneTask() } else ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    private fun <T> waitFor(root: View, popup: Boolean = false, find: () -> T?): T {
        repeat(300) {
            settle(root, popup)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun click(root: View, node: SemanticsNode, popup: Boolean = false) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root, popup)
    }

    /** The innermost clickable node around the text or description [label]. */
    private fun clickable(root: View, label: String): SemanticsNode? = windows().firstNotNullOfOrNull { window ->
        val nodes = window.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val text = nodes.firstOrNull { label in texts(it) } ?: return@firstNotNullOfOrNull null
        if (SemanticsActions.OnClick in text.config) text
        else nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }

    /** The compose roots of every window (the add menu has its own). */
    private fun windows(): List<ViewRootForTest> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
