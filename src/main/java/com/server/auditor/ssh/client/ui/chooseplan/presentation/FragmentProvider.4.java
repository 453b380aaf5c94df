/*
 * Zero-argument function that returns the fragment it was built with.
 * ProTrialExtensionRequestScreen wraps it in StoreOwnerProvider so the fragment itself becomes the
 * view model store owner.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    public final Fragment a() {
        return this.$this_viewModels;
    }

    @Override
    public final Fragment invoke() {
        return a();
    }
}
