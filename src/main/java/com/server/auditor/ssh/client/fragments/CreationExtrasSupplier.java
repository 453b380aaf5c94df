/*
 * Produces the CreationExtras used when a view model is created. A producer given at construction
 * wins when it returns non-null; otherwise the extras come from the lazily resolved
 * ViewModelStoreOwner.
 */
package com.server.auditor.ssh.client.fragments;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerDelegate;

    public CreationExtrasSupplier(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerDelegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtrasA;
        Function0 producer = this.extrasProducer;
        // Falls through when there is no producer or it returns null. SetupTeamVaultSuccessScreen
        // passes null, so for that screen the owner path is always taken.
        if (producer != null && (creationExtrasA = (CreationExtras) producer.invoke()) != null) {
            return creationExtrasA;
        }
        // The Lazy is the same instance that SetupTeamVaultSuccessScreen hands to
        // ViewModelStoreSupplier, so the store and the extras come from one owner.
        ViewModelStoreOwner viewModelStoreOwnerA = FragmentAppBridges.viewModels_lambda_1(this.ownerDelegate);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerA instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerA : null;
        // An owner without a default factory yields CreationExtras.Empty, so the factory still
        // receives a non-null extras object.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
