/*
 * Turns a producer into a ViewModelStoreOwner by invoking it and casting the result. The screen
 * wraps this in a Lazy, so the producer runs once, on first use of the owner.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public OwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final ViewModelStoreOwner a() {
        // A producer that returns something other than a ViewModelStoreOwner fails here with
        // ClassCastException.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }

    @Override
    public final Object invoke() {
        return a();
    }
}
