/*
 * Reads the fragment's argument bundle for the screen's NavArgsLazy. A fragment created without
 * arguments fails at the first argument read instead of yielding null.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fragment's arguments, failing when none are set.
 */
public final class ArgumentsProvider implements Function0 {

    final Fragment fragment;

    public final Bundle a() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
            // The message includes the fragment's toString, so the log shows which fragment had no
            // arguments.
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
        }
        return bundle;
    }

    @Override
    public Object invoke() {
        return a();
    }

    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }
}
