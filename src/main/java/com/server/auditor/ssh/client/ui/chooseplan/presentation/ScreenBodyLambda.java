package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.navigation.events.InviteColleaguesNavigationEvent;

import chooseplan.TeamTrialSuccessfullyExtendedUiState;

import app.ui.events.ObserveAsEventsKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.activity.compose.BackHandlerKt;

import kotlinx.coroutines.flow.Flow;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects the view model to the UI: navigation events, back presses, the current state and the
 * done button.
 */
final class ScreenBodyLambda implements Function2 {

    final TeamTrialSuccessfullyExtendedScreen screen;

    /**
     * Only NavigateToInviteColleaguesScreen is handled; any other event throws NoWhenBranchMatchedException.
     */
    private static final Unit handleScreenAction(
            TeamTrialSuccessfullyExtendedScreen screen,
            InviteColleaguesNavigationEvent it
    ) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it instanceof InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen) {
            InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen event = (InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen) it;
            // The two flags are passed in order as the skip-button and email-requirement
            // arguments.
            TeamTrialSuccessfullyExtendedScreen.navigateWithResultOf(
                    screen,
                    event.getCanSkipInviteColleagues(),
                    event.getCanNavigateBack()
            );

            return Unit.a;
        }

        throw new NoWhenBranchMatchedException();
    }

    private static final Unit backPressedAction(TeamTrialSuccessfullyExtendedScreen screen) {
        TeamTrialSuccessfullyExtendedScreen.getViewModel(screen).onBackPressed();
        return Unit.a;
    }

    private static final TeamTrialSuccessfullyExtendedUiState extractUiState(State state) {
        return (TeamTrialSuccessfullyExtendedUiState) state.getValue();
    }

    private static final Unit doneButtonAction(TeamTrialSuccessfullyExtendedScreen screen) {
        TeamTrialSuccessfullyExtendedScreen.getViewModel(screen).onDoneButtonClicked();
        return Unit.a;
    }

    public final void renderScreen(Composer $composer, int $changed) {
        if ((($changed & 3) == 2)) {
            if (($composer.i())) {
                $composer.M();
                return;
            }

        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1601475863, $changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:83)"
            );
        }

        Flow screenActionFlow = TeamTrialSuccessfullyExtendedScreen.getViewModel(this.screen).getScreenActionFlow();

        $composer.W(5004770);

        // Each callback is cached in the slot table and rebuilt only when G reports a different
        // screen or the slot is still empty. Each W must be matched by the Q that follows.
        boolean invalid = $composer.G(this.screen);

        TeamTrialSuccessfullyExtendedScreen receiver = this.screen;

        Object cachedAction = $composer.E();

        if ((invalid || cachedAction == Composer.a.a())) {
            cachedAction = (Function1) event -> handleScreenAction(receiver, (InviteColleaguesNavigationEvent) event);
            $composer.v(cachedAction);
        }

        Function1 onScreenAction = (Function1) cachedAction;

        $composer.Q();

        // Navigation events reach handleScreenAction while this composition is active.
        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, onScreenAction, $composer, 0, 6);

        $composer.W(5004770);

        boolean backInvalid = $composer.G(this.screen);

        TeamTrialSuccessfullyExtendedScreen backReceiver = this.screen;

        Object cachedBack = $composer.E();

        if ((backInvalid || cachedBack == Composer.a.a())) {
            cachedBack = (Function0) () -> backPressedAction(backReceiver);
            $composer.v(cachedBack);
        }

        Function0 onBackPressed = (Function0) cachedBack;

        $composer.Q();

        BackHandlerKt.BackHandler(false, onBackPressed, $composer, 0, 1);

        State uiState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(TeamTrialSuccessfullyExtendedScreen.getViewModel(this.screen).getUiState(), null, null,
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
            doneButton = (Function0) () -> doneButtonAction(localTrialSuccessfullyExtendedScreen);
            $composer.v(doneButton);
        }

        Function0 onDoneButtonClick = (Function0) doneButton;

        $composer.Q();

        // Zero flags make ScreenContent compare every argument itself.
        TeamTrialSuccessfullyExtendedScreen.showScreenContent(screen, days, extendedUntil, onDoneButtonClick, $composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderScreen((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }

    ScreenBodyLambda(TeamTrialSuccessfullyExtendedScreen screen) {
        this.screen = screen;
    }

}
