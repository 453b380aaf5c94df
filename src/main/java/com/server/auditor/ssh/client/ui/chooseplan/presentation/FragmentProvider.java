/*
 * Returns the fragment it was built with on every call; the screen uses it as the
 * ViewModelStoreOwner source, making the fragment the view model's scope.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
