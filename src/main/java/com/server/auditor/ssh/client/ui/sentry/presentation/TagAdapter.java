/*
 * Wraps a SentryDebuggerViewModel as a two-argument function for the add-tag dialog. invoke casts
 * both arguments to String, forwards them to the view model's addTag and returns Unit.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TagAdapter extends FunctionReferenceImpl implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        addTag((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void addTag(String p0, String p1) {
        // Tag name and value must both be non-null, or checkNotNullParameter throws before addTag
        // runs.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((SentryDebuggerViewModel) this.receiver).addTag(p0, p1);
    }

    TagAdapter(Object obj) {
        super(2, obj, SentryDebuggerViewModel.class, "addTag", "addTag(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }
}
