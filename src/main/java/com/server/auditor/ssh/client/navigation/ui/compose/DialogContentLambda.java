package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.d0_2;
import a1.nf_2;
import a1.pf_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.m0_2;

import theme.AppTheme;

/**
 * Dialog top bar: a title, a navigation icon that dismisses the dialog, and an action button that
 * sends the exit action. The bar takes the theme background colour.
 */
final class DialogContentLambda implements ru.p_2 {
    final ru.a_2 $onDismissRequest;
    final ru.a_2 $dismissAction;

    DialogContentLambda(ru.a_2 onDismissRequest, ru.a_2 dismissAction) {
        this.$onDismissRequest = onDismissRequest;
        this.$dismissAction = dismissAction;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return m0_2.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-210678414, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous> (FontStyleDialog.kt:100)");
        }
        nf_2 colors = pf_2.a.i(AppTheme.INSTANCE.getColors(composer, 6).getBackground(), 0L, 0L, 0L, 0L, 0L, composer, pf_2.k << 18, 62);
        ru.p_2 navigationIcon = q1.h_2.d(134632089, true, new NavigationIconLambda(this.$onDismissRequest), composer, 54);
        ru.q_2 actions = q1.h_2.d(-1026984574, true, new TopAppBarLambda(this.$dismissAction), composer, 54);
        // The navigation icon and the action receive different callbacks on purpose. Swapping them
        // changes which button only closes the dialog and which one notifies the view model.
        d0_2.o(FontStyleDialogLambdas.INSTANCE.getTitle(), null, navigationIcon, actions, 0.0F, null, colors, null, composer, 3462, 178);
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
