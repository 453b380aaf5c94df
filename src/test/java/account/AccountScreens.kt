package account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.launch.LoginLauncher
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import shared.awaitGone
import shared.click
import shared.type

/* What the account screen tests share: opening the screen as MainActivity does after sign-in, its menu's flows. */

/** Runs the main looper until [done] holds, for up to 30 s; a timeout says what [shown] gives. */
fun settleUntil(shown: () -> String = { "" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out: ${shown()}" }
        Thread.sleep(25)
        ShadowLooper.idleMainLooper()
    }
}

fun <T : View> views(view: View, type: Class<T>): List<T> = when {
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
    else -> emptyList()
}

/** The account screen, as MainActivity opens it once sign-in ends (the activities it starts join [started]). */
fun openAccountScreen(started: MutableList<ActivityController<*>>): Activity {
    val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.create()
    val launcher = LoginLauncher(main.get())
    main.start().resume()
    launcher.launchLogin()
    val loginRequest = shadowOf(main.get()).nextStartedActivityForResult
    shadowOf(main.get()).nextStartedActivity
    shadowOf(main.get()).receiveResult(loginRequest.intent, 1, null)
    return Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, shadowOf(main.get()).nextStartedActivity)
        .also { started += it }.setup().get()
}

/** Opens the account screen, and the flow of its menu's item [title] (the menu opens on a long press of the top bar's button). */
fun openAccountMenuFlow(started: MutableList<ActivityController<*>>, title: String): NavigationPopUpWhenLargeActivity {
    val account = openAccountScreen(started)
    settleUntil { !TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
    account.window.decorView.requireViewById<View>(R.id.action_bar_custom_right_button).performLongClick()
    val menu = ShadowPopupMenu.getLatestPopupMenu()
    val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == title }
    shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
    var flowIntent: android.content.Intent? = null
    settleUntil {
        flowIntent = flowIntent ?: shadowOf(account).nextStartedActivityForResult?.intent
            ?.takeIf { it.component?.className == NavigationPopUpWhenLargeActivity::class.java.name }
        flowIntent != null
    }
    return Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, flowIntent).also { started += it }.setup().get()
}

/** The welcome flow's sign-up, as the premium features list opens it from MainActivity, against [server]. */
fun openSignUp(server: CloudServer, started: MutableList<ActivityController<*>>): LoginActivity {
    ShadowChoreographer.setPaused(true)
    TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
        .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
    val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
    TermiusPremiumFeaturesListActivity.Companion.startWithFeature(main, 101)
    val list = Robolectric.buildActivity(TermiusPremiumFeaturesListActivity::class.java,
        shadowOf(main).nextStartedActivity).also { started += it }.setup().get()
    list.findViewById<View>(R.id.create_account_button)!!.performClick()
    return Robolectric.buildActivity(LoginActivity::class.java,
        shadowOf(list).nextStartedActivity).also { started += it }.setup().get()
}

/** Signs up [email] with [password] through the welcome flow's email, code, password and vault steps. */
fun signUpWithEmail(login: Activity, server: CloudServer, email: String, password: String) {
    click(login, "Continue with email")
    type(login, "Email", email)
    click(login, "Continue")
    awaitGone(login, "Email")
    type(login, "Code", server.sentEmailCode(email)!!)
    click(login, "Continue")
    awaitGone(login, "Code")
    type(login, "Password", password)
    click(login, "Continue")
    awaitGone(login, "Password")
    click(login, "I saved my password")
}
