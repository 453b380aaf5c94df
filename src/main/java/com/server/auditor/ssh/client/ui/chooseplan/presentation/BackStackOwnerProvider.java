/*
 * Adapts any producer into a ViewModelStoreOwner source by calling it on each invoke and casting
 * the result; a producer that returns a non-owner fails with ClassCastException.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackStackOwnerProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public BackStackOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
