/*
 * Locates Compose content in an activity by walking its views to the first Compose root and then
 * searching that root's unmerged semantics tree for an exact text. Waiting is built on awaitUntil,
 * which advances the main looper by 20 ms of virtual time on each pass and retries for up to 30 s
 * of real time; await, click and awaitGone are all conditions run through it. click and type climb
 * from the labelled node to the nearest ancestor that carries the needed action, because the node
 * holding the label text need not be the one holding the action.
 */
package shared

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/* What the welcome flow's tests share: finding, tapping and filling its Compose steps, and waiting for them. */

fun root(activity: Activity): SemanticsNode {
    // Depth-first search that returns the first Compose root in view order, so a Compose root in a
    // separate dialog window is never reached.
    fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // The unmerged tree is used, so text sits on the node that declares it rather than being
    // merged into its clickable parent; the !! throws if the activity has no Compose root yet.
    return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
}

/**
 * A node matches when any element of its Text list equals [text] exactly, and the search is
 * pre-order, so the first match wins.
 */
fun SemanticsNode.withText(text: String): SemanticsNode? =
    if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
    else children.firstNotNullOfOrNull { it.withText(text) }

fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

/**
 * The condition is checked after each frame and the deadline only after a false result, so a
 * condition that turns true on the last pass still succeeds; a timeout throws
 * IllegalStateException naming [what].
 */
fun awaitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        frame()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "$what did not happen" }
        Thread.sleep(10)
    }
}

fun await(activity: Activity, text: String): SemanticsNode {
    var node: SemanticsNode? = null
    // The condition captures the node it found, so no second search is needed after the wait ends.
    awaitUntil("\"$text\" shown") { root(activity).withText(text)?.also { node = it } != null }
    return node!!
}

/** Clicks the control labelled [text] once it is enabled. */
fun click(activity: Activity, text: String) {
    awaitUntil("\"$text\" enabled") {
        var node = await(activity, text)
        // The !! on parent throws if no ancestor up to the root has a click action.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        (node.config.getOrNull(SemanticsProperties.Disabled) == null).also { if (it) node.config[SemanticsActions.OnClick].action!!() }
    }
}

/** Waits until the step before has left (its field labelled [label] is gone). */
fun awaitGone(activity: Activity, label: String) = awaitUntil("\"$label\" gone") { root(activity).withText(label) == null }

fun type(activity: Activity, label: String, value: String) {
    var node = await(activity, label)
    while (node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent!!
    // SetText replaces the field's whole content, and the following frame lets the change
    // recompose.
    node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    frame()
}
