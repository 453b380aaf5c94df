/*
 * A bound function reference from an activity result to
 * SetupTeamVaultOnboardingScreen.onAuthScreenResultReceived. The screen passed in is kept as the
 * receiver, and each invoke casts the result and forwards it through the public handleAuthResult
 * bridge, returning Unit.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AuthResultAdapter extends FunctionReferenceImpl implements Function1 {
    AuthResultAdapter(Object p1) {
        super(1, p1, SetupTeamVaultOnboardingScreen.class, "onAuthScreenResultReceived", "onAuthScreenResultReceived(Landroidx/activity/result/ActivityResult;)V", 0);
    }

    public final void onResult(ActivityResult p0) {
        // A null result fails here, before it reaches the screen.
        Intrinsics.checkNotNullParameter(p0, "p0");
        SetupTeamVaultOnboardingScreen.handleAuthResult((SetupTeamVaultOnboardingScreen) this.receiver, p0);
    }

    @Override
    public Object invoke(Object p1) {
        onResult((ActivityResult) p1);
        return Unit.INSTANCE;
    }
}
