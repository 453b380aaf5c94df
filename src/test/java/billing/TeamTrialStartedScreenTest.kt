/*
 * Hosts the team-trial-started screen in a bare Robolectric FragmentActivity with a grant date 14
 * days ahead. It reads the Compose semantics text to find the day count, then clicks the node
 * labelled Done and expects the activity to finish. Each wait idles the main looper for 100 ms so
 * composition and click handling have run before the next read.
 */
package billing

import android.os.Bundle
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.roots

/** The team-trial-started result screen shows the granted days and Done closes the flow. */
@RunWith(RobolectricTestRunner::class)
class TeamTrialStartedScreenTest {

    @Test
    fun showsTheGrantedDaysAndDoneClosesTheFlow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = EndOfTrialTeamTrialStartedScreen().apply {
            arguments = Bundle().apply {
                // The grant date goes in as a serialized Calendar under "grantedUntilDate"; adding
                // 14 days here gives the number the text check below looks for.
                putSerializable("grantedUntilDate", Calendar.getInstance().apply { add(Calendar.DATE, 14) })
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val texts = nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // This is a loose check: any text holding "14", for example "14 days", passes. All
        // collected texts go into the failure message.
        assertTrue(texts.toString(), texts.any { it.contains("14") })

        // Finds the first merged node that both shows exactly "Done" and carries an OnClick
        // action, then invokes that action directly rather than sending a touch.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Done" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        assertTrue(activity.isFinishing)
    }

    /**
     * Collects the nodes from every Compose root under the view. Merging is on, so a button's
     * label and its click action sit on one node.
     */
    private fun nodes(view: View) = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}
