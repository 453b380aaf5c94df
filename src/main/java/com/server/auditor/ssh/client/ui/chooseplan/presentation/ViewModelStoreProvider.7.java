/*
 * Gives the view model lazy the store that holds the view model, taken from the owner lazy shared
 * with CreationExtrasProvider.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model store of the lazily resolved store owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    final Lazy storeOwnerLazy;

    @Override
    public final ViewModelStore invoke() {
        return a();
    }

    /**
     * The store is looked up on each call, not cached here, so it always follows the owner the
     * lazy resolves to.
     */
    public final ViewModelStore a() {
        ViewModelStore viewModelStore = FragmentAppBridges.viewModels_lambda_1(this.storeOwnerLazy).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.storeOwnerLazy = lazy;
    }
}
