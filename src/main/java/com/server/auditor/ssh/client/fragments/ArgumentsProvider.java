/*
 * Supplies a fragment's argument Bundle on demand and throws IllegalStateException naming the
 * fragment when it has none. SetupTeamVaultOnboardingScreen feeds it to NavArgsLazy, so its
 * navigation args are parsed from that Bundle.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider implements Function0 {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
    }
}
