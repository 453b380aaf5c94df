/*
 * Checks how the login entry points reach the sign-in chooser and what follows from it. Two tests
 * start from MainActivity through LoginLauncher. One checks the intent it starts and that tapping
 * Apple sign-in starts the SSO web view. The other checks that a result of 1, and not a cancel,
 * makes MainActivity start the account flow. The third test starts from the Profile tab and moves
 * between the sign-in and sign-up choosers by link, back arrow and back press. Compose screens are
 * searched through their semantics tree, reached from the window's view hierarchy.
 */
package account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.launch.LoginLauncher
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shared.await
import shared.awaitGone
import shared.boundRow
import shared.click
import shared.clickable
import shared.textViews
import shared.waitFor

/** MainActivity's login launcher opens the welcome flow on the sign-in chooser. */
@RunWith(RobolectricTestRunner::class)
class SignInChooserTest {

    /**
     * Walks the view tree depth-first and stops at the first view that is a Compose RootForTest.
     * The !! fails the test when the window has no Compose content.
     */
    private fun semanticsRoot(activity: Activity): SemanticsNode {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The unmerged tree keeps each text as its own node, so withText can match it.
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * A depth-first search for the first node whose Text list holds exactly this string. Partial
     * matches do not count, so "Welcome" does not match "Welcome back".
     */
    private fun SemanticsNode.withText(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.withText(text) }

    /**
     * Climbs from a node to its nearest ancestor that has an OnClick action, since the text node
     * may sit inside the clickable one.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    @Test
    fun loginOpensTheChooserAndAppleSignInStarts() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Made between create() and start(), because the Activity Result API allows registrations
        // only before an activity is started, and the launch below goes out as a start-for-result.
        val launcher = LoginLauncher(controller.get())
        val main = controller.start().resume().get()
        launcher.launchLogin()
        val login = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("loginFlowAction", login.action)
        assertEquals(110, login.getIntExtra("featureType", 0))

        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        // Runs the posted main-looper work, so the Compose content is in place before its
        // semantics are read.
        ShadowLooper.idleMainLooper()
        val root = semanticsRoot(activity)
        assertNotNull(root.withText("Welcome back"))
        // Calls the OnClick semantics action directly instead of sending a touch.
        root.withText("Continue with Apple")!!.clickable()!!.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
        assertEquals(AppleSsoWebViewActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun signedInResultOpensTheAccountFlowAndCancelDoesNot() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val launcher = LoginLauncher(controller.get())
        val main = controller.start().resume().get()
        launcher.launchLogin()
        val request = shadowOf(main).nextStartedActivityForResult
        // Pops the matching entry from the plain started list as well, so the null check below
        // only sees starts made while handling the result.
        shadowOf(main).nextStartedActivity
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(main).nextStartedActivity)
        launcher.launchLogin()
        val again = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).nextStartedActivity
        // With result code 1 in place of the cancel, MainActivity starts the account flow.
        shadowOf(main).receiveResult(again.intent, 1, null)
        val account = shadowOf(main).nextStartedActivity
        assertEquals(FragmentNavigationContainerActivity::class.java.name, account.component?.className)
        assertEquals("accountFlow", account.action)
    }

    /** From Profile: the sign-in chooser opens over the sign-up chooser, which "Set up" and the back arrow return to. */
    @Test
    fun profileLoginOpensTheSignInChooserOverTheSignUpChooser() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = main.window.decorView
        click(content, waitFor(content) { clickable("Profile", content) })
        waitFor(content) { textViews(content).firstOrNull { it.text.toString() == "Log in or sign up" }?.let(::boundRow) }.performClick()
        // Skips any other activities the tap started and takes the first LoginActivity intent. The
        // sequence ends at the first null, so first() throws if there is no such intent.
        val login = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        await(activity, "Welcome back")
        // An exact-text match: the sign-up heading "Welcome" must be absent while "Welcome back"
        // is shown.
        assertNull(semanticsRoot(activity).withText("Welcome"))

        // The "Set up" link is the question's only link.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val question = await(activity, "Don't have a vault yet? Set up")
        // Takes the first node with a click action from the question node and its descendants.
        question.all().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        await(activity, "Welcome")
        awaitGone(activity, "Welcome back")

        click(activity, "Sign in")
        await(activity, "Welcome back")
        awaitGone(activity, "Welcome")
        // The back arrow: the only button without a label.
        semanticsRoot(activity).all().first { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                node.all().none { it.config.getOrNull(SemanticsProperties.Text) != null }
        }.config[SemanticsActions.OnClick].action!!()
        await(activity, "Welcome")
        awaitGone(activity, "Welcome back")

        // Back on the sign-up chooser leaves the flow.
        activity.onBackPressedDispatcher.onBackPressed()
        // A back press on the sign-up chooser finishes LoginActivity instead of going back to the
        // sign-in chooser.
        assertTrue(activity.isFinishing)
    }
}
