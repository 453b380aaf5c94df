/*
 * Supplies the ViewModelStore of an owner held in a Lazy, so the owner is resolved only when a
 * view model is first requested, and it is the same owner CreationExtrasSupplier uses.
 */
package com.server.auditor.ssh.client.fragments;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    final Lazy ownerDelegate;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentAppBridges.viewModels_lambda_1(this.ownerDelegate).getViewModelStore();
    }
}
