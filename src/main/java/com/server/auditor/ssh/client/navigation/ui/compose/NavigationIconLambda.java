package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.x4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.m0_2;

/**
 * Top bar navigation icon: a button that calls onDismissRequest directly. It does not send the
 * view model's exit action.
 */
final class NavigationIconLambda implements ru.p_2 {
    final ru.a_2 $onDismissRequest;

    NavigationIconLambda(ru.a_2 onDismissRequest) {
        this.$onDismissRequest = onDismissRequest;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return m0_2.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when the parent reports no change and the composer permits skipping.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(134632089, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous>.<anonymous> (FontStyleDialog.kt:111)");
        }
        x4_2.c(this.$onDismissRequest, null, false, null, null, null, FontStyleDialogLambdas.INSTANCE.getNavigationIcon(), composer, 1572864, 62);
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
