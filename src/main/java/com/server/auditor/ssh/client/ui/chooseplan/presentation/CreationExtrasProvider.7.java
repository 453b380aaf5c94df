/*
 * Supplies the CreationExtras the fragment's view model lazy uses when it builds the view model.
 * It tries three sources in order and returns the first that applies: the producer's non-null
 * result, the owner's default extras, or the CreationExtras.b_2.c fallback. The owner comes from
 * the same lazy that ViewModelStoreProvider reads, so both see one owner.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the creation extras from the given producer, else the store owner's defaults, else empty extras.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;
    final Lazy storeOwnerLazy;

    @Override
    public final Object invoke() {
        return a();
    }

    public final androidx.lifecycle.viewmodel.CreationExtras a() {
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras;
        Function0 callback = this.extrasProducer;
        // A null producer and a producer that returns null both fall through to the owner's
        // defaults.
        if (callback != null && (defaultViewModelCreationExtras = (androidx.lifecycle.viewmodel.CreationExtras) callback.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner owner = FragmentAppBridges.viewModels_lambda_1(this.storeOwnerLazy);

        // A Fragment implements HasDefaultViewModelProviderFactory, so when the owner is the
        // screen fragment its default extras are returned. Other owners get CreationExtras.b_2.c.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;

            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }

        return androidx.lifecycle.viewmodel.CreationExtras.b_2.c;
    }

    public CreationExtrasProvider(Function0 callback, Lazy lazy) {
        super(0);
        this.extrasProducer = callback;
        this.storeOwnerLazy = lazy;
    }

}
