package com.server.auditor.ssh.client.navigation.ui.compose;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import theme.AppTheme;

/**
 * Stateless singleton for the serial connection screen title, drawn in the theme title style.
 */
final class SerialConnectTitleLambda implements ru.p_2 {
    public static final SerialConnectTitleLambda INSTANCE = new SerialConnectTitleLambda();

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
            w_2.b0(1403053600, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$SerialConnectScreenKt.lambda$1403053600.<anonymous> (SerialConnectScreen.kt:45)");
        }
        // The title text is read from resources on every composition, so it follows the current
        // locale.
        we_2.j(z2.h_2.b(R.string.serial_connection_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
