/*
 * Root composable of the screen. It collects the view model's screen action flow and turns each
 * NavigationEvent into a navigation or finish call on the fragment. It then installs a back
 * handler that reports to the view model and draws the screen content. Both handlers live in the
 * composer's remembered slots, so they are rebuilt only when the fragment instance changes.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.navigation.events.NavigationEvent;

import app.ui.events.ObserveAsEventsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.activity.compose.BackHandlerKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

final class ScreenActionContent implements Function2 {
    final ProTrialExtensionRequestScreen screen;

    ScreenActionContent(ProTrialExtensionRequestScreen proTrialExtensionRequestScreen) {
        this.screen = proTrialExtensionRequestScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1791866283, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialExtensionRequestScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProTrialExtensionRequestScreen.kt:61)");
            }
            // Reading the view model here, during composition, creates it on first use through the
            // fragment's lazy.
            Flow screenActionFlow = ProTrialExtensionRequestScreen.accessGetViewModel(this.screen).getScreenActionFlow();
            composer.startReplaceGroup(5004770);
            final ProTrialExtensionRequestScreen proTrialExtensionRequestScreen = this.screen;
            // changedInstance compares the fragment with the one stored at the last composition.
            // The remembered handler is reused unless the fragment differs or no value has been
            // stored yet, which is the Empty marker seen on first composition.
            boolean actionScreenChanged = composer.changedInstance(proTrialExtensionRequestScreen);
            Object actionHandler = composer.rememberedValue();
            if (actionScreenChanged || actionHandler == Composer.Companion.getEmpty()) {
                actionHandler = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return ScreenActionContent.handleScreenAction(proTrialExtensionRequestScreen, (NavigationEvent) obj);
                    }
                };
                composer.updateRememberedValue(actionHandler);
            }
            composer.endReplaceGroup();
            // While the fragment is unchanged, ObserveAsEvents receives the same handler object
            // rather than a fresh callback on each recomposition.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, composer, 0, 6);
            composer.startReplaceGroup(5004770);
            final ProTrialExtensionRequestScreen screenForBack = this.screen;
            boolean backScreenChanged = composer.changedInstance(screenForBack);
            Object backHandler = composer.rememberedValue();
            // Same remember pattern as the action handler, in its own replace group so the slots
            // keep a fixed order.
            if (backScreenChanged || backHandler == Composer.Companion.getEmpty()) {
                backHandler = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return ScreenActionContent.handleBackPressed(screenForBack);
                    }
                };
                composer.updateRememberedValue(backHandler);
            }
            composer.endReplaceGroup();
            // Back presses caught here go to the view model's onBackPressed, which decides what
            // happens next.
            BackHandlerKt.BackHandler(false, (Function0) backHandler, composer, 0, 1);
            // The content is drawn after both handlers are set up, with flags 0, so its own
            // restart group decides whether to skip.
            ProTrialExtensionRequestScreen.accessContent(this.screen, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    private static final Unit handleScreenAction(ProTrialExtensionRequestScreen proTrialExtensionRequestScreen, NavigationEvent action) {
        Intrinsics.checkNotNullParameter(action, "it");
        // Extended carries a Calendar that is forwarded to the success screen; EndOfTrial,
        // Rejected and Finish are singletons matched by equality.
        if (action instanceof NavigationEvent.Extended) {
            ProTrialExtensionRequestScreen.accessNavigateToExtensionSuccess(proTrialExtensionRequestScreen, ((NavigationEvent.Extended) action).getCalendar());
        } else if (Intrinsics.areEqual(action, NavigationEvent.EndOfTrial.INSTANCE)) {
            ProTrialExtensionRequestScreen.accessNavigateToEndOfTrialOops(proTrialExtensionRequestScreen);
        } else if (Intrinsics.areEqual(action, NavigationEvent.Rejected.INSTANCE)) {
            ProTrialExtensionRequestScreen.accessNavigateToExtensionRejected(proTrialExtensionRequestScreen);
        } else {
            if (!Intrinsics.areEqual(action, NavigationEvent.Finish.INSTANCE)) {
                // Any other NavigationEvent throws NoWhenBranchMatchedException, so a new event
                // type needs its own branch here before it is emitted.
                throw new NoWhenBranchMatchedException();
            }
            ProTrialExtensionRequestScreen.accessFinishActivity(proTrialExtensionRequestScreen);
        }
        return Unit.INSTANCE;
    }

    private static final Unit handleBackPressed(ProTrialExtensionRequestScreen proTrialExtensionRequestScreen) {
        ProTrialExtensionRequestScreen.accessGetViewModel(proTrialExtensionRequestScreen).onBackPressed();
        return Unit.INSTANCE;
    }
}
