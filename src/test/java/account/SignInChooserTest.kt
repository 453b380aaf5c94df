package account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** I1/I4: MainActivity's login launcher opens the welcome flow on the sign-in chooser. */
@RunWith(RobolectricTestRunner::class)
class SignInChooserTest {

    private fun semanticsRoot(activity: Activity): SemanticsNode {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.withText(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.withText(text) }

    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    @Test
    fun loginOpensTheChooserAndAppleSignInStarts() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val launcher = LoginLauncher(controller.get())
        val main = controller.start().resume().get()
        launcher.launchLogin()
        val login = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("loginFlowAction", login.action)
        assertEquals(110, login.getIntExtra("featureType", 0))

        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        ShadowLooper.idleMainLooper()
        val root = semanticsRoot(activity)
        assertNotNull(root.withText("Welcome back"))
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
        shadowOf(main).nextStartedActivity
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(main).nextStartedActivity)
        launcher.launchLogin()
        val again = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).nextStartedActivity
        shadowOf(main).receiveResult(again.intent, 1, null)
        val account = shadowOf(main).nextStartedActivity
        assertEquals(FragmentNavigationContainerActivity::class.java.name, account.component?.className)
        assertEquals("accountFlow", account.action)
    }
}
