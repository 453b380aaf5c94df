/*
 * Builds the promo rule over one settings store and flips its flags in turn: fresh settings need
 * the promo, the onboarding-finished flag stops it, and a started desktop-promo step brings it
 * back while onboarding stays finished.
 */
package account

import app.subscription.IsOnboardingFinishedUseCase
import app.subscription.IsPromoNeededUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import welcome.prefs.DesktopPromoStatus
import welcome.prefs.SyroZoStatus

/** The welcome promos show until onboarding is finished, and again while a promo step is under way. */
@RunWith(RobolectricTestRunner::class)
class WelcomePromoRuleTest {

    @Test
    fun promoIsNeededUntilOnboardingEndsOrWhileAPromoRuns() {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        // All three inputs read the same settings, so the flags written below reach the rule on
        // its next call.
        val rule = IsPromoNeededUseCase(IsOnboardingFinishedUseCase(settings), SyroZoStatus(settings), DesktopPromoStatus(settings))
        assertTrue(rule.shouldShowPromo())
        settings.edit().putBoolean(WelcomeScreenPresenter.KEY_ONBOARDING_FINISHED, true).commit()
        assertFalse(rule.shouldShowPromo())
        settings.edit().putBoolean("welcome_flow_step_desktop_promo_started", true).commit()
        assertTrue(rule.shouldShowPromo())
    }
}
