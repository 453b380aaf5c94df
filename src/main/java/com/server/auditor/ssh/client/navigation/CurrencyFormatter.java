/*
 * Joins a currency symbol and an amount with no separator, so "$" and "9.99" give "$9.99"; one
 * shared instance serves every caller.
 */
package com.server.auditor.ssh.client.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyFormatter {
    public static final CurrencyFormatter INSTANCE = new CurrencyFormatter();

    private CurrencyFormatter() {
    }

    public final String formatCurrency(String currency, String value) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(value, "value");
        return currency + value;
    }
}
