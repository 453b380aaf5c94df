/*
 * Builds the end-of-trial prices from the first pricing phase of a monthly and a yearly
 * subscription offer. PricingPhaseHelper turns the phases into amounts, formatted prices and a
 * saving percent, which are packed into BillingPrices for setTierOnePrices before loadItems and
 * then updatePrices run. Whenever a phase is missing or a NullPointerException,
 * UnsupportedOperationException or IllegalArgumentException is thrown, the function falls back to
 * updatePricesAsync instead.
 */
package com.server.auditor.ssh.client.presenters.trials

import com.android.billingclient.api.ProductDetails
import pricing.PricingPhaseHelper
import java.util.Currency

internal suspend fun EndOfTrialScreenPresenter.updatePricesFromPhases(
    oneMonthOffer: ProductDetails.SubscriptionOfferDetails,
    yearOffer: ProductDetails.SubscriptionOfferDetails
) {
    // Only the first phase of each offer is read, and an empty phase list gives null, which leads
    // to the else branch.
    var oneMonthOfferPaymentPlan = oneMonthOffer.pricingPhases.pricingPhaseList.firstOrNull()
    var yearOfferPaymentPlan = yearOffer.pricingPhases.pricingPhaseList.firstOrNull()

    if (oneMonthOfferPaymentPlan != null && yearOfferPaymentPlan != null) {
        try {
            // The monthly phase's currency code sets the symbol for both prices. An unknown code
            // makes Currency.getInstance throw IllegalArgumentException, which is caught below.
            val currency = Currency.getInstance(oneMonthOfferPaymentPlan.priceCurrencyCode)
            val locale = locale
            val currencySymbol = currency.getSymbol(locale)

            val iso8601_standarts = PricingPhaseHelper

            val monthlySubscriptionIntervalMonths = iso8601_standarts.toAmount(
                    iso8601_standarts.getPriceAmount(oneMonthOfferPaymentPlan)
            )

            val initialMonthlyPrice = iso8601_standarts.formatPrice(oneMonthOfferPaymentPlan)

            val nextYearyMonthlyPrice = iso8601_standarts.formatPrice(yearOfferPaymentPlan)

            val nextYearyMonthlyPriceDiscount = iso8601_standarts.formatAmount(
                    currency,
                    monthlySubscriptionIntervalMonths
            )

            val savingPercents = iso8601_standarts.calculateSavingPercent(
                    iso8601_standarts.getPriceAmount(oneMonthOfferPaymentPlan),
                    iso8601_standarts.getPriceAmount(yearOfferPaymentPlan)
            )

            setTierOnePrices(
                    EndOfTrialScreenPresenter.BillingPrices(
                            currencySymbol, initialMonthlyPrice, nextYearyMonthlyPrice,
                            savingPercents, nextYearyMonthlyPriceDiscount
                    )
            )

            loadItems()

        } catch (error: NullPointerException) {
            updatePricesAsync()
            return
        } catch (error: UnsupportedOperationException) {
            updatePricesAsync()
            return
        } catch (error: IllegalArgumentException) {
            updatePricesAsync()
            return
        }

        // This is reached only when the block above completed. Its failures also fall back to
        // updatePricesAsync, with no return needed since nothing follows.
        try {
            updatePrices()
        } catch (error: NullPointerException) {
            updatePricesAsync()
        } catch (error: UnsupportedOperationException) {
            updatePricesAsync()
        } catch (error: IllegalArgumentException) {
            updatePricesAsync()
        }
    } else {
        // Reached when either offer has no pricing phase.
        updatePricesAsync()
    }
}
