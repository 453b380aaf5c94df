/*
 * Opens the Sentry debugger activity and taps its Compose rows through semantics actions, idling
 * the main looper 100 ms after each step. titled gathers nodes from every window root that the
 * platform's window manager holds, so a dialog's title counts as well as the activity's text. One
 * test checks that the breadcrumb dialog's title is absent before the tap and appears once
 * afterwards. The other sets up Sentry with a local DSN and no process hooks, sets a tag, taps
 * Clear tags and reads the scope's tags back as empty, closing Sentry whether or not the test
 * passes.
 */
package settings

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity
import io.sentry.Sentry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import shared.roots

/** The Sentry debugger's rows open their dialogs. */
@RunWith(RobolectricTestRunner::class)
class SentryDebuggerTest {

    @Test
    fun addBreadcrumbRowOpensItsDialog() {
        Robolectric.buildActivity(SentryDebuggerActivity::class.java).setup()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // This baseline makes sure the single node counted after the tap comes from the tap.
        assertEquals(0, titled("Add Sentry breadcrumb").size)

        // The label can also sit on a node that cannot be clicked, so the first node that has a
        // click action gets the tap.
        titled("Add breadcrumb").first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        assertEquals(1, titled("Add Sentry breadcrumb").size)
    }

    /** Clear tags empties the Sentry scope's tags (on a screen tall enough to show the tag rows). */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun clearTagsRowRemovesTheTags() {
        Sentry.init { options ->
            options.dsn = "https://key@127.0.0.1/1"
            // With the uncaught-exception handler and the shutdown hook off, this test's Sentry
            // setup installs no process-wide hooks that would outlive it.
            options.isEnableUncaughtExceptionHandler = false
            options.isEnableShutdownHook = false
        }
        try {
            Sentry.setTag("build", "debug")
            Robolectric.buildActivity(SentryDebuggerActivity::class.java).setup()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

            titled("Clear tags").first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

            var tags: Map<String, String>? = null
            // The callback runs with the current scope, and it stores the scope's tags in a local
            // for the assertion below.
            Sentry.configureScope { tags = it.tags }
            assertEquals(emptyMap<String, String>(), tags)
        } finally {
            Sentry.close()
        }
    }

    /** The nodes of every window (the activity's and its dialogs') that read [text]. */
    private fun titled(text: String): List<SemanticsNode> {
        // WindowManagerGlobal is a hidden platform class reached by reflection. Its mViews field
        // holds the root view of each attached window, including dialogs.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // Nodes are taken with merging on and kept when any of their text entries equals text
        // exactly.
        return views.flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }
}
