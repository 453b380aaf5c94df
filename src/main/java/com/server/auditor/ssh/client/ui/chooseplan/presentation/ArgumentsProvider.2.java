/*
 * Supplies the fragment's arguments Bundle as a Function0. EndOfTrialTeamTrialStartedScreen passes
 * it to NavArgsLazy, so the navigation arguments are read only when they are first needed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider implements Function0 {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return a();
    }

    public final Bundle a() {
        Bundle dataBundle = this.fragment.getArguments();
        // Null is never returned. A missing Bundle throws an IllegalStateException that names the
        // fragment through its toString.
        if (dataBundle == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return dataBundle;
    }
}
