package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.navigation.events.InviteColleaguesNavigationEvent;

import chooseplan.TeamTrialSuccessfullyExtendedUiState;

import app.ui.events.ObserveAsEventsKt;

import du.m0_2;
import du.s_2;

import e.d_2;

import hv.f_2;

import java.util.Calendar;

import ru.a_2;
import ru.l_2;
import ru.p_2;

import su.t_2;

/**
 * Connects the view model to the UI: navigation events, back presses, the current state and the
 * done button.
 */
final class ScreenBodyLambda implements p_2 {

    final TeamTrialSuccessfullyExtendedScreen screen;

    /**
     * Only NavigateToInviteColleaguesScreen is handled; any other event throws s_2.
     */
    private static final m0_2 handleScreenAction(
            TeamTrialSuccessfullyExtendedScreen screen,
            InviteColleaguesNavigationEvent it
    ) {
        t_2.f(it, "it");

        if (it instanceof InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen) {
            InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen event = (InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen) it;
            // The two flags are passed in order as the skip-button and email-requirement
            // arguments.
            TeamTrialSuccessfullyExtendedScreen.navigateWithResultOf(
                    screen,
                    event.getCanSkipInviteColleagues(),
                    event.getCanNavigateBack()
            );

            return m0_2.a;
        }

        throw new s_2();
    }

    private static final m0_2 backPressedAction(TeamTrialSuccessfullyExtendedScreen screen) {
        TeamTrialSuccessfullyExtendedScreen.getViewModel(screen).onBackPressed();
        return m0_2.a;
    }

    private static final TeamTrialSuccessfullyExtendedUiState extractUiState(State state) {
        return (TeamTrialSuccessfullyExtendedUiState) state.getValue();
    }

    private static final m0_2 doneButtonAction(TeamTrialSuccessfullyExtendedScreen screen) {
        TeamTrialSuccessfullyExtendedScreen.getViewModel(screen).onDoneButtonClicked();
        return m0_2.a;
    }

    public final void renderScreen(Composer $composer, int $changed) {
        if ((($changed & 3) == 2)) {
            if (($composer.i())) {
                $composer.M();
                return;
            }

        }
        if (ComposerKt.R()) {
            ComposerKt.b0(
                    -1601475863, $changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:83)"
            );
        }

        f_2 screenActionFlow = TeamTrialSuccessfullyExtendedScreen.getViewModel(this.screen).getScreenActionFlow();

        $composer.W(5004770);

        // Each callback is cached in the slot table and rebuilt only when G reports a different
        // screen or the slot is still empty. Each W must be matched by the Q that follows.
        boolean invalid = $composer.G(this.screen);

        TeamTrialSuccessfullyExtendedScreen receiver = this.screen;

        Object cachedAction = $composer.E();

        if ((invalid || cachedAction == Composer.a.a())) {
            cachedAction = (l_2) event -> handleScreenAction(receiver, (InviteColleaguesNavigationEvent) event);
            $composer.v(cachedAction);
        }

        l_2 onScreenAction = (l_2) cachedAction;

        $composer.Q();

        // Navigation events reach handleScreenAction while this composition is active.
        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, onScreenAction, $composer, 0, 6);

        $composer.W(5004770);

        boolean backInvalid = $composer.G(this.screen);

        TeamTrialSuccessfullyExtendedScreen backReceiver = this.screen;

        Object cachedBack = $composer.E();

        if ((backInvalid || cachedBack == Composer.a.a())) {
            cachedBack = (a_2) () -> backPressedAction(backReceiver);
            $composer.v(cachedBack);
        }

        a_2 onBackPressed = (a_2) cachedBack;

        $composer.Q();

        d_2.a(false, onBackPressed, $composer, 0, 1);

        State uiState = f5.a_2.b(TeamTrialSuccessfullyExtendedScreen.getViewModel(this.screen).getUiState(), null, null,
                null, $composer, 0, 7);

        TeamTrialSuccessfullyExtendedScreen screen = this.screen;

        // Days and date come from the current UI state rather than the navigation arguments, which
        // only seeded the view model.
        int days = extractUiState(uiState).getExtendedByDays();
        Calendar extendedUntil = extractUiState(uiState).getExtendedUntilDate();
        $composer.W(5004770);

        boolean doneButtonInvalid = $composer.G(this.screen);

        TeamTrialSuccessfullyExtendedScreen localTrialSuccessfullyExtendedScreen = this.screen;

        Object doneButton = $composer.E();

        if (doneButtonInvalid || doneButton == Composer.a.a()) {
            doneButton = (a_2) () -> doneButtonAction(localTrialSuccessfullyExtendedScreen);
            $composer.v(doneButton);
        }

        a_2 onDoneButtonClick = (a_2) doneButton;

        $composer.Q();

        // Zero flags make ScreenContent compare every argument itself.
        TeamTrialSuccessfullyExtendedScreen.showScreenContent(screen, days, extendedUntil, onDoneButtonClick, $composer, 0);

        if (ComposerKt.R()) {
            ComposerKt.a0();
        }

    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderScreen((Composer) o, ((Number) o1).intValue());
        return m0_2.a;
    }

    ScreenBodyLambda(TeamTrialSuccessfullyExtendedScreen screen) {
        this.screen = screen;
    }

}
