/*
 * Supplies the ViewModelStore of the owner taken from the held Lazy through FragmentAppBridges;
 * the screen shares that Lazy with CreationExtrasProvider, so store and extras come from one
 * owner.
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

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentAppBridges.viewModels_lambda_1(this.owner).getViewModelStore();
    }
}
