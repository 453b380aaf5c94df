package pricing

import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt

/** Reads and formats the store's pricing phases (amounts in micros, as Play Billing gives them). */
object PricingPhaseHelper {

    fun getPriceAmount(phase: ProductDetails.PricingPhase): Long = phase.priceAmountMicros

    /** Micros to the currency's amount. */
    fun toAmount(micros: Long): Double = micros / MICROS_PER_UNIT

    /** The store's own formatted price of the phase. */
    fun formatPrice(phase: ProductDetails.PricingPhase): String = phase.formattedPrice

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
