package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.m1_2;

import du.Lazy;

import ru.a_2;

import su.u_2;

/**
 * Reads the view-model store from the lazily resolved owner. Calling it forces the owner to
 * resolve.
 */
public final class ViewModelStoreProvider extends u_2 implements a_2 {
    final Lazy $ownerProducer$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    @Override // ru.a_2
    public final m1_2 a() {
        return t0_2.a(this.$ownerProducer$delegate).getViewModelStore();
    }
}
