package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.m1_2;

import du.n_2;

import ru.a_2;

import su.u_2;

/**
 * Returns the view model store of the resolved owner. Calling it forces the lazy owner to resolve.
 */
public final class ViewModelStoreProvider extends u_2 implements a_2 {
    final n_2 owner;

    public ViewModelStoreProvider(n_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final m1_2 a() {
        return t0_2.a(this.owner).getViewModelStore();
    }
}
