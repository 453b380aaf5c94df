/*
 * Serves as the initializer of the screen's owner lazy. The lazy calls it once and casts the
 * producer's result, so a producer returning a non-owner fails with ClassCastException on first
 * access.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model store owner given by the wrapped producer.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 storeOwnerProducer;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.storeOwnerProducer.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 callback) {
        super(0);
        this.storeOwnerProducer = callback;
    }
}
