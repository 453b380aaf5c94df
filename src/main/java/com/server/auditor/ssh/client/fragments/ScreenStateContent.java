/*
 * Renders the success screen's content as a composable lambda, reading the held State's value on
 * each run and passing it, with the screen, to renderScreenContentPublic.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The team vault setup's success screen content for the view model's current state. */
final class ScreenStateContent implements Function2<Composer, Integer, Unit> {
    private final SetupTeamVaultSuccessScreen screen;
    private final State uiState;

    ScreenStateContent(SetupTeamVaultSuccessScreen screen, State uiState) {
        this.screen = screen;
        this.uiState = uiState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the group is
        // skipped and nothing is redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The State value is cast to UiState; a value of any other type would throw
            // ClassCastException.
            SetupTeamVaultSuccessScreen.renderScreenContentPublic(screen, (SetupTeamVaultSuccessViewModel.UiState) uiState.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
