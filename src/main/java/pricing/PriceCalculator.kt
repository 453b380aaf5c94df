package pricing

import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The plan prices shown before the store's prices are known: formatted in a currency, the
 * saving of the yearly plan against twelve monthly payments, and the monthly share of a yearly
 * price.
 */
object PriceCalculator {

    @JvmField
    val DEFAULT_CURRENCY: Currency = Currency.getInstance("USD")

    /** The amount with the currency's number of fraction digits, e.g. 99.99 -> "99.99". */
    @JvmStatic
    fun formatPrice(currency: Currency, amount: Double): String {
        val digits = currency.defaultFractionDigits.coerceAtLeast(0)
        return String.format(Locale.US, "%.${digits}f", amount)
    }

    /** How many percent the yearly price saves against twelve monthly ones (99.99 vs 9.99: 17). */
    @JvmStatic
    fun discountPercent(yearlyPrice: Double, monthlyPrice: Double): Int {
        val twelveMonths = monthlyPrice * 12
        if (twelveMonths <= 0.0) return 0
        return ((1 - yearlyPrice / twelveMonths) * 100).roundToInt()
    }

    /** The monthly share of a yearly price (99.99 -> 8.3325). */
    @JvmStatic
    fun annualPrice(yearlyPrice: Double): Double = yearlyPrice / 12
}
