/*
 * Provides a span that records nothing, shared through one eager singleton. Setters and finish
 * calls have no effect. Every startChild overload returns the same singleton, so a whole tree of
 * children collapses into this one object. Getters return null, false, or fresh placeholder values
 * built on the empty trace and span ids. isNoOp returning true lets callers tell this span apart
 * from one that records.
 */
package io.sentry;

import io.sentry.protocol.SentryId;

import java.util.List;

public final class NoOpSpan implements ISpan {
    private static final NoOpSpan instance = new NoOpSpan();

    private NoOpSpan() {
    }

    public static NoOpSpan getInstance() {
        return instance;
    }

    @Override
    public boolean isFinished() {
        // Stays false even after finish, because finish records nothing.
        return false;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public SentryDate getStartDate() {
        // A new date is made on each call, so repeated calls give different, current times.
        // getFinishDate does the same.
        return new SentryNanotimeDate();
    }

    @Override
    public void setDescription(String description) {
    }

    @Override
    public void setThrowable(Throwable throwable) {
    }

    @Override
    public ISpan startChild(String operation, String description, SentryDate timestamp, Instrumenter instrumenter) {
        return getInstance();
    }

    @Override
    public void finish() {
    }

    @Override
    public ISpan startChild(String operation) {
        return getInstance();
    }

    @Override
    public void setData(String key, Object value) {
    }

    @Override
    public SentryTraceHeader toSentryTrace() {
        // The sampled flag is FALSE, so this header marks the trace as not sampled.
        return new SentryTraceHeader(SentryId.EMPTY_ID, SpanId.EMPTY_ID, Boolean.FALSE);
    }

    @Override
    public SpanStatus getStatus() {
        return null;
    }

    @Override
    public Boolean isSampled() {
        // Null rather than false: no sampling decision exists for this span.
        return null;
    }

    @Override
    public void setStatus(SpanStatus status) {
    }

    @Override
    public void finish(SpanStatus status) {
    }

    @Override
    public BaggageHeader toBaggageHeader(List thirdPartyBaggageHeaders) {
        return null;
    }

    @Override
    public void setMeasurement(String name, Number value, MeasurementUnit unit) {
    }

    @Override
    public void finish(SpanStatus status, SentryDate timestamp) {
    }

    @Override
    public ISpan startChild(String operation, String description) {
        return getInstance();
    }

    @Override
    public SpanContext getSpanContext() {
        // A fresh context on each call, with empty ids and the fixed operation "op".
        return new SpanContext(SentryId.EMPTY_ID, SpanId.EMPTY_ID, "op", null, null);
    }

    @Override
    public SentryDate getFinishDate() {
        return new SentryNanotimeDate();
    }

    @Override
    public void setMeasurement(String name, Number value) {
    }

    @Override
    public boolean isNoOp() {
        return true;
    }
}
