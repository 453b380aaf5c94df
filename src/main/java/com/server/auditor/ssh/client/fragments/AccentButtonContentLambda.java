/*
 * Draws the label inside the start-setup accent button. While the captured UiState reports
 * loading, it shows the shared circular progress indicator; otherwise it shows the start_setup
 * string as text. ScreenContentLambda creates it with the current UiState and hands it to
 * ComposeButtonKt.accentButton, whose row scope arrives as the first argument.
 */
package com.server.auditor.ssh.client.fragments;

import bridges.Material3Bridges;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import kotlin.Unit;

import app.ui.components.ComposeButtonKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class AccentButtonContentLambda implements Function3 {
    /**
     * Fixed at construction, and the only source of the loading flag read below.
     */
    final SetupTeamVaultOnboardingViewModel.UiState uiState;

    public final void drawButtonContent(RowScope buttonScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentBrandButton");
        // Skips the whole body when the changed flags report nothing new and the composer allows
        // skipping. The row scope is only null-checked and not otherwise used.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-309483625, $changed, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultOnboardingScreen.kt:291)");
        }
        // Each branch runs in its own replace group with a distinct key, so toggling loading swaps
        // the indicator and the text instead of reusing one group for both.
        if (this.uiState.isLoading()) {
            $composer.startReplaceGroup(1468160499);
            ComposeButtonKt.circularProgressButtonIndicator($composer, 0);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(1468254181);
            Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.start_setup, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    AccentButtonContentLambda(SetupTeamVaultOnboardingViewModel.UiState $uiState) {
        this.uiState = $uiState;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the generic call into the typed method; the third argument arrives as a boxed
        // Number.
        drawButtonContent((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
