package com.server.auditor.ssh.client.adapters

/**
 * One card of the end-of-trial plan carousel: a header card, then the priced plans. A card is
 * selected (shown with an outline) when it is the plan recommended for the user.
 */
sealed class TrialPurchaseResult {
    abstract fun isSelected(): Boolean

    fun showOutline(): Boolean = isSelected()
}

/** The header card. */
class PurchaseSucceeded : TrialPurchaseResult() {
    override fun isSelected(): Boolean = false
}

/** A priced plan card's values, shared by the three plan tiers. */
abstract class PricedPlan(
    private val currencySymbol: String,
    private val price: String,
    private val availablePeriods: List<BillingPeriod>,
    private val annualBillingMode: AnnualBillingMode,
    private val hasTrialExpired: Boolean,
) : TrialPurchaseResult() {
    fun price(): String = price
    fun currency(): String = currencySymbol
    fun pricePerTypes(): List<BillingPeriod> = availablePeriods
    fun payPeriodType(): AnnualBillingMode = annualBillingMode
    override fun isSelected(): Boolean = hasTrialExpired
}

/** Tier one: the Pro plan. */
class PurchaseFailed(
    currencySymbol: String,
    price: String,
    availablePeriods: List<BillingPeriod>,
    annualBillingMode: AnnualBillingMode,
    hasTrialExpired: Boolean,
) : PricedPlan(currencySymbol, price, availablePeriods, annualBillingMode, hasTrialExpired)

/** Tier two: the Team plan. */
class PurchasePending(
    currencySymbol: String,
    price: String,
    availablePeriods: List<BillingPeriod>,
    annualBillingMode: AnnualBillingMode,
    hasTrialExpired: Boolean,
) : PricedPlan(currencySymbol, price, availablePeriods, annualBillingMode, hasTrialExpired)

/** Tier three: the Business plan. */
class PurchaseCanceled(
    currencySymbol: String,
    price: String,
    availablePeriods: List<BillingPeriod>,
    annualBillingMode: AnnualBillingMode,
    hasTrialExpired: Boolean,
) : PricedPlan(currencySymbol, price, availablePeriods, annualBillingMode, hasTrialExpired)
