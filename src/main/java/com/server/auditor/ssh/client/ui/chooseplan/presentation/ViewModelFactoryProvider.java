package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.l1_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;

import du.Lazy;

import ru.a_2;

import su.u_2;

/**
 * Picks the view-model factory. The owner's default factory is used when there is one, otherwise
 * the fragment's own default factory.
 */
public final class ViewModelFactoryProvider extends u_2 implements a_2 {
    final Fragment $this_viewModels;
    final Lazy $ownerProducer$delegate;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerProducer$delegate = lazy;
    }

    @Override // ru.a_2
    public final l1_2.c_2 a() {
        l1_2.c_2 defaultViewModelProviderFactory;
        n1_2 owner = t0_2.a(this.$ownerProducer$delegate);
        o_2 factoryOwner = owner instanceof o_2 ? (o_2) owner : null;
        // Falls back to the fragment's factory when the owner is not an o_2 or returns a null
        // factory.
        return (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.$this_viewModels.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
