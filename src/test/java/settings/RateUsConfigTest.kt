package settings

import app.assist.RateUsRemoteConfigLoader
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

/** M7: the rate-us prompt's remote config and presentation variant, read through a Split client. */
@RunWith(RobolectricTestRunner::class)
class RateUsConfigTest {

    private class Client(val treatment: String, val config: String?) : SplitClient {
        override fun getTreatment(split: String, attributes: Map<String, Any>?) = treatment
        override fun getTreatmentWithConfig(split: String, attributes: Map<String, Any>?) = SplitResult(treatment, config)
    }

    private fun load(treatment: String, config: String?) =
        RateUsRemoteConfigLoader(SplitSdkInitializer(Client(treatment, config)), Json, Logger).loadConfig()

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
        assertNull(load("on", full.replace("\"7\"", "\"-7\"")))
        assertNull(load("on", "  "))
        assertNull(load("on", """{"daysSinceLastReview":30}"""))
    }

    @Test
    fun onlyTheHostItemTreatmentPicksTheHostItemVariantAndNoClientPicksNone() {
        assertTrue(RateUsVariantChecker(SplitSdkInitializer(Client("HostItem", null))).isHostItemVariant)
        assertFalse(RateUsVariantChecker(SplitSdkInitializer(Client("control", null))).isHostItemVariant)
        assertFalse(RateUsVariantChecker(SplitSdkInitializer()).isHostItemVariant)
        assertNull(RateUsRemoteConfigLoader(SplitSdkInitializer(), Json, Logger).loadConfig())
    }
}
