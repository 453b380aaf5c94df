/*
 * Fills the end-of-trial price block: it formats the per-year and per-month amounts with
 * CurrencyFormatter, then writes them and the discount percentage into three labels through string
 * resources.
 */
package com.server.auditor.ssh.client.fragments.trials

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.CurrencyFormatter

internal fun updatePriceTexts(
    yearlyPrice: String,
    perYear: String,
    perMonth: String,
    fragment: EndOfTrialScreen,
    discount: Int
) {
    // Both calls pass yearlyPrice as the first argument, so only the second argument differs
    // between the yearly and monthly figures.
    val perYearFormatted = CurrencyFormatter.INSTANCE.formatCurrency(yearlyPrice, perYear)
    val perMonthFormatted = CurrencyFormatter.INSTANCE.formatCurrency(yearlyPrice, perMonth)
    fragment.binding().priceBlock.yearlyPriceView.text =
        fragment.getString(R.string.price_per_year, perYearFormatted)
    fragment.binding().priceBlock.monthlyPriceView.text =
        fragment.getString(R.string.price_per_month, perMonthFormatted)
    fragment.binding().priceBlock.discountView.text =
        fragment.getString(R.string.discount_label, discount)
}
