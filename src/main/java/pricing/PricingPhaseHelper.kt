package pricing

import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.time.Period
import java.util.Currency
import kotlin.math.roundToInt

/** Reads and formats the store's pricing phases (amounts in micros, as Play Billing gives them). */
object PricingPhaseHelper {

    fun getPriceAmount(phase: ProductDetails.PricingPhase): Long = phase.priceAmountMicros

    /** Micros to the currency's amount. */
    fun toAmount(micros: Long): Double = micros / MICROS_PER_UNIT

    /** The store's own formatted price of the phase. */
    fun formatPrice(phase: ProductDetails.PricingPhase): String = phase.formattedPrice

    /** The phase's length in days (its ISO 8601 billing period: P3D, P2W, P1M), as a free phase's trial days. */
    fun getTrialDays(phase: ProductDetails.PricingPhase): Int =
        Period.parse(phase.billingPeriod).let { it.years * 365 + it.months * 30 + it.days }

    /** The phase's price as a bare number with its currency's decimals (the symbol goes in front of it). */
    fun getFormattedPrice(phase: ProductDetails.PricingPhase): String =
        formatPrice(Currency.getInstance(phase.priceCurrencyCode), toAmount(phase.priceAmountMicros))

    fun formatPrice(currency: Currency, amount: Double): String =
        NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = currency.defaultFractionDigits
            maximumFractionDigits = currency.defaultFractionDigits
        }.format(amount)

    /** A yearly price (micros) as the month's share of it. */
    fun calculatePrice(yearlyMicros: Long): Double = toAmount(yearlyMicros) / 12

    fun formatAmount(currency: Currency, amount: Double): String =
        NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(amount)

    /** What a year paid at once saves against twelve monthly payments, in whole percent (0 if none). */
    fun calculateSavingPercent(monthlyMicros: Long, yearlyMicros: Long): Int {
        if (monthlyMicros <= 0L) return 0
        val twelveMonths = monthlyMicros * 12.0
        return ((1.0 - yearlyMicros / twelveMonths) * 100.0).roundToInt().coerceAtLeast(0)
    }

    private const val MICROS_PER_UNIT = 1_000_000.0
}
