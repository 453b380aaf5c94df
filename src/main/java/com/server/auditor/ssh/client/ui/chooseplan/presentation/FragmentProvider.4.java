package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import ru.a_2;

import su.u_2;

/**
 * Supplies the fragment itself as the owner producer for the view-model delegate.
 */
public final class FragmentProvider extends u_2 implements a_2 {
    final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // ru.a_2
    public final Fragment a() {
        return this.$this_viewModels;
    }
}
