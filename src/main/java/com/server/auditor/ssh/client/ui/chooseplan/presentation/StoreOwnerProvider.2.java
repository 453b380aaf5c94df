/*
 * Zero-argument function that calls the wrapped producer and casts the result to
 * ViewModelStoreOwner. The screen puts it inside a lazy so the owner is produced once and shared.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public StoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return a();
    }

    public final ViewModelStoreOwner a() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
