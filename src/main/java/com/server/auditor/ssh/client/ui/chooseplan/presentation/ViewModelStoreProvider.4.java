/*
 * Returns the ViewModelStore of the owner held in the shared lazy; the screen's view model is
 * stored in that store and reused from it.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $ownerProducer$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return a();
    }

    public final ViewModelStore a() {
        // The owner comes from the same lazy as the extras and factory providers, with no fallback
        // if it cannot be produced.
        return FragmentAppBridges.viewModels_lambda_1(this.$ownerProducer$delegate).getViewModelStore();
    }
}
