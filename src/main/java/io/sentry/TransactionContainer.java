/*
 * Holds a transaction context, a sample rate and extra values together. The context is required,
 * the sample rate may be null, and missing extras become an empty map.
 */
package io.sentry;

import io.sentry.util.Objects;

import java.util.Collections;
import java.util.Map;

public final class TransactionContainer {
    private final Map<String, Object> extras;
    private final Double sampleRate;
    private final TransactionContext transactionContexts;

    public TransactionContainer(TransactionContext transactionContexts, SamplingOptions options, Double sampleRate, Map<String, Object> map) {
        // Objects.requireNonNull is given the message "transactionContexts is required" for a null
        // context.
        this.transactionContexts = (TransactionContext) Objects.requireNonNull(transactionContexts, "transactionContexts is required");
        this.sampleRate = sampleRate;
        // A null map becomes Collections.emptyMap(), which is immutable. A map that is passed in
        // is kept as given.
        this.extras = map == null ? Collections.emptyMap() : map;
    }

    public Double getSampleRate() {
        return this.sampleRate;
    }

    public TransactionContext getTransactionContexts() {
        return this.transactionContexts;
    }
}
