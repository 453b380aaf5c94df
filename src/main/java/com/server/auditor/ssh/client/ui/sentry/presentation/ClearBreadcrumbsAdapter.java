/*
 * Adapts a SentryDebuggerViewModel into a no-argument function whose invoke calls clearBreadcrumbs
 * on that view model and returns Unit. The receiver is given to the constructor and cast back to
 * the view model on each call.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ClearBreadcrumbsAdapter extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        clearBreadcrumbs();
        return Unit.INSTANCE;
    }

    public final void clearBreadcrumbs() {
        ((SentryDebuggerViewModel) this.receiver).clearBreadcrumbs();
    }

    ClearBreadcrumbsAdapter(Object obj) {
        super(0, obj, SentryDebuggerViewModel.class, "clearBreadcrumbs", "clearBreadcrumbs()V", 0);
    }
}
