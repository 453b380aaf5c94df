/*
 * Resolves the package's launcher intent, starts MainActivity with it through Robolectric and
 * checks that the activity reaches RESUMED. It then draws the window's decor view into a PNG under
 * target. It reads the home screen's texts from the Compose semantics tree to find the navigation
 * labels. Native graphics mode is set so that drawing produces real pixels.
 */
package shell

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.navigation.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Starts the program as the launcher does, and keeps a picture of what it shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherIntentStartsMainActivity() {
        val application = RuntimeEnvironment.getApplication()
        // The running application must be the app's own Application class.
        assertTrue(application is TermiusApplication)

        // The !! makes the test fail if the package has no launcher activity.
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup drives the activity through create, start and resume, which the RESUMED check
        // below relies on.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        val content = activity.window.decorView
        // Bitmap.createBitmap in screenshot needs a laid-out view with a positive width and
        // height.
        screenshot(content, File("target/start-screen.png"))
        assertTrue(content.width > 0 && content.height > 0)

        // The home screen's navigation suite shows one item per tab.
        val texts = shownTexts(content)
        // Passing the collected texts as the message shows what was found when the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Vaults", "Connections")))
    }

    /**
     * Walks views like texts in IntentRouterTest, but reads unmerged semantics, so each node's own
     * text is listed separately.
     */
    private fun shownTexts(view: View): List<String> {
        if (view is ViewRootForTest) {
            return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .map { it.text }
        }
        return if (view is ViewGroup) (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else emptyList()
    }

    /**
     * Draws the view onto an ARGB bitmap of its own size and writes it as PNG, creating the parent
     * directory first. The quality value 100 has no effect on lossless PNG.
     */
    private fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
