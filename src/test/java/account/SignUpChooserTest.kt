/*
 * Reaches the sign-up chooser from the premium features list and checks that its sign-in link
 * brings up the sign-in chooser. openChooser builds MainActivity, starts the features list with
 * feature 101 and clicks its create-account button. It then builds LoginActivity from the intent
 * that click started. Compose nodes are found by exact text and clicked through their own OnClick
 * action or the nearest ancestor's. After each click the main looper is stepped so the screen can
 * update.
 */
package account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** "create account" on the premium list opens the sign-up chooser, whose sign-in link leads on. */
@RunWith(RobolectricTestRunner::class)
class SignUpChooserTest {

    @Before
    fun freshStorage() {
        // Frames only as the test idles: an endless animation on the main screen would keep setup() idling.
        ShadowChoreographer.setPaused(true)
        // Sets the static field named storage to null by reflection, dropping any instance an
        // earlier test left in it.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    private fun root(activity: Activity): SemanticsNode {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Reads the unmerged semantics root of the first Compose RootForTest found depth-first
        // under the decor view.
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.withText(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.withText(text) }

    private fun click(activity: Activity, text: String) {
        var node = root(activity).withText(text)!!
        // Climbs to the nearest ancestor with an OnClick action; the !! on parent fails the test
        // if no node up to the root has one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!()
        frames()
    }

    /**
     * Ten steps of 20 ms move the main looper's clock 200 ms in all and run whatever falls due.
     * With the choreographer paused, this is what lets frames advance.
     */
    private fun frames() = repeat(10) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    private fun openChooser(): LoginActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TermiusPremiumFeaturesListActivity.Companion.startWithFeature(main, 101)
        // Built from the intent MainActivity recorded, because Robolectric does not launch started
        // activities itself.
        val list = Robolectric.buildActivity(TermiusPremiumFeaturesListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.create_account_button)!!.performClick()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Lets the chooser's Compose content draw before the caller searches it.
        frames()
        return activity
    }

    @Test
    fun theSignInLinkOpensTheSignInChooser() {
        val activity = openChooser()
        // The heading is matched through its string resource rather than a literal.
        assertNotNull(root(activity).withText(activity.getString(R.string.welcome_to_termius)))
        click(activity, activity.getString(R.string.sign_in))
        assertNotNull(root(activity).withText(activity.getString(R.string.welcome_back_to_termius)))
    }
}
