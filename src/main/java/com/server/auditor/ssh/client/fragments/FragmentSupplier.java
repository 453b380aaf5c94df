/*
 * Returns the fragment given at construction on every call; SetupTeamVaultSuccessScreen uses it as
 * the owner producer, so its view model belongs to that fragment itself.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
