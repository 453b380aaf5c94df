/*
 * A Function0 that supplies the ViewModelStore for the onboarding view model. It gets a
 * ViewModelStoreOwner from the owner lazy through FragmentAppBridges.viewModels_lambda_1 and
 * returns that owner's store, so the view model is kept in that store.
 */
package com.server.auditor.ssh.client.fragments;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy backStackEntryLazy;

    public ViewModelStoreProvider(Lazy backStackEntryLazy) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentAppBridges.viewModels_lambda_1(this.backStackEntryLazy).getViewModelStore();
    }
}
