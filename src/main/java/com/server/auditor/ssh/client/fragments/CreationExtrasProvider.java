/*
 * Produces the CreationExtras used when a view model is built. An explicit producer wins when it
 * exists and returns non-null. Otherwise the owner obtained from the lazy supplies its default
 * extras, and an owner without defaults gets CreationExtras.Empty. The onboarding screen passes a
 * null producer, so there only the fallback path runs.
 */
package com.server.auditor.ssh.client.fragments;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy backStackEntryLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy backStackEntryLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.backStackEntryLazy = backStackEntryLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtrasA;
        Function0 producer = this.extrasProducer;
        if (producer != null && (creationExtrasA = (CreationExtras) producer.invoke()) != null) {
            return creationExtrasA;
        }
        ViewModelStoreOwner backStackEntry = FragmentAppBridges.viewModels_lambda_1(this.backStackEntryLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // Only owners implementing HasDefaultViewModelProviderFactory have defaults; any other
        // owner falls through to the empty extras.
        if (backStackEntry instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) backStackEntry;
        }
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
