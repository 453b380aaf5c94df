/*
 * Composable body of the Pro-trial-extended screen, which the Compose runtime invokes with a
 * Composer and a change mask. On each pass it gets the view model through
 * ProTrialSuccessfullyExtendedScreen.getViewModelOf and hands the screen-action flow to
 * ObserveAsEvents, with a handler that finishes the screen on CloseFlow. It forwards back presses
 * to onBackPressed, then draws showScreenContent from the current ui state with a Done callback to
 * onDoneButtonClicked. Each of the three callbacks is remembered in its own replace group keyed on
 * the fragment instance, and the groups run in the same order on every pass.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.navigation.events.CloseFlowSignal;

import chooseplan.ProTrialSuccessfullyExtendedUiState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.activity.compose.BackHandlerKt;

import kotlinx.coroutines.flow.Flow;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.events.ObserveAsEventsKt;

/**
 * Connects the view model to the screen. It observes close signals, routes back presses and feeds
 * the uiState into the content.
 */
final class ProTrialExtendedActionsLambda implements Function2 {
    /**
     * The fragment that every callback acts on; changedInstance compares against it to decide when
     * the remembered lambdas are rebuilt.
     */
    final ProTrialSuccessfullyExtendedScreen screen;

    ProTrialExtendedActionsLambda(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        this.screen = proTrialSuccessfullyExtendedScreen;
    }

    /**
     * Entry point the Compose runtime calls through Function2: it unboxes the Composer and the Int
     * mask and returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of i equal 2 and the composer allows skipping; for
        // example i = 6 gives 6 & 3 = 2 and may skip, while i = 1 always runs the body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only when it is enabled, and this start is paired with the traceEventEnd at
        // the end of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(646849621, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:81)");
        }

        Flow screenActionFlow = ProTrialSuccessfullyExtendedScreen.getViewModelOf(this.screen).getScreenActionFlow();
        // The callback is rebuilt only when the fragment instance changes. Otherwise the
        // remembered lambda is reused across recompositions.
        composer.startReplaceGroup(5004770);
        boolean changed = composer.changedInstance(this.screen);
        ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen = this.screen;
        // rememberedValue reads the slot at the composer's current position in this group, so the
        // read must stay between startReplaceGroup and endReplaceGroup.
        Object rememberedValue = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks the first composition, when nothing has been
        // remembered yet.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function1) it -> dispatchScreenAction(proTrialSuccessfullyExtendedScreen, (CloseFlowSignal) it);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        composer.endReplaceGroup();
        // Each CloseFlowSignal that the flow emits goes to the remembered handler, which ends in
        // handleScreenAction.
        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, function1, composer, 0, 6);

        // Uses the same group key as above. The groups are told apart by their order, so
        // reordering them, or skipping one conditionally, would give a group another group's
        // remembered lambda.
        composer.startReplaceGroup(5004770);
        boolean changedInstance = composer.changedInstance(this.screen);
        ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen1 = this.screen;
        Object rememberedValue1 = composer.rememberedValue();
        if (changedInstance || rememberedValue1 == Composer.Companion.getEmpty()) {
            rememberedValue1 = (Function0) () -> onBackPressedAction(proTrialSuccessfullyExtendedScreen1);
            composer.updateRememberedValue(rememberedValue1);
        }
        Function0 function0 = (Function0) rememberedValue1;
        composer.endReplaceGroup();
        // The lambda passed here sends back presses to the view model's onBackPressed, which
        // decides what happens next.
        BackHandlerKt.BackHandler(false, function0, composer, 0, 1);

        // The state is collected once. extendedByDays and extendedUntilCalendar are both read from
        // its current value on each recomposition.
        State collectAsState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(ProTrialSuccessfullyExtendedScreen.getViewModelOf(this.screen).getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);

        ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen2 = this.screen;
        // getUiState casts the State's value to ProTrialSuccessfullyExtendedUiState, so a value of
        // any other type throws ClassCastException here.
        int extendedByDays = getUiState(collectAsState).getExtendedByDays();
        Calendar extendedUntilCalendar = getUiState(collectAsState).getExtendedUntilCalendar();
        composer.startReplaceGroup(5004770);
        boolean changedInstance2 = composer.changedInstance(this.screen);
        ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen3 = this.screen;
        Object rememberedValue2 = composer.rememberedValue();
        // Same remember pattern for the Done callback, which hands the click to the view model's
        // onDoneButtonClicked.
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function0) () -> onDoneClickedAction(proTrialSuccessfullyExtendedScreen3);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // The content is drawn last in the pass, after the event observer and the back handler
        // have been set up.
        ProTrialSuccessfullyExtendedScreen.showScreenContent(proTrialSuccessfullyExtendedScreen2, extendedByDays, extendedUntilCalendar, function02, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Public entry that the remembered Function1 calls; it forwards to the private handler and
     * returns that handler's Unit.
     */
    public static Unit dispatchScreenAction(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, CloseFlowSignal it) {
        return handleScreenAction(proTrialSuccessfullyExtendedScreen, it);
    }

    /**
     * CloseFlow is the only handled signal, and it finishes the host activity. Any other
     * CloseFlowSignal subtype throws NoWhenBranchMatchedException.
     */
    private static final Unit handleScreenAction(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, CloseFlowSignal it) {
        // A null signal fails here, before any branching.
        Intrinsics.checkNotNullParameter(it, "it");
        boolean isCloseFlow = it instanceof CloseFlowSignal.CloseFlow;
        if (!isCloseFlow) {
            throw new NoWhenBranchMatchedException();
        }
        if (isCloseFlow) {
            ProTrialSuccessfullyExtendedScreen.finishScreen(proTrialSuccessfullyExtendedScreen);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onBackPressedAction(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        ProTrialSuccessfullyExtendedScreen.getViewModelOf(proTrialSuccessfullyExtendedScreen).onBackPressed();
        return Unit.INSTANCE;
    }

    private static final ProTrialSuccessfullyExtendedUiState getUiState(State state) {
        return (ProTrialSuccessfullyExtendedUiState) state.getValue();
    }

    /**
     * Target of the remembered Done callback, reached through the Function0 passed to
     * showScreenContent.
     */
    private static final Unit onDoneClickedAction(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        ProTrialSuccessfullyExtendedScreen.getViewModelOf(proTrialSuccessfullyExtendedScreen).onDoneButtonClicked();
        return Unit.INSTANCE;
    }
}
