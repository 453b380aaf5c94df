package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.w_2;

import du.m0_2;
import du.s_2;

import e.d_2;

import app.ui.events.ObserveAsEventsKt;

import purchaseactions.ProcessingPurchaseAction;

import ru.a_2;
import ru.p_2;

import su.t_2;

/**
 * Root composable of the screen. It subscribes to one-shot actions, intercepts back presses, and
 * then draws Content.
 */
final class ScreenContent implements p_2 {
    final ProcessingPurchaseScreen screen;

    public static m0_2 onScreenAction(ProcessingPurchaseScreen screen, ProcessingPurchaseAction action) {
        return handleAction(screen, action);
    }

    private static final m0_2 handleAction(ProcessingPurchaseScreen screen, ProcessingPurchaseAction it) {
        t_2.f(it, "it");
        // Only two action kinds are handled. Any other action throws.
        if (it instanceof ProcessingPurchaseAction.NavigateToSubscription) {
            ProcessingPurchaseScreen.handleSubscriptionAction(screen);
        } else {
            if (!t_2.b(it, ProcessingPurchaseAction.NavigateToEndOfTrialOops.INSTANCE)) {
                // Reached only for an action that is neither of the two known kinds.
                throw new s_2();
            }
            ProcessingPurchaseScreen.handleEndOfTrialAction(screen);
        }
        return m0_2.a;
    }

    /**
     * Back presses go to the view model rather than popping the back stack.
     */
    private static final m0_2 handleBackPressed(ProcessingPurchaseScreen screen) {
        ProcessingPurchaseScreen.viewModelOf(screen).onBackPressed();
        return m0_2.a;
    }

    public final void render(m_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1140321483, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProcessingPurchaseScreen.kt:67)");
        }
        hv.f_2 screenActionFlow = ProcessingPurchaseScreen.viewModelOf(screen).getScreenActionFlow();
        // The callback is remembered and recreated only when the screen instance changes, so
        // ObserveAsEvents keeps a stable reference across recompositions.
        composer.W(5004770);
        boolean screenChanged = composer.G(screen);
        ProcessingPurchaseScreen actionScreen = screen;
        Object actionCallback = composer.E();
        if (screenChanged || actionCallback == m_2.a.a()) {
            actionCallback = (ru.l_2) action -> onScreenAction(actionScreen, (ProcessingPurchaseAction) action);
            composer.v(actionCallback);
        }
        ru.l_2 onAction = (ru.l_2) actionCallback;
        composer.Q();
        ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, onAction, composer, 0, 6);
        // Same remember pattern for the back handler, keyed on the screen.
        composer.W(5004770);
        boolean backScreenChanged = composer.G(screen);
        ProcessingPurchaseScreen backScreen = screen;
        Object backCallback = composer.E();
        if (backScreenChanged || backCallback == m_2.a.a()) {
            backCallback = (a_2) () -> handleBackPressed(backScreen);
            composer.v(backCallback);
        }
        a_2 onBack = (a_2) backCallback;
        composer.Q();
        // The back handler is always active while this content is composed.
        d_2.a(false, onBack, composer, 0, 1);
        ProcessingPurchaseScreen.renderContent(screen, composer, 0);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((m_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    ScreenContent(ProcessingPurchaseScreen screen) {
        this.screen = screen;
    }
}
