/*
 * Supplies a fragment's argument Bundle on demand, for lazy readers such as NavArgsLazy, and never
 * hands back null.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentsSupplier implements Function0 {
    final Fragment fragment;

    public ArgumentsSupplier(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Thrown whenever getArguments() returns null, so a caller either gets a real Bundle or
        // fails here with the fragment named in the message.
        throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
    }
}
