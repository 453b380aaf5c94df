/*
 * Returns the fragment it was built with. OwnerProvider calls it, so the screen fragment acts as
 * its own ViewModelStoreOwner.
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

    public final Fragment a() {
        return this.fragment;
    }

    @Override
    public final Fragment invoke() {
        return a();
    }
}
