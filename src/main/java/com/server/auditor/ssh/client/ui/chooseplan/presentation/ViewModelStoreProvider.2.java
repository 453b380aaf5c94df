/*
 * Gives the ViewModel lazy the store of the owner resolved from ownerLazy. In
 * EndOfTrialTeamTrialStartedScreen that owner is the fragment itself.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return a();
    }

    public final ViewModelStore a() {
        // The first call forces ownerLazy; later calls reuse the same owner and return its store.
        return FragmentAppBridges.viewModels_lambda_1(this.ownerLazy).getViewModelStore();
    }
}
