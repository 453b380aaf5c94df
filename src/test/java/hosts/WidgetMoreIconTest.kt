package hosts

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import com.server.auditor.ssh.client.screenwidget.SaListWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.await

/** The home-screen widget as the launcher places it (SaListWidgetProvider), and its terminal rows' "more" icon,
 * named by number (ScreenListRemoteViewsFactory): that number is the drawable pinned to it. */
@RunWith(RobolectricTestRunner::class)
class WidgetMoreIconTest {

    @Test
    fun theMoreIconsNumberIsItsDrawable() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("ic_widget_more", context.resources.getResourceEntryName(2131231381))
        assertNotNull(context.getDrawable(2131231381))
    }

    /** Placed on the home screen without a paid plan, the widget lists nothing and says why; its text opens
     * the app (IntentRouter) on the paid features list. */
    @Test
    fun lockedWidgetsTextOpensThePaidFeatures() {
        val app = RuntimeEnvironment.getApplication()
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().putBoolean(WelcomeScreenPresenter.KEY_ONBOARDING_FINISHED, true).commit()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(SaListWidgetProvider::class.java, R.layout.home_screen_widget)
        val text = widgets.getViewFor(id).findViewById<TextView>(R.id.tvEmptyView)!!
        assertEquals(app.getString(R.string.lock_widget_list_text), text.text.toString())

        text.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        var next: android.content.Intent? = null
        assertTrue(await { next = next ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == TermiusPremiumFeaturesListActivity::class.java.name }; next != null })
        main.pause().stop().destroy()
    }
}
