package shared

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/* What the screen tests share: finding Compose and view content under a window, and waiting for it. */

fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

// Robolectric draws no frames: a route pushed under the list-detail scaffold is measured only
// once the compose view's layout is requested.
fun settle(root: View) = repeat(5) {
    roots(root).forEach { (it as View).requestLayout() }
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    Thread.sleep(10)
}

fun <T> waitFor(root: View, find: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        settle(root)
        find()?.let { return it }
    }
    throw AssertionError("not shown in time")
}

fun click(root: View, node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle(root)
}

/**
 * The list row (the RecyclerView's child) that holds [view], once its list has bound it to its place:
 * Robolectric can run a tap between a list's update and its layout, when the row has no position.
 * Until then it asks the list for the layout (no frame is drawn that would).
 */
fun boundRow(view: View): View? {
    val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } ?: return null
    val list = row.parent as RecyclerView
    if (list.getChildAdapterPosition(row) != RecyclerView.NO_POSITION) return row
    list.requestLayout()
    return null
}

/** The semantics nodes of every window (sheets, popups and menus have their own). */
fun windowNodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
    windows.viewRootNames.flatMap { nodes(windows.getRootView(it)) }
}

/**
 * Runs queued main-thread work one task at a time, with every window's layout requested: while a
 * sheet or menu is shown its frames keep asking for more, and idling the looper would never end.
 */
fun settleSheet() {
    WindowManagerGlobal.getInstance().let { windows -> windows.viewRootNames.flatMap { roots(windows.getRootView(it)) } }
        .forEach { (it as View).requestLayout() }
    repeat(50) { ShadowLooper.runMainLooperOneTask() }
    Thread.sleep(10)
}

fun <T> waitForSheet(find: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        settleSheet()
        find()?.let { return it }
    }
    throw AssertionError("not shown in time: " + windowNodes().map { texts(it) }.filter { it.isNotEmpty() })
}

fun clickSheet(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settleSheet()
}

/** The innermost clickable node around the text or description [label]: under [view], or in any window. */
fun clickable(label: String, view: View? = null): SemanticsNode? = WindowManagerGlobal.getInstance().let { windows ->
    if (view != null) listOf(nodes(view)) else windows.viewRootNames.map { nodes(windows.getRootView(it)) }
}.firstNotNullOfOrNull { nodes ->
    val text = nodes.firstOrNull { label in texts(it) + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        ?: return@firstNotNullOfOrNull null
    if (SemanticsActions.OnClick in text.config) text
    else nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
        .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
}
