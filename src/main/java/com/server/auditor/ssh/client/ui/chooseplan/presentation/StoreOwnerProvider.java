package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import ru.Callback;

import su.Lambda;

/**
 * Adapts the fragment producer into a ViewModelStoreOwner; the cast fails if the producer returns
 * any other type.
 */
public final class StoreOwnerProvider extends Lambda implements Callback {
    final Callback producer;

    public StoreOwnerProvider(Callback callback) {
        super(0);
        this.producer = callback;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
