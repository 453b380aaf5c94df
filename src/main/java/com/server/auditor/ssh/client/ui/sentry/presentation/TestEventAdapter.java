/*
 * Adapts a SentryDebuggerViewModel into a one-argument function. invoke casts its argument to
 * SentryTestEvent, passes it to the view model's sendTestEvent and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import np.SentryTestEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TestEventAdapter extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        sendTestEvent((SentryTestEvent) obj);
        return Unit.INSTANCE;
    }

    public final void sendTestEvent(SentryTestEvent p0) {
        // A null event throws here; an argument of another type already failed at the cast in
        // invoke.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SentryDebuggerViewModel) this.receiver).sendTestEvent(p0);
    }

    TestEventAdapter(Object obj) {
        super(1, obj, SentryDebuggerViewModel.class, "sendTestEvent", "sendTestEvent(Lcom/server/auditor/ssh/client/ui/sentry/data/SentryTestEvent;)V", 0);
    }
}
