package account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.launch.LoginLauncher
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import shared.signIn

/** I9: the email changed from the account screen's menu, with a security token the password gets from the cloud service. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        repeat(200) { if (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false)) Thread.sleep(25) }
        storage.setApiKey(null)
        server.stop()
    }

    private fun settleUntil(shown: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: ${shown()}" }
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun emailChangedFromTheAccountScreenWithThePasswordIsTheAccountsNewEmail() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")

        // The account screen, as MainActivity opens it after sign-in, and its menu's "Change email".
        val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.create()
        val launcher = LoginLauncher(main.get())
        main.start().resume()
        launcher.launchLogin()
        val loginRequest = shadowOf(main.get()).nextStartedActivityForResult
        shadowOf(main.get()).nextStartedActivity
        shadowOf(main.get()).receiveResult(loginRequest.intent, 1, null)
        val account = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, shadowOf(main.get()).nextStartedActivity)
            .also { started += it }.setup().get()
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        account.window.decorView.requireViewById<View>(R.id.action_bar_custom_right_button).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "Change email" }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        var flowIntent: android.content.Intent? = null
        settleUntil {
            flowIntent = flowIntent ?: shadowOf(account).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == NavigationPopUpWhenLargeActivity::class.java.name }
            flowIntent != null
        }

        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, flowIntent).also { started += it }.setup().get()
        val root = flow.window.decorView
        val (email, password) = views(root, EditText::class.java)
        val shown = { views(root, TextView::class.java).joinToString { it.text } }
        // A wrong password gets no security token: nothing changes.
        email.setText("ann@example.org")
        password.setText("wrong horse")
        views(root, Button::class.java).single().performClick()
        settleUntil(shown) { shown().contains("Invalid password.") }
        assertTrue(server.hasAccount("ann@example.com"))

        password.setText("correct horse")
        views(root, Button::class.java).single().performClick()
        settleUntil(shown) { flow.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertEquals("ann@example.org", storage.getApiKey()!!.username)
        assertTrue(server.hasAccount("ann@example.org") && !server.hasAccount("ann@example.com"))
    }
}
