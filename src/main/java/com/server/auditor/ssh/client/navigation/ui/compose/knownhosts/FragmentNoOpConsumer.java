/*
 * Does nothing with the fragment it receives and returns Unit, so it can serve as an empty
 * fragment update callback; the known-host viewer screen passes its shared INSTANCE to
 * AndroidFragment.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FragmentNoOpConsumer extends Lambda implements Function1 {

    public static final FragmentNoOpConsumer INSTANCE = new FragmentNoOpConsumer();

    public FragmentNoOpConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for an argument that is not a Fragment.
        accept((Fragment) o);
        return Unit.INSTANCE;
    }

    public final void accept(Fragment fragment) {
    }
}
