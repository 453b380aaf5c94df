package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.x4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.m0_2;

import su.t_2;

import z.y0_2;

/**
 * Top bar action slot, a button that runs the exit action passed in from the dialog.
 */
final class TopAppBarLambda implements ru.q_2 {
    final ru.a_2 $dismissAction;

    TopAppBarLambda(ru.a_2 dismissAction) {
        this.$dismissAction = dismissAction;
    }

    private static final m0_2 invoke$lambda$1$lambda$0(ru.a_2 action) {
        action.a();
        return m0_2.a;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((y0_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return m0_2.a;
    }

    public final void invoke(y0_2 $this$CenterAlignedTopAppBar, Composer composer, int changed) {
        t_2.f($this$CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
        // Bit 0x10 of changed belongs to the composer argument rather than the bar scope; the
        // check skips only when nothing changed and skipping is allowed.
        if ((changed & 0x11) == 16 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1026984574, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous>.<anonymous> (FontStyleDialog.kt:119)");
        }
        // The click lambda is remembered and rebuilt only when dismissAction changes, so the
        // button gets a stable callback.
        composer.W(5004770);
        boolean actionChanged = composer.V(this.$dismissAction);
        ru.a_2 action = this.$dismissAction;
        Object cached = composer.E();
        if (actionChanged || cached == Composer.a.a()) {
            cached = (ru.a_2) () -> invoke$lambda$1$lambda$0(action);
            composer.v(cached);
        }
        ru.a_2 onClick = (ru.a_2) cached;
        composer.Q();
        x4_2.c(onClick, null, false, null, null, null, FontStyleDialogLambdas.INSTANCE.getActionIcon(), composer, 1572864, 62);
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
