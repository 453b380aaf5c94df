/*
 * One-argument callback that accepts a Fragment and does nothing. HelpScreenContentLambda passes
 * its singleton as the last callback argument of AndroidFragment.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HelpNoOpFragmentLambda extends Lambda implements Function1 {

    public static final HelpNoOpFragmentLambda instance = new HelpNoOpFragmentLambda();

    public HelpNoOpFragmentLambda() {
        // Arity 1 tells kotlin.jvm.internal.Lambda that this is a one-parameter function, matching
        // Function1.
        super(1);
    }

    public final void onFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object fragment) {
        this.onFragment((Fragment) fragment);
        return Unit.INSTANCE;
    }
}
