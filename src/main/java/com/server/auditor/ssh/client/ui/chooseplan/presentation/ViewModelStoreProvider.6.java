/*
 * Supplies the ViewModelStore from the shared owner Lazy each time it is invoked. In
 * ProcessingPurchaseScreen that owner is the fragment, so the view model lives in the fragment's
 * own store.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return a();
    }

    public final ViewModelStore a() {
        // Going through the shared Lazy resolves the owner on first access and reuses it
        // afterwards.
        return FragmentAppBridges.viewModels_lambda_1(this.owner).getViewModelStore();
    }
}
