/*
 * A Function0 that returns the fragment it was built with. The onboarding screen wraps it in
 * OwnerProvider, so the view model owner is the fragment itself.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment a() {
        return fragment;
    }

    @Override
    public final Fragment invoke() {
        return a();
    }
}
