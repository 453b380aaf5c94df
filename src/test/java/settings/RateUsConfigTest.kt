/*
 * Tests the rate-us prompt's config loader and variant checker over a fake Split client whose
 * treatment and config are fixed for each case. It also makes one end-to-end run through the hosts
 * list. The cases show that a config comes back only for the "on" treatment with all four limits
 * given as unsigned number strings. An "off" treatment, a missing field, a negative value, a blank
 * config or a JSON number each give null. The host-item variant is picked only for "HostItem", and
 * with no client there is neither a variant nor a config.
 */
package settings

import app.assist.RateUsRemoteConfigLoader
import app.groups.HostManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.assist.RateUsVariantChecker
import app.di.SplitSdkInitializer
import io.split.android.client.SplitClient
import io.split.android.client.SplitResult
import kotlinx.serialization.json.Json
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rate-us prompt's remote config and presentation variant, read through a Split client. */
@RunWith(RobolectricTestRunner::class)
class RateUsConfigTest {

    /**
     * This fake returns the fixed treatment for any split and any attributes.
     * getTreatmentWithConfig pairs that treatment with the config string, which may be null.
     */
    private class Client(val treatment: String, val config: String?) : SplitClient {
        override fun getTreatment(split: String, attributes: Map<String, Any>?) = treatment
        override fun getTreatmentWithConfig(split: String, attributes: Map<String, Any>?) = SplitResult(treatment, config)
    }

    /**
     * Builds a loader over the fake client and returns its parsed config, or null.
     */
    private fun load(treatment: String, config: String?) =
        RateUsRemoteConfigLoader(SplitSdkInitializer(Client(treatment, config)), Json, Logger).loadConfig()

    /** From the start: with the rate-us flag on, the hosts list asks for a rating; the answer is kept and the row goes. */
    @Test
    fun hostsListAsksForARatingAndKeepsTheAnswer() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        // Seeds one saved host into the fresh storage before the activity starts.
        HostManager(null).addHost(Host("10.0.0.9", "staging-db", SshProperties(22)), ChainingHost(), emptyList(),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val prefs = TermiusStorage.getInstance().insensitiveKeyValueRepository
        // Turns the rate-us row on directly in the settings store, committed synchronously before
        // the activity reads it.
        prefs.edit().putBoolean("show_rate_us_hosts_item", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            // Opens the Connections tab and then Vaults, waiting each time until the tab is
            // clickable.
            for (tab in listOf("Connections", "Vaults")) shared.click(root, shared.waitFor(root) { shared.clickable(tab) })
            val row = shared.waitFor(root) {
                shared.textViews(root).firstOrNull { it.text.toString() == "Enjoying the app?" }?.let { shared.boundRow(it) }
            }
            row.performClick()
            // Idling 100 ms lets the dialog show before it is read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

            assertEquals("rated", prefs.getString("rate_us_hosts_item_answer", null))
            // The positive answer also starts an activity whose data URI begins with the store
            // scheme and a details query.
            assertTrue(shadowOf(controller.get()).nextStartedActivity.data.toString().startsWith("market://details?id="))
            // Waits until no text view reads the prompt, which means the row has been removed from
            // the list.
            shared.waitFor(root) { Unit.takeIf { shared.textViews(root).none { it.text.toString() == "Enjoying the app?" } } }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anEnabledConfigGivesAllFourLimits() {
        val config = load("on", """{"daysSinceLastReview":"30","numberOfKeyEvents":"5","daysSinceLastRequest":"7","numberOfReminders":"3"}""")!!
        assertEquals(listOf(30, 5, 7, 3), listOf(config.daysSinceLastReview, config.numberOfKeyEvents, config.daysSinceLastRequest, config.numberOfReminders))
    }

    @Test
    fun anOffTreatmentAMissingFieldOrASignedNumberGiveNoConfig() {
        val full = """{"daysSinceLastReview":"30","numberOfKeyEvents":"5","daysSinceLastRequest":"7","numberOfReminders":"3"}"""
        assertNull(load("off", full))
        assertNull(load("on", """{"daysSinceLastReview":"30","numberOfKeyEvents":"5","daysSinceLastRequest":"7"}"""))
        // Turning "7" into "-7" makes daysSinceLastRequest signed, and the loader then gives no
        // config.
        assertNull(load("on", full.replace("\"7\"", "\"-7\"")))
        assertNull(load("on", "  "))
        // A field given as a JSON number instead of a string gives no config, and so does a config
        // with only one field.
        assertNull(load("on", """{"daysSinceLastReview":30}"""))
    }

    @Test
    fun onlyTheHostItemTreatmentPicksTheHostItemVariantAndNoClientPicksNone() {
        assertTrue(RateUsVariantChecker(SplitSdkInitializer(Client("HostItem", null))).isHostItemVariant)
        assertFalse(RateUsVariantChecker(SplitSdkInitializer(Client("control", null))).isHostItemVariant)
        // With no client given, the checker falls back to not picking the host-item variant.
        assertFalse(RateUsVariantChecker(SplitSdkInitializer()).isHostItemVariant)
        assertNull(RateUsRemoteConfigLoader(SplitSdkInitializer(), Json, Logger).loadConfig())
    }
}
