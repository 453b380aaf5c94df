/*
 * Wraps a SentryDebuggerViewModel as a two-argument function, so the screen can call the view
 * model's addBreadcrumb through a plain Function2. invoke casts both arguments to String, forwards
 * them and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BreadcrumbAdapter extends FunctionReferenceImpl implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        addBreadcrumb((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void addBreadcrumb(String p0, String p1) {
        // Both strings must be non-null, since checkNotNullParameter throws before the view model
        // is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((SentryDebuggerViewModel) this.receiver).addBreadcrumb(p0, p1);
    }

    BreadcrumbAdapter(Object obj) {
        super(2, obj, SentryDebuggerViewModel.class, "addBreadcrumb", "addBreadcrumb(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }
}
