package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import rl.a_2;

import ru.q_2;

import su.t_2;

import z.y0_2;

/**
 * Draws the save button's label inside the scope supplied by the accent button.
 */
final class SaveButtonLambda implements q_2 {
    public static final SaveButtonLambda INSTANCE = new SaveButtonLambda();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderSaveButton((y0_2) scope, (Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    public final void renderSaveButton(y0_2 $this$AccentTermiusButton, Composer composer, int changed) {
        // The receiver scope must not be null.
        t_2.f($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // The mask 17 checks the change bits for the scope and the flag together; the value 16
        // means nothing changed, so the content can be skipped.
        if ((changed & 17) == 16 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(974614759, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateEnvironmentVariableDialogKt.lambda$974614759.<anonymous> (CreateEnvironmentVariableDialog.kt:134)");
        }
        // The label is the localized save string, styled from the theme's text style; the final
        // mask marks every other argument as defaulted.
        a1.we_2.j(z2.h_2.b(R.string.save, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, a_2.a.b(composer, 6).e(), composer, 0, 0, 131070);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }
}
