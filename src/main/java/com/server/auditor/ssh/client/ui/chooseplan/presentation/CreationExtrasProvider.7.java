package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import du.n_2;

import ru.a_2;

import su.u_2;

/**
 * Returns the creation extras from the given producer, else the store owner's defaults, else empty extras.
 */
public final class CreationExtrasProvider extends u_2 implements a_2 {

    final a_2 extrasProducer;
    final n_2 storeOwnerLazy;

    /**
     * A non-null result from the explicit producer wins. If there is no producer or it returns
     * null, the owner's default extras are used when it implements
     * HasDefaultViewModelProviderFactory; otherwise empty extras are returned.
     * TeamTrialSuccessfullyExtendedScreen passes no producer.
     */
    @Override
    public final i5.a_2 a() {
        i5.a_2 defaultViewModelCreationExtras;
        a_2 callback = this.extrasProducer;
        if (callback != null && (defaultViewModelCreationExtras = (i5.a_2) callback.a()) != null) {
            return defaultViewModelCreationExtras;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.storeOwnerLazy);

        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;

            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }

        return i5.a_2.b_2.c;
    }

    public CreationExtrasProvider(a_2 callback, n_2 lazy) {
        super(0);
        this.extrasProducer = callback;
        this.storeOwnerLazy = lazy;
    }

}
