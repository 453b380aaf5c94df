package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.fragment.app.Fragment;

import du.m0_2;

import su.u_2;

/**
 * Update callback for the hosted notifications fragment; it takes one argument and does nothing
 * with it.
 */
public final class NotificationsFragmentNoOpLambda extends u_2 implements ru.l_2 {
    public static final NotificationsFragmentNoOpLambda INSTANCE = new NotificationsFragmentNoOpLambda();

    public NotificationsFragmentNoOpLambda() {
        super(1);
    }

    public final void accept(Fragment it) {
    }

    @Override
    public Object invoke(Object obj) {
        accept((Fragment) obj);
        return m0_2.a;
    }
}
