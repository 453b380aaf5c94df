/*
 * Drives the team vault setup flow under Robolectric with no signed-in account and checks where
 * its two buttons lead. A plain FragmentActivity calls the flow's start method, and the intent it
 * records is handed to a real NavigationPopUpWhenLargeActivity. Labels are tapped through Compose
 * semantics: texts pairs each text with its node, composeRoot finds the Compose host view, and
 * click climbs from the text to the nearest clickable node. The settle loop after setup must run
 * before any click, or the labels may not be composed yet.
 */
package vaults

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The team vault setup opens at its onboarding; without an account it asks for a sign-up, "do it later" leaves. */
@RunWith(RobolectricTestRunner::class)
class SetupTeamVaultOnboardingTest {

    /**
     * Depth-first, a node's own texts come before its children's, and a node with several texts
     * gives one pair per text, so the first match is the topmost occurrence.
     */
    private fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text to node } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    /**
     * Returns the first ViewRootForTest found depth-first, or null when the tree has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun click(activity: Activity, text: String) {
        // The unmerged tree is searched, so the text's node may not carry the click action; first
        // throws if no text equals the label exactly.
        var node: SemanticsNode? = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.first == text }.second
        // Climbs from the text to its nearest clickable ancestor; if the root is reached without
        // one, node becomes null and the next line throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Ten 50 ms idles advance the paused main looper 500 ms so the click's navigation or
        // activity start runs.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    @Test
    fun onboardingAsksForSignUpThenLeavesForLater() {
        TermiusStorage.getInstance().setApiKey(null)
        // As the keychain's "share" does: the setup with the entities to move into the team vault.
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Under Robolectric the start is only recorded on the opener's shadow; the next line takes
        // that intent and builds the flow with its extras.
        NavigationPopUpWhenLargeActivity.start(opener, NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
            NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(listOf(TypedEntityIdentifier(1L, HostDBModel::class.java)), "funnel")))
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        // The real sleeps let work off the main thread post back, and each idle then runs what was
        // posted.
        repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        click(flow, "Start setup")
        val signUp = shadowOf(flow).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, signUp.component!!.className)
        assertEquals("registrationFlowAction", signUp.action)

        click(flow, "Do it later")
        assertTrue(flow.isFinishing)
        assertEquals(1002, shadowOf(flow).resultCode)
    }
}
