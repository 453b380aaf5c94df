/*
 * Renders the header item at the top of the share list: a caption-style step counter, a spacer of
 * 10, a body-style description and a spacer of 40. Both texts are inset by the screen-edge margin.
 * The counter text depends on `viewState.getStep()`: StepOne and StepTwo format the same string
 * resource with different arguments, and any other step throws. It is wrapped as a composable
 * lambda by `EntitiesToShareScreenContentLambda` and called through `invoke`.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

final class StepInfoItemContent implements Function3 {
    /**
     * Screen state captured at construction; only its step is read here.
     */
    final SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState;

    public final void renderStepInfo(LazyItemScope item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Keeps the previous header when the change flags show no change and skipping is allowed.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(344931663, $changed, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:284)");
        }
        SetupTeamVaultEntitiesToShareScreenViewModel.Step step = this.viewState.getStep();
        String text;
        // Each step branch has its own replace group, so switching steps replaces the text slot
        // cleanly.
        if (Intrinsics.areEqual(step, SetupTeamVaultEntitiesToShareScreenViewModel.Step.StepOne.INSTANCE)) {
            $composer.startReplaceGroup(-1997360805);
            // StepOne formats the step-info string with arguments 3 and 3.
            text = StringResources_androidKt.stringResource(R.string.setup_team_vault_step_info, new Object[]{3, 3}, $composer, 6);
            $composer.endReplaceGroup();
        } else {
            // Steps other than StepOne and StepTwo open and close an empty group, then throw
            // NoWhenBranchMatchedException, so a new step value must get its own branch here.
            if (!Intrinsics.areEqual(step, SetupTeamVaultEntitiesToShareScreenViewModel.Step.StepTwo.INSTANCE)) {
                $composer.startReplaceGroup(766848946);
                $composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            $composer.startReplaceGroup(-1996827047);
            // StepTwo formats the same resource with arguments 2 and 2.
            text = StringResources_androidKt.stringResource(R.string.setup_team_vault_step_info, new Object[]{2, 2}, $composer, 6);
            $composer.endReplaceGroup();
        }
        AppTheme appTheme = AppTheme.INSTANCE;
        TextStyle captionStyle = appTheme.getTypography($composer, 6).getCaption();
        // Caption style with horizontal screen-edge padding; the vertical padding is left at its
        // default.
        bridges.Material3Bridges.Text(text, bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, $composer, 6), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, $composer, 0, 0, 131068);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, 10), $composer, 6);
        String description = StringResources_androidKt.stringResource(R.string.setup_team_vault_shared_data_description, $composer, 6);
        TextStyle bodyStyle = appTheme.getTypography($composer, 6).getBody();
        // The description uses body style and the same horizontal inset as the counter.
        bridges.Material3Bridges.Text(description, bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, $composer, 6), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, $composer, 0, 0, 131068);
        // A spacer of 40 separates the header from the first section item.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, 40), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Typed bridge from Function3: the receiver is the lazy item scope and the flags arrive as
        // a Number.
        renderStepInfo((LazyItemScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    StepInfoItemContent(SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState) {
        this.viewState = viewState;
    }
}
