package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.Fragment;

import ru.a_2;

import su.u_2;

/**
 * Returns the same fragment it was built with each time it is called.
 */
public final class FragmentProvider extends u_2 implements a_2 {
    final Fragment fragment;

    @Override
    public final Fragment a() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
