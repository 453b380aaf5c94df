package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import du.n_2;

import ru.a_2;

import su.u_2;

/**
 * Returns the view model store of the lazily resolved store owner.
 */
public final class ViewModelStoreProvider extends u_2 implements a_2 {

    final n_2 storeOwnerLazy;

    /**
     * The owner is resolved through the lazy, so the store is reached only when the view model is
     * first requested.
     */
    @Override
    public final ViewModelStore a() {
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.a(this.storeOwnerLazy).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(n_2 lazy) {
        super(0);
        this.storeOwnerLazy = lazy;
    }
}
