/*
 * Clicks Done on a fresh thanks-for-purchase view model, drains the main looper so its posted work
 * runs, then expects the first screen action to be navigation to account creation with false.
 */
package billing

import app.navigation.events.CreateAccountNavigationEvent
import com.server.auditor.ssh.client.ui.chooseplan.domain.ThanksForPurchaseSubscriptionViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After a purchase without an account, Done leads to account creation (no trial account). */
@RunWith(RobolectricTestRunner::class)
class ThanksForPurchaseTest {

    @Test
    fun doneWithoutAccountOpensCreateAccount() {
        val viewModel = ThanksForPurchaseSubscriptionViewModel()
        viewModel.onDoneButtonClicked()
        ShadowLooper.idleMainLooper()
        // first() suspends until an event arrives, so this line blocks if the click emitted
        // nothing.
        val event = runBlocking { viewModel.screenActionFlow.first() }
        assertEquals(CreateAccountNavigationEvent.NavigateToCreateAccountScreen(false), event)
    }
}
