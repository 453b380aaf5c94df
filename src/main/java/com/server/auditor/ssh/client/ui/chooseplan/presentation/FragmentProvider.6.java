package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import ru.a_2;

import su.u_2;

/**
 * Lazily returns the fragment it was given. Here it serves as the owner producer for the view
 * model.
 */
public final class FragmentProvider extends u_2 implements a_2 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment a() {
        return this.fragment;
    }
}
