package sftp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.await

/** C2: the new-connection sheet's SFTP action opens the SFTP host picker in its place. */
@RunWith(RobolectricTestRunner::class)
class NewSftpConnectionTest {
    @Test
    fun theSheetsSftpActionOpensTheSftpHostPicker() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        click(nodes(root).first { text(it) == listOf("Connections") })
        assertTrue(await { clickable(root, "user@hostname -p port") != null })
        click(clickable(root, "user@hostname -p port")!!)
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        assertTrue(await { dialog()?.let { clickable(it, "New SFTP connection") } != null })
        click(clickable(dialog()!!, "New SFTP connection")!!)

        // The sheet gives way to the SFTP host picker, which offers the local network search at its top level.
        assertTrue(await { dialog()?.let { v -> nodes(v).any { text(it) == listOf("New SFTP Connection") } } == true })
        assertTrue(await { dialog()?.let { clickable(it, "Discover local devices") } != null })
        // The search opens inside the same dialog, on the dialog's own graph.
        click(clickable(dialog()!!, "Discover local devices")!!)
        assertTrue(await { dialog()?.let { v -> nodes(v).any { n -> text(n).orEmpty().any { it.endsWith("on your local network…") || it.endsWith("on your local network") } } } == true })
        main.pause().stop().destroy()
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }

    private fun clickable(view: View, label: String) = nodes(view).firstOrNull {
        it.config.getOrNull(SemanticsActions.OnClick) != null && text(it)?.contains(label) == true
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

}
