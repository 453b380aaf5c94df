/*
 * Composes the screen body under the app theme. It wires the view model's one-off screen actions
 * to navigation and routes back presses and the Done button to the view model. It also collects
 * the UI state and feeds ScreenContent the day count and end date. Each of the three callbacks is
 * cached in the composer's remembered slots and rebuilt only when the screen instance changes, so
 * recompositions pass the same objects down.
 */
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

final class ScreenBodyLambda implements Function2 {

    /**
     * The hosting fragment; every view model and navigation call goes through its static
     * accessors.
     */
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
            // The event's two flags are passed by position: getCanSkipInviteColleagues becomes
            // isSkipButtonVisible, and getCanNavigateBack becomes isEmailRequirementFulfilled.
            TeamTrialSuccessfullyExtendedScreen.navigateWithResultOf(
                    screen,
                    event.getCanSkipInviteColleagues(),
                    event.getCanNavigateBack()
            );

            return Unit.INSTANCE;
        }

        throw new NoWhenBranchMatchedException();
    }

    /**
     * Forwards a back press to the view model's onBackPressed.
     */
    private static final Unit backPressedAction(TeamTrialSuccessfullyExtendedScreen screen) {
        TeamTrialSuccessfullyExtendedScreen.getViewModel(screen).onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Reading State.getValue during composition subscribes this scope, so each new UI state
     * recomposes renderScreen.
     */
    private static final TeamTrialSuccessfullyExtendedUiState extractUiState(State state) {
        return (TeamTrialSuccessfullyExtendedUiState) state.getValue();
    }

    private static final Unit doneButtonAction(TeamTrialSuccessfullyExtendedScreen screen) {
        TeamTrialSuccessfullyExtendedScreen.getViewModel(screen).onDoneButtonClicked();
        return Unit.INSTANCE;
    }

    public final void renderScreen(Composer $composer, int $changed) {
        // Same skip rule as the content box: low two flag bits equal to 2 plus a skipping composer
        // keep the previous output.
        if ((($changed & 3) == 2)) {
            if (($composer.getSkipping())) {
                $composer.skipToGroupEnd();
                return;
            }

        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1601475863, $changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:83)"
            );
        }

        // The flow is fetched on each composition; ObserveAsEvents collects it and passes every
        // emitted event to onScreenAction.
        Flow screenActionFlow = TeamTrialSuccessfullyExtendedScreen.getViewModel(this.screen).getScreenActionFlow();

        // Remembered values are read by position. These three replace groups must keep this order,
        // or each slot would return another group's cached lambda.
        $composer.startReplaceGroup(5004770);

        boolean invalid = $composer.changedInstance(this.screen);

        TeamTrialSuccessfullyExtendedScreen receiver = this.screen;

        Object cachedAction = $composer.rememberedValue();

        // Rebuilt when the composer reports a different screen instance, or when the slot is still
        // empty on first composition; otherwise the cached handler is reused.
        if ((invalid || cachedAction == Composer.Companion.getEmpty())) {
            cachedAction = (Function1) event -> handleScreenAction(receiver, (InviteColleaguesNavigationEvent) event);
            $composer.updateRememberedValue(cachedAction);
        }

        Function1 onScreenAction = (Function1) cachedAction;

        $composer.endReplaceGroup();

        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, onScreenAction, $composer, 0, 6);

        $composer.startReplaceGroup(5004770);

        boolean backInvalid = $composer.changedInstance(this.screen);

        TeamTrialSuccessfullyExtendedScreen backReceiver = this.screen;

        Object cachedBack = $composer.rememberedValue();

        if ((backInvalid || cachedBack == Composer.Companion.getEmpty())) {
            cachedBack = (Function0) () -> backPressedAction(backReceiver);
            $composer.updateRememberedValue(cachedBack);
        }

        Function0 onBackPressed = (Function0) cachedBack;

        $composer.endReplaceGroup();

        // Registers the cached back callback with BackHandler for as long as this body stays
        // composed.
        BackHandlerKt.BackHandler(false, onBackPressed, $composer, 0, 1);

        // Collects with the default lifecycle arguments, so updates arrive only while the current
        // lifecycle is at least started.
        State uiState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(TeamTrialSuccessfullyExtendedScreen.getViewModel(this.screen).getUiState(), (androidx.lifecycle.LifecycleOwner) null, null,
                null, $composer, 0, 7);

        TeamTrialSuccessfullyExtendedScreen screen = this.screen;

        // Both values come from the current state on every recomposition; the two extractUiState
        // calls read the same State object.
        int days = extractUiState(uiState).getTrialDaysLeft();
        Calendar extendedUntil = extractUiState(uiState).getExtendedUntilCalendar();
        $composer.startReplaceGroup(5004770);

        boolean doneButtonInvalid = $composer.changedInstance(this.screen);

        TeamTrialSuccessfullyExtendedScreen localTrialSuccessfullyExtendedScreen = this.screen;

        Object doneButton = $composer.rememberedValue();

        // Same rule as the other cached callbacks: a new screen instance or an empty slot rebuilds
        // the Done action.
        if (doneButtonInvalid || doneButton == Composer.Companion.getEmpty()) {
            doneButton = (Function0) () -> doneButtonAction(localTrialSuccessfullyExtendedScreen);
            $composer.updateRememberedValue(doneButton);
        }

        Function0 onDoneButtonClick = (Function0) doneButton;

        $composer.endReplaceGroup();

        // ScreenContent gets the current day count and date but the same Done callback object
        // across recompositions.
        TeamTrialSuccessfullyExtendedScreen.showScreenContent(screen, days, extendedUntil, onDoneButtonClick, $composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderScreen((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    ScreenBodyLambda(TeamTrialSuccessfullyExtendedScreen screen) {
        this.screen = screen;
    }

}
