/*
 * Serves as the update callback for the hosted NotificationsFragment: accept ignores the fragment,
 * so invoke only casts its argument and returns Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NotificationsFragmentNoOpLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final NotificationsFragmentNoOpLambda INSTANCE = new NotificationsFragmentNoOpLambda();

    public NotificationsFragmentNoOpLambda() {
        // Declares arity 1 to Lambda, matching Function1.
        super(1);
    }

    public final void accept(Fragment it) {
    }

    /**
     * Casting a non-Fragment argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        accept((Fragment) obj);
        return Unit.INSTANCE;
    }
}
