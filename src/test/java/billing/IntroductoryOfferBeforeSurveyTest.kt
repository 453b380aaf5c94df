/*
 * Drives the presenter for the step before the survey against a view that only records, in order,
 * which of its three callbacks fire, once with going back allowed and once without. Each run
 * attaches the view, asks to show the offer, accepts it and then drains the main looper, so
 * callbacks posted there are recorded before the list is compared.
 */
package billing

import android.os.Looper
import com.server.auditor.ssh.client.contracts.IntroductoryOfferBeforeSurveyView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferBeforeSurveyPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The step before the survey sets up its views, goes on to the survey, and goes back to the offer only when allowed. */
@RunWith(RobolectricTestRunner::class)
class IntroductoryOfferBeforeSurveyTest {

    private class RecordingView : IntroductoryOfferBeforeSurveyView {
        val calls = mutableListOf<String>()
        override fun onViewsReady() { calls += "views" }
        override fun navigateToSurvey() { calls += "survey" }
        override fun navigateToOfferStep() { calls += "offer" }
    }

    /**
     * Each call builds its own view and presenter, so the two runs in the test share no recorded
     * calls.
     */
    private fun run(allowBack: Boolean): List<String> {
        val view = RecordingView()
        val presenter = IntroductoryOfferBeforeSurveyPresenter(allowBack)
        presenter.attachView(view)
        presenter.showOfferIfEnabled()
        presenter.onOfferAccepted()
        shadowOf(Looper.getMainLooper()).idle()
        return view.calls
    }

    @Test
    fun backGoesToTheOfferOnlyWhenAllowed() {
        assertEquals(listOf("views", "offer", "survey"), run(allowBack = true))
        assertEquals(listOf("views", "survey"), run(allowBack = false))
    }
}
