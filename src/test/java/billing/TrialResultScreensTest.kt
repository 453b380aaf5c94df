/*
 * Shows each trial result screen in a bare FragmentActivity and reads its Compose semantics texts.
 * For the extension screen it checks the day count and the English long-form date; for the
 * deactivation screen it checks the Starter plan mention. Then pressDone invokes the Done node's
 * click and asserts that the activity finishes. The helpers must be called in that order: show,
 * then texts, then pressDone.
 */
package billing

import android.os.Bundle
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen
import com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.roots

/** The result screens after a Pro trial extension or its giving up; Done closes the flow. */
@RunWith(RobolectricTestRunner::class)
class TrialResultScreensTest {

    @Test
    fun trialExtendedScreenTellsTheDaysAndTheDate() {
        // Seven days from now is both the day count expected in the text and the source of the
        // expected date.
        val until = Calendar.getInstance().apply { add(Calendar.DATE, 7) }
        val activity = show(ProTrialSuccessfullyExtendedScreen().apply {
            arguments = Bundle().apply { putSerializable("extendedUntilDate", until) }
        })

        val texts = texts(activity)
        assertTrue(texts.toString(), texts.any { it.contains("7 days") })
        // The month name is taken in English, so the test relies on the screen rendering in an
        // English locale.
        val month = until.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
        // Expects the form "<Month> <day>, <year>", with the day unpadded, as Calendar.get returns
        // it.
        assertTrue(texts.toString(), texts.any { it.contains("$month ${until.get(Calendar.DAY_OF_MONTH)}, ${until.get(Calendar.YEAR)}") })
        pressDone(activity)
    }

    @Test
    fun proDeactivatedScreenTellsOfTheStarterPlan() {
        val activity = show(ProSuccessfullyDeactivatedScreen())

        // texts(activity) runs twice, once for the failure message and once for the check; each
        // call walks the semantics tree again.
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("Starter plan") })
        pressDone(activity)
    }

    /**
     * Adds the fragment synchronously with commitNow, then idles 100 ms so the first composition
     * has produced semantics nodes before anything is read.
     */
    private fun show(screen: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return activity
    }

    private fun texts(activity: FragmentActivity) =
        nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * Picks the first merged node that shows exactly "Done" and has a click action. After invoking
     * the action it idles and asserts that the screen finished the activity.
     */
    private fun pressDone(activity: FragmentActivity) {
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Done" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }

    /**
     * Merging is on, so a button's text and OnClick end up on the same node.
     */
    private fun nodes(view: View) = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}
