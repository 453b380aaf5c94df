/*
 * Returns the wrapped fragment on each call. The screen passes it as the owner producer, so the
 * view model is kept in this fragment's own ViewModelStore.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public final Fragment a() {
        return this.fragment;
    }

    @Override
    public final Fragment invoke() {
        return a();
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
