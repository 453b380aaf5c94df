/*
 * Opens the premium features list for feature 101 from a main activity with fresh storage and
 * checks what it offers. The list shows six items, with the create-account section shown and the
 * upgrade section gone. Tapping create account starts the login activity on its registration
 * action, carrying 101 as the feature type. Tapping upgrade starts the plans activity in the promo
 * flow and finishes the list.
 */
package billing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the start: the premium list opened for a feature offers sign-up for that feature, or the plans. */
@RunWith(RobolectricTestRunner::class)
class PremiumFeaturesListTest {

    @Before
    fun freshStorage() {
        // Resets the storage singleton so state left by other tests does not carry over into this
        // screen.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun signedOutUserSignsUpForTheRequestedFeatureAndUpgradeOpensThePlans() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TermiusPremiumFeaturesListActivity.Companion.startWithFeature(main, 101)
        // Reads back the intent startWithFeature sent and builds the screen from it, so the
        // feature type reaches the screen as it would in the app.
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(TermiusPremiumFeaturesListActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.features_list)
        assertEquals(6, list!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.create_account_section_layout)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.upgrade_section_layout)!!.visibility)

        screen.findViewById<View>(R.id.create_account_button)!!.performClick()
        val signUp = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, signUp.component!!.className)
        assertEquals("registrationFlowAction", signUp.action)
        // The generated args class parses the extras bundle, showing the feature type passed at
        // the start arrives unchanged.
        assertEquals(101, SignUpChooserScreenArgs.fromBundle(signUp.extras!!).featureType)

        // performClick calls the listener even though the upgrade section is gone, so the upgrade
        // path is checked on the same screen.
        screen.findViewById<View>(R.id.upgrade_button)!!.performClick()
        val plans = shadowOf(screen).nextStartedActivity
        assertEquals(EndOfTrialActivity::class.java.name, plans.component!!.className)
        assertEquals(EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, plans.getParcelableExtra<EndOfTrialActivity.ExpiredSubscriptionFlow>(EndOfTrialActivity.EXTRA_FLOW))
        assertEquals(true, screen.isFinishing)
    }
}
