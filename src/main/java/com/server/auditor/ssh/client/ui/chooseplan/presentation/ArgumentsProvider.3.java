/*
 * Supplies a fragment's arguments Bundle when invoked and throws instead of returning null.
 * ProcessingPurchaseScreen gives it to NavArgsLazy, so the navigation args are read only when they
 * are first needed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider implements Function0 {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        return a();
    }

    public final Bundle a() {
        Bundle arguments = fragment.getArguments();
        // A fragment with no arguments has no navigation args to parse, so this fails and names
        // the fragment in the message.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
        }
        return arguments;
    }

    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }
}
