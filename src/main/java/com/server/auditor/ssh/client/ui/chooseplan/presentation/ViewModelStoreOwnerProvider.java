package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import ru.a_2;

import su.u_2;

/**
 * Returns the view model store owner given by the wrapped producer.
 */
public final class ViewModelStoreOwnerProvider extends u_2 implements a_2 {
    final a_2 storeOwnerProducer;

    /**
     * Casts the producer's result; a result that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    @Override
    public final ViewModelStoreOwner a() {
        return (ViewModelStoreOwner) this.storeOwnerProducer.a();
    }

    public ViewModelStoreOwnerProvider(a_2 callback) {
        super(0);
        this.storeOwnerProducer = callback;
    }
}
