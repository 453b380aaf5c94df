package account

import app.di.ServiceLocator
import cloud.CloudServer
import com.android.billingclient.api.ProductDetails
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.await
import shared.awaitUntil
import shared.click
import shared.type

/**
 * From the start: with the store offering the Pro trials, the sign-up's trial offer leads on
 * to the premium promo with the store's two plans; starting a trial where the store can't sell
 * skips the promo, the welcome flow ends as a skipped trial offer, and the promo step stays marked
 * started, so it is offered again.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomePremiumPromoTest {

    private val server = CloudServer().start()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        ServiceLocator.getBillingManager().setProductDetails(emptyMap())
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    private fun trialProduct(id: String, trial: String, period: String, micros: Long, price: String): ProductDetails {
        val json = """{"productId":"$id","type":"subs","title":"Pro","name":"Pro","description":"Pro",
            "subscriptionOfferDetails":[{"basePlanId":"$id","offerId":"trial","offerIdToken":"t-$id","offerTags":[],
            "pricingPhases":[
              {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"$trial","recurrenceMode":2,"billingCycleCount":1},
              {"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json)
    }

    @Test
    fun theStoresTrialsShowInThePromoAndAnUnsellableStoreSkipsIt() {
        ServiceLocator.getBillingManager().setProductDetails(mapOf(
            "pro_annual" to trialProduct("pro_annual", "P14D", "P1Y", 120_000_000, "$120.00"),
            "pro_monthly" to trialProduct("pro_monthly", "P7D", "P1M", 15_000_000, "$15.00"),
        ))
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        val login = openSignUp(server, started)
        signUpWithEmail(login, server, "cy@example.com", "cy's long pass 42")
        click(login, "I'll do it myself")

        // The promo: the annual plan (chosen) with its saving, then the monthly one.
        await(login, "Try Pro for free")
        await(login, "That\u2019s only $10.00/month")
        await(login, "Save 33%")
        await(login, "$15.00/month")
        click(login, "Monthly")
        click(login, "Start 7-day free trial")
        assertTrue(settings.getBoolean("welcome_flow_step_trial_promo_started", false))

        awaitUntil("the welcome flow ended") { login.isFinishing }
        assertEquals(WelcomeFlowViewModel.RESULT_TRIAL_OFFER_SKIPPED, shadowOf(login).resultCode)
        assertTrue(settings.getBoolean("welcome_flow_step_trial_promo_started", false))
        awaitUntil("the sign-in's sync ended") { !settings.getBoolean("sync_in_progress", false) }
    }
}
