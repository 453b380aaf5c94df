/*
 * Gives the view-model lazy its ViewModelStore by resolving the shared owner lazy through
 * FragmentAppBridges and asking that owner for its store. The Lazy resolves the owner once and
 * then reuses it.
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
    public final ViewModelStore invoke() {
        return FragmentAppBridges.viewModels_lambda_1(this.ownerLazy).getViewModelStore();
    }
}
