/*
 * Draws the filled check-mark icon with the fixed content description "Save", as a composable
 * lambda over a Composer and change mask. invoke unboxes the arguments and calls renderSaveButton.
 * That method either emits the icon between optional trace calls or jumps to the group end when
 * recomposition can be skipped.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CheckKt;

final class SaveButtonLambda implements Function2 {
    public static final SaveButtonLambda INSTANCE = new SaveButtonLambda();

    SaveButtonLambda() {
    }

    public final void renderSaveButton(Composer composer, int changed) {
        // Redraws unless both conditions hold: changed & 3 equals 2 and the composer is skipping.
        // For example, changed 6 gives 2 and can skip, while changed 7 gives 3 and redraws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1733803904, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$LocalHostEditorScreenKt.lambda$-1733803904.<anonymous> (LocalHostEditorScreen.kt:296)");
            }

            // The description is a literal, so it is not localized, unlike the icons that read
            // string resources.
            bridges.Material3Bridges.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderSaveButton((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
