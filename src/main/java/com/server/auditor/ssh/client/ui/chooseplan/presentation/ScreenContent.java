/*
 * Root composable content of the progress screen. It passes the view model's screen action flow to
 * ObserveAsEvents and turns each NavigationEvent into a navigation call on the fragment. It
 * installs a back handler that forwards to the view model, and then draws the screen body. Both
 * callbacks are remembered per screen instance, so recompositions reuse them instead of creating
 * new lambdas.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.navigation.events.NavigationEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.activity.compose.BackHandlerKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.events.ObserveAsEventsKt;

final class ScreenContent implements Function2 {
    /**
     * The fragment whose view model, navigation and content this composable uses, reached only
     * through its static bridge methods.
     */
    final EndOfTrialCreateTeamTrialProgressScreen screen;

    ScreenContent(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen) {
        this.screen = endOfTrialCreateTeamTrialProgressScreen;
    }

    public final void renderContent(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-269764657, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (EndOfTrialCreateTeamTrialProgressScreen.kt:72)");
            }
            // The flow is read on each run of this body and handed to ObserveAsEvents together
            // with the remembered handler.
            Flow screenActionFlow = EndOfTrialCreateTeamTrialProgressScreen.getViewModelOf(this.screen).getScreenActionFlow();
            // The stored handler is rebuilt only when the screen instance changes or nothing was
            // remembered yet; otherwise the same Function1 is reused, so ObserveAsEvents sees a
            // stable argument.
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changedInstance(this.screen);
            EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen = this.screen;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1) navigationEvent -> {
                    return handleAction(endOfTrialCreateTeamTrialProgressScreen, (NavigationEvent) navigationEvent);
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // Events collected by ObserveAsEvents arrive in handleAction.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, function1, composer, 0, 6);
            // Same remember pattern as the event handler, here for the back callback.
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changedInstance(this.screen);
            EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen2 = this.screen;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0) () -> {
                    return handleBack(endOfTrialCreateTeamTrialProgressScreen2);
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 callback = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            // The remembered callback forwards back presses to the view model through handleBack.
            BackHandlerKt.BackHandler(false, callback, composer, 0, 1);
            // The body is drawn after the event and back wiring are in place.
            EndOfTrialCreateTeamTrialProgressScreen.renderContent(this.screen, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Adapts Compose's generic Function2 call to renderContent, unboxing the flags.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Started navigates with its Calendar, while Oops and Finish are singletons matched by
     * equality; any other NavigationEvent subtype throws NoWhenBranchMatchedException, so a new
     * subtype needs a branch here.
     */
    private static final Unit handleAction(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen, NavigationEvent navigationEvent) {
        Intrinsics.checkNotNullParameter(navigationEvent, "it");
        if (navigationEvent instanceof NavigationEvent.Started) {
            EndOfTrialCreateTeamTrialProgressScreen.onStartedAction(endOfTrialCreateTeamTrialProgressScreen, ((NavigationEvent.Started) navigationEvent).getCalendar());
        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.Oops.INSTANCE)) {
            EndOfTrialCreateTeamTrialProgressScreen.onOopsAction(endOfTrialCreateTeamTrialProgressScreen);
        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.Finish.INSTANCE)) {
            EndOfTrialCreateTeamTrialProgressScreen.onFinishAction(endOfTrialCreateTeamTrialProgressScreen);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit so it fits the Function0 that BackHandler invokes.
     */
    private static final Unit handleBack(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen) {
        EndOfTrialCreateTeamTrialProgressScreen.getViewModelOf(endOfTrialCreateTeamTrialProgressScreen).onBackPressed();
        return Unit.INSTANCE;
    }
}
