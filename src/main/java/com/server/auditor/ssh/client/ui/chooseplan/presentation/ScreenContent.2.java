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

/**
 * Root composable of the screen. It subscribes to one-shot actions, intercepts back presses, and
 * then draws Content.
 */
final class ScreenContent implements Function2 {
    final ProcessingPurchaseScreen screen;

    public static Unit onScreenAction(ProcessingPurchaseScreen screen, ProcessingPurchaseAction action) {
        return handleAction(screen, action);
    }

    private static final Unit handleAction(ProcessingPurchaseScreen screen, ProcessingPurchaseAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only two action kinds are handled. Any other action throws.
        if (it instanceof ProcessingPurchaseAction.NavigateToSubscription) {
            ProcessingPurchaseScreen.handleSubscriptionAction(screen);
        } else {
            if (!Intrinsics.areEqual(it, ProcessingPurchaseAction.NavigateToEndOfTrialOops.INSTANCE)) {
                // Reached only for an action that is neither of the two known kinds.
                throw new NoWhenBranchMatchedException();
            }
            ProcessingPurchaseScreen.handleEndOfTrialAction(screen);
        }
        return Unit.a;
    }

    /**
     * Back presses go to the view model rather than popping the back stack.
     */
    private static final Unit handleBackPressed(ProcessingPurchaseScreen screen) {
        ProcessingPurchaseScreen.viewModelOf(screen).onBackPressed();
        return Unit.a;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1140321483, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProcessingPurchaseScreen.kt:67)");
        }
        kotlinx.coroutines.flow.Flow screenActionFlow = ProcessingPurchaseScreen.viewModelOf(screen).getScreenActionFlow();
        // The callback is remembered and recreated only when the screen instance changes, so
        // ObserveAsEvents keeps a stable reference across recompositions.
        composer.W(5004770);
        boolean screenChanged = composer.G(screen);
        ProcessingPurchaseScreen actionScreen = screen;
        Object actionCallback = composer.E();
        if (screenChanged || actionCallback == Composer.a.a()) {
            actionCallback = (kotlin.jvm.functions.Function1) action -> onScreenAction(actionScreen, (ProcessingPurchaseAction) action);
            composer.v(actionCallback);
        }
        kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) actionCallback;
        composer.Q();
        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, onAction, composer, 0, 6);
        // Same remember pattern for the back handler, keyed on the screen.
        composer.W(5004770);
        boolean backScreenChanged = composer.G(screen);
        ProcessingPurchaseScreen backScreen = screen;
        Object backCallback = composer.E();
        if (backScreenChanged || backCallback == Composer.a.a()) {
            backCallback = (Function0) () -> handleBackPressed(backScreen);
            composer.v(backCallback);
        }
        Function0 onBack = (Function0) backCallback;
        composer.Q();
        // The back handler is always active while this content is composed.
        BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
        ProcessingPurchaseScreen.renderContent(screen, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    ScreenContent(ProcessingPurchaseScreen screen) {
        this.screen = screen;
    }
}
