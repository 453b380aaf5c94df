/*
 * Draws the label inside the screen's accent button: a progress spinner while the view state is
 * loading, otherwise a text label. The label shows the "move N items" string when any items are
 * selected, and falls back to the continue title when none are. Compose calls it through the
 * Function3 `invoke` entry, wrapped by `rememberComposableLambda` in
 * `EntitiesToShareScreenContentLambda` under the same key that appears in its trace call.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class ContinueButtonContent implements Function3 {
    /**
     * Snapshot of the screen state captured when the lambda was built; both the loading flag and
     * the selection map are read from it.
     */
    final SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState;

    public final void renderContinueButton(RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // Skips the whole body when the change flags report nothing new and the composer allows
        // skipping, so the previous label is kept.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1849096033, $changed, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:384)");
        }
        // Loading and idle use separate replace groups, so switching between spinner and text
        // replaces the slot contents rather than reusing them.
        if (this.viewState.isLoading()) {
            $composer.startReplaceGroup(-830566815);
            ComposeButtonKt.circularProgressButtonIndicator($composer, 0);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-830448457);
            // Counts selected items across all sections by flattening the per-section sets; for
            // example {0:{1,2}, 2:{5}} gives 3.
            Integer valueOf = Integer.valueOf(CollectionsKt.flatten(this.viewState.getSelectedItems().values()).size());
            // A zero count becomes null, so an empty selection takes the fallback branch below
            // instead of producing a "move 0 items" label.
            if (valueOf.intValue() <= 0) {
                valueOf = null;
            }
            $composer.startReplaceGroup(-1135155703);
            // Formats the count into the plural-style resource, for example 3 gives the move
            // string filled with 3; it is null when nothing is selected.
            String formatString = valueOf != null ? StringResources_androidKt.stringResource(R.string.move_n_items, new Object[]{Integer.valueOf(valueOf.intValue())}, $composer, 6) : null;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1135165048);
            // Fallback for an empty selection: the plain continue title.
            if (formatString == null) {
                formatString = StringResources_androidKt.stringResource(R.string.continue_title, $composer, 6);
            }
            $composer.endReplaceGroup();
            bridges.Material3Bridges.Text(formatString, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Adapts the generic Function3 call to the typed renderer; the change flags arrive boxed
        // as a Number.
        renderContinueButton((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    ContinueButtonContent(SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState) {
        this.viewState = viewState;
    }
}
