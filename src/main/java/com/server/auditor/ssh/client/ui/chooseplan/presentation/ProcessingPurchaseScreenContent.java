/*
 * Composable body that ProcessingPurchaseScreen places inside AppTheme. It collects the view
 * model's screen action flow and maps each action to navigation. It installs a back handler that
 * forwards to the view model, then draws the screen's Content. Both callbacks are remembered and
 * rebuilt only when the screen instance changes, so ObserveAsEvents and BackHandler get the same
 * lambdas across recompositions.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.activity.compose.BackHandlerKt;

import app.ui.events.ObserveAsEventsKt;

import purchaseactions.ProcessingPurchaseAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class ProcessingPurchaseScreenContent implements Function2 {
    final ProcessingPurchaseScreen screen;

    public static Unit onScreenAction(ProcessingPurchaseScreen screen, ProcessingPurchaseAction action) {
        return handleAction(screen, action);
    }

    /**
     * The action mapping is exhaustive. NavigateToSubscription is matched by type, and
     * NavigateToEndOfTrialOops by equality with its singleton. Any other action throws
     * NoWhenBranchMatchedException.
     */
    private static final Unit handleAction(ProcessingPurchaseScreen screen, ProcessingPurchaseAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof ProcessingPurchaseAction.NavigateToSubscription) {
            ProcessingPurchaseScreen.handleSubscriptionAction(screen);
        } else {
            if (!Intrinsics.areEqual(it, ProcessingPurchaseAction.NavigateToEndOfTrialOops.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            ProcessingPurchaseScreen.handleEndOfTrialAction(screen);
        }
        return Unit.INSTANCE;
    }

    /**
     * Back presses do not navigate here; they only call onBackPressed on the view model.
     */
    private static final Unit handleBackPressed(ProcessingPurchaseScreen screen) {
        ProcessingPurchaseScreen.viewModelOf(screen).onBackPressed();
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1140321483, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProcessingPurchaseScreen.kt:67)");
        }
        // The flow is fetched from the view model on every composition and handed to
        // ObserveAsEvents.
        kotlinx.coroutines.flow.Flow screenActionFlow = ProcessingPurchaseScreen.viewModelOf(screen).getScreenActionFlow();
        composer.startReplaceGroup(5004770);
        boolean screenChanged = composer.changedInstance(screen);
        ProcessingPurchaseScreen actionScreen = screen;
        Object actionCallback = composer.rememberedValue();
        // The cached callback is replaced when the screen instance differs from the last
        // composition or nothing is remembered yet. Otherwise the same lambda is reused, so
        // ObserveAsEvents sees a stable handler.
        if (screenChanged || actionCallback == Composer.Companion.getEmpty()) {
            actionCallback = (kotlin.jvm.functions.Function1) action -> onScreenAction(actionScreen, (ProcessingPurchaseAction) action);
            composer.updateRememberedValue(actionCallback);
        }
        kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) actionCallback;
        composer.endReplaceGroup();
        // Each emitted action goes to onAction, which routes to handleAction for this screen.
        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, onAction, composer, 0, 6);
        composer.startReplaceGroup(5004770);
        boolean backScreenChanged = composer.changedInstance(screen);
        ProcessingPurchaseScreen backScreen = screen;
        Object backCallback = composer.rememberedValue();
        // Same remember pattern as above, kept in its own replace group, so the back callback has
        // its own slot.
        if (backScreenChanged || backCallback == Composer.Companion.getEmpty()) {
            backCallback = (Function0) () -> handleBackPressed(backScreen);
            composer.updateRememberedValue(backCallback);
        }
        Function0 onBack = (Function0) backCallback;
        composer.endReplaceGroup();
        // Registers onBack as the back callback from this composition.
        BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
        // Content is drawn after the effects are set up, with changed 0, so its own skip check
        // decides whether it re-runs.
        ProcessingPurchaseScreen.renderContent(screen, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    ProcessingPurchaseScreenContent(ProcessingPurchaseScreen screen) {
        this.screen = screen;
    }
}
