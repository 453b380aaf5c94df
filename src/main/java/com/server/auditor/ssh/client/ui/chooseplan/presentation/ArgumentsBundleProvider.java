/*
 * Supplies a fragment's arguments Bundle on demand for the screen's navigation-argument lazy. The
 * Bundle is read at each call, so it only has to exist once the arguments are first parsed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentsBundleProvider implements Function0 {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return arguments;
    }

    public ArgumentsBundleProvider(Fragment fragment) {
        this.fragment = fragment;
    }
}
