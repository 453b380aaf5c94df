package hosts

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import shared.click
import shared.nodes
import shared.settle
import shared.texts
import shared.waitFor

/* What the host editor tests share: opening the editor from the empty hosts list, and its save button. */

/** Types [address] into the empty hosts list's field and presses "Create host": the editor opens with it. */
fun createHost(root: View, address: String) {
    val addressField = waitFor(root) { nodes(root).firstOrNull { SemanticsActions.SetText in it.config } }
    addressField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(address))
    settle(root)
    click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Create host") && SemanticsActions.OnClick in it.config } })
}

/** The right-most button of the top bar: the editors' save (or close). */
fun topRightButton(root: View): SemanticsNode = nodes(root).filter { SemanticsActions.OnClick in it.config }
    .minWith(compareBy<SemanticsNode> { it.boundsInRoot.top }.thenByDescending { it.boundsInRoot.right })
