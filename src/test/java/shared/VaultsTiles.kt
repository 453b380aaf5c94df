package shared

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.navigation.MainActivity
import org.robolectric.Robolectric

/** From the start, opens the Vaults screen's [tile] and runs [body] on the activity, which it then closes. */
fun openVaultsTile(tile: String, body: (MainActivity) -> Any?) {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    val root = activity.window.decorView
    try {
        for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
        activity.onBackPressedDispatcher.onBackPressed()
        click(root, waitFor(root) { clickable(tile) })
        body(activity)
    } finally {
        controller.pause().stop().destroy()
    }
}

/**
 * Opens the Vaults screen's [tile], waits for its screen ([screen]), taps the screen's back arrow and waits for the
 * Vaults screen's tiles ([otherTile]) with the screen gone.
 */
fun tileOpensAndBackArrowReturns(tile: String, screen: Class<out Fragment>, otherTile: String) = openVaultsTile(tile) { activity ->
    val root = activity.window.decorView
    waitFor(root) { activity.supportFragmentManager.fragments.firstOrNull { screen.isInstance(it) } }
    click(root, waitFor(root) {
        nodes(root).firstOrNull {
            "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config
        }
    })
    waitFor(root) {
        clickable(otherTile, root)?.takeIf { activity.supportFragmentManager.fragments.none { screen.isInstance(it) } }
    }
}

/** The first fragment of type [T] in [activity], nested ones included. */
inline fun <reified T : Fragment> fragmentOf(activity: androidx.fragment.app.FragmentActivity): T? =
    allFragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

fun allFragments(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

/** Taps the list row showing [text] under [root], once its list has bound it. */
fun tapRow(root: android.view.View, text: String) {
    val label = waitForSheet { textViews(root).filter { it.text.toString() == text }.firstOrNull { boundRow(it) != null } }
    generateSequence<android.view.View>(label) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
}
