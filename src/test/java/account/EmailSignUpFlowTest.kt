package account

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
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** I2 from the start: create an account with email, the mailed code and a password through the sign-up steps. */
@RunWith(RobolectricTestRunner::class)
class EmailSignUpFlowTest {

    private val server = CloudServer().start()

    @After
    fun tearDown() {
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    private fun root(activity: Activity): SemanticsNode {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.withText(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.withText(text) }

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            frame()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "$what did not happen" }
            Thread.sleep(10)
        }
    }

    private fun await(activity: Activity, text: String): SemanticsNode {
        var node: SemanticsNode? = null
        awaitUntil("\"$text\" shown") { root(activity).withText(text)?.also { node = it } != null }
        return node!!
    }

    /** Clicks the control labelled [text] once it is enabled. */
    private fun click(activity: Activity, text: String) {
        awaitUntil("\"$text\" enabled") {
            var node = await(activity, text)
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
            (node.config.getOrNull(SemanticsProperties.Disabled) == null).also { if (it) node.config[SemanticsActions.OnClick].action!!() }
        }
    }

    /** Waits until the step before has left (its field labelled [label] is gone). */
    private fun awaitGone(activity: Activity, label: String) = awaitUntil("\"$label\" gone") { root(activity).withText(label) == null }

    private fun type(activity: Activity, label: String, value: String) {
        var node = await(activity, label)
        while (node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent!!
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        frame()
    }

    /** MainActivity's premium list → "create account" → the welcome flow's sign-up chooser. */
    private fun openSignUp(): LoginActivity {
        ShadowChoreographer.setPaused(true)
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TermiusPremiumFeaturesListActivity.Companion.startWithFeature(main, 101)
        val list = Robolectric.buildActivity(TermiusPremiumFeaturesListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.create_account_button)!!.performClick()
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /** Code step, password step and the vault step, which opens the account. */
    private fun submit(login: Activity, code: String) {
        type(login, "Code", code)
        click(login, "Continue")
        awaitGone(login, "Code")
        type(login, "Password", "ann's long pass 42")
        click(login, "Continue")
        awaitGone(login, "Password")
        click(login, "I saved my password")
    }

    @Test
    fun emailCodeAndPasswordOpenTheAccountAndSignIn() {
        val login = openSignUp()
        click(login, "Continue with email")
        type(login, "Email", "ann@example.com")
        click(login, "Continue")
        await(login, "Enter the code we sent to ann@example.com")
        awaitGone(login, "Email")
        // A wrong code is refused when the account is opened, and the code step says so.
        submit(login, "000000")
        await(login, "The verification code is incorrect.")
        assertNull(TermiusStorage.getInstance().getApiKey())

        submit(login, server.sentEmailCode("ann@example.com")!!)
        awaitUntil("sign-in after sign-up") { TermiusStorage.getInstance().getApiKey() != null }
        assertEquals("ann@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        assertNull(server.sentEmailCode("ann@example.com"))
        // The sign-in's sync runs on; it ends here, not in the next test's start.
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        awaitUntil("the sign-in's sync ended") { !settings.getBoolean("sync_in_progress", false) }
    }
}
