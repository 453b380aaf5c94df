/*
 * Turns a SentryDebuggerViewModel into a one-argument function: invoke casts its argument to
 * String, passes it to the view model's removeTag and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class RemoveTagAdapter extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        removeTag((String) obj);
        return Unit.INSTANCE;
    }

    public final void removeTag(String p0) {
        // A null tag name throws here, before the view model sees it.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SentryDebuggerViewModel) this.receiver).removeTag(p0);
    }

    RemoveTagAdapter(Object obj) {
        super(1, obj, SentryDebuggerViewModel.class, "removeTag", "removeTag(Ljava/lang/String;)V", 0);
    }
}
