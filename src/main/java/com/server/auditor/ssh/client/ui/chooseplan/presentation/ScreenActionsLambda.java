/*
 * Connects the screen's ViewModel to its Compose content. It observes the screen action flow and
 * finishes the activity on CloseFlow, routes system back to the ViewModel, collects the UI state
 * with lifecycle awareness, and renders the content with the granted day count and a done
 * callback. Each callback is cached in the composer's remembered slots and rebuilt only on first
 * composition or when the screen instance changes. As a result, the callbacks passed on keep the
 * same identity across recompositions.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import app.navigation.events.CloseFlowEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.activity.compose.BackHandlerKt;

import chooseplan.EndOfTrialUiState;

import app.ui.events.ObserveAsEventsKt;

import androidx.lifecycle.compose.FlowExtKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class ScreenActionsLambda implements Function2 {
    final EndOfTrialTeamTrialStartedScreen screen;

    public static Unit onScreenAction(EndOfTrialTeamTrialStartedScreen screen, CloseFlowEvent event) {
        return handleScreenAction(screen, event);
    }

    /**
     * Only CloseFlow is handled. Any other CloseFlowEvent subtype throws
     * NoWhenBranchMatchedException instead of being ignored.
     */
    private static final Unit handleScreenAction(EndOfTrialTeamTrialStartedScreen screen, CloseFlowEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof CloseFlowEvent.CloseFlow)) {
            throw new NoWhenBranchMatchedException();
        }
        EndOfTrialTeamTrialStartedScreen.finishActivityOf(screen);
        return Unit.INSTANCE;
    }

    /**
     * Back handling is left entirely to the ViewModel's onBackPressed; this method adds nothing
     * else.
     */
    private static final Unit onBackPressed(EndOfTrialTeamTrialStartedScreen screen) {
        EndOfTrialTeamTrialStartedScreen.getViewModelOf(screen).onBackPressed();
        return Unit.INSTANCE;
    }

    private static final EndOfTrialUiState getUiState(State state) {
        return (EndOfTrialUiState) state.getValue();
    }

    private static final Unit onDoneClicked(EndOfTrialTeamTrialStartedScreen screen) {
        EndOfTrialTeamTrialStartedScreen.getViewModelOf(screen).onDoneButtonClicked();
        return Unit.INSTANCE;
    }

    public final void renderActions(Composer composer, int changed) {
        // With mask 3, a value of 2 means nothing changed and no run is forced, so the body is
        // skipped when the composer allows it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632922315, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:74)");
        }
        // getViewModelOf resolves the lazy ViewModel, so the first composition may create the
        // ViewModel and its factory here.
        Flow screenActionFlow = EndOfTrialTeamTrialStartedScreen.getViewModelOf(this.screen).getScreenActionFlow();
        // The replace group scopes the remembered slot read below to this one cached handler.
        composer.startReplaceGroup(5004770);
        boolean changedInstance = composer.changedInstance(this.screen);
        EndOfTrialTeamTrialStartedScreen actionScreen = this.screen;
        Object rememberedValue = composer.rememberedValue();
        // The slot is empty only on first composition. The handler is also rebuilt when the screen
        // instance differs, and otherwise the same object is reused.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function1) event -> onScreenAction(actionScreen, (CloseFlowEvent) event);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 actionHandler = (Function1) rememberedValue;
        composer.endReplaceGroup();
        // Each event from screenActionFlow is passed to the cached handler, which finishes the
        // activity on CloseFlow.
        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, actionHandler, composer, 0, 6);
        composer.startReplaceGroup(5004770);
        boolean changedInstance2 = composer.changedInstance(this.screen);
        EndOfTrialTeamTrialStartedScreen backScreen = this.screen;
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function0) () -> onBackPressed(backScreen);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onBack = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // Registers the cached onBack with BackHandler. A new callback object is created only when
        // the screen changes.
        BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
        // The UI state flow is collected into a Compose State. Its value is read below, so a new
        // state triggers recomposition of this lambda.
        State uiState = FlowExtKt.collectAsStateWithLifecycle(EndOfTrialTeamTrialStartedScreen.getViewModelOf(this.screen).getUiState(), (androidx.lifecycle.LifecycleOwner) null,
                null, null, composer, 0, 7);
        EndOfTrialTeamTrialStartedScreen contentScreen = this.screen;
        // Reading the state here subscribes this lambda to UI state changes. A new day count
        // recomposes it and flows into renderContent.
        int days = getUiState(uiState).getTrialDaysGranted();
        composer.startReplaceGroup(5004770);
        boolean changedInstance3 = composer.changedInstance(this.screen);
        EndOfTrialTeamTrialStartedScreen doneScreen = this.screen;
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = (Function0) () -> onDoneClicked(doneScreen);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 onDone = (Function0) rememberedValue3;
        composer.endReplaceGroup();
        // Flags of 0 mean the change state is unknown, so renderContent asks the composer about
        // both days and onDone.
        EndOfTrialTeamTrialStartedScreen.renderContentPublic(contentScreen, days, onDone, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderActions((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    ScreenActionsLambda(EndOfTrialTeamTrialStartedScreen screen) {
        this.screen = screen;
    }
}
