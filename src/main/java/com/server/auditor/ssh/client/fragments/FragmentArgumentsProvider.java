/*
 * Supplies a fragment's arguments Bundle on demand, and throws IllegalStateException naming the
 * fragment when no arguments were set.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider implements Function0 {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle args = fragment.getArguments();

        if (args == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }

        return args;
    }

    public FragmentArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }
}
