/*
 * Checks three shared helpers under Robolectric: CoroutineHelper's lifecycle-bound launches
 * against a LifecycleRegistry moved by hand, PreferenceStore's observable preference against a
 * real SharedPreferences file, and UserType.ProTrial's expiry against the current clock. Each step
 * that changes state is followed by idling the main looper, since the assertions only see work
 * that the looper has already run.
 */
package shared

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.helpers.PreferenceStore
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.UserType
import di.CoroutineHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LifecycleHelpersTest {

    /**
     * createUnsafe builds a registry that skips the main-thread check, so the test can set its
     * state directly.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun launchWhenStartedWaitsForTheStartAndDestroyCancelsTheRest() {
        // CREATED is below STARTED, so the launchWhenStarted block must stay held while the
        // launchNow block runs on the first idle.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val ran = mutableListOf<String>()
        CoroutineHelper.launchWhenStarted(owner) { ran += "started" }
        CoroutineHelper.launchNow(owner) { ran += "now" }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("now"), ran)

        // Moving to STARTED releases the held block, which runs on the next idle and is appended
        // after "now".
        owner.registry.currentState = Lifecycle.State.STARTED
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("now", "started"), ran)

        // Once DESTROYED, a new launch must not run at all, so the list stays at its two entries.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        CoroutineHelper.launch(owner) { ran += "after destroy" }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("now", "started"), ran)
    }

    @Test
    fun aPreferenceValueFollowsItsKeyWhileObserved() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("shared-test", Context.MODE_PRIVATE)
        // The store collects on Dispatchers.Main, which Robolectric runs on its main looper, so
        // each idle delivers any pending values.
        val value = PreferenceStore(prefs, CoroutineScope(Dispatchers.Main)).stringPreference("pending", "")
        val seen = mutableListOf<String>()
        val observer = Observer<String> { seen += it }
        value.observeForever(observer)
        // This first idle delivers the default value "", which becomes the first entry seen.
        ShadowLooper.idleMainLooper()
        prefs.edit().putString("pending", "create-team").commit()
        // A write to an unrelated key must not emit: the expected list holds exactly the default
        // and the one update to "pending".
        prefs.edit().putString("other", "x").commit()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("", "create-team"), seen)
        value.removeObserver(observer)
    }

    @Test
    fun aProTrialIsExpiredOnceItsPeriodHasEnded() {
        val now = System.currentTimeMillis()
        // The first period started 20 s ago and ended 10 s ago, so it is expired; the second runs
        // from now to one day ahead (86,400,000 ms), so it is not.
        assertTrue(UserType.ProTrial(SubscriptionPeriod(Date(now - 20_000), Date(now - 10_000))).isExpired)
        assertFalse(UserType.ProTrial(SubscriptionPeriod(Date(now), Date(now + 86_400_000))).isExpired)
    }
}
