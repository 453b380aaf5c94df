package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import app.navigation.events.NavigationEvent;

import app.ui.events.ObserveAsEventsKt;

import du.NoWhenBranchMatchedException;
import du.Unit;

import e.d_2;

import hv.f_2;

import ru.Function1;
import ru.Function2;
import ru.a_2;

import su.Intrinsics;

/**
 * Root composable under AppTheme. It wires up the view model's action flow, back handling and the
 * screen content.
 */
final class ScreenActionContent implements Function2 {
    final ProTrialExtensionRequestScreen screen;

    ScreenActionContent(ProTrialExtensionRequestScreen proTrialExtensionRequestScreen) {
        this.screen = proTrialExtensionRequestScreen;
    }

    @Override // ru.Function2
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void content(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.i()) {
            if (w_2.R()) {
                w_2.b0(-1791866283, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialExtensionRequestScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProTrialExtensionRequestScreen.kt:61)");
            }
            f_2 screenActionFlow = ProTrialExtensionRequestScreen.accessGetViewModel(this.screen).getScreenActionFlow();
            // Remember group: the handler is rebuilt only when the screen instance changes or
            // nothing has been stored yet, so ObserveAsEvents keeps a stable callback.
            composer.W(5004770);
            final ProTrialExtensionRequestScreen proTrialExtensionRequestScreen = this.screen;
            boolean actionScreenChanged = composer.G(proTrialExtensionRequestScreen);
            Object actionHandler = composer.E();
            if (actionScreenChanged || actionHandler == Composer.a.a()) {
                actionHandler = new Function1() {
                    @Override // ru.Function1
                    public final Object invoke(Object obj) {
                        return ScreenActionContent.handleScreenAction(proTrialExtensionRequestScreen, (NavigationEvent) obj);
                    }
                };
                composer.v(actionHandler);
            }
            composer.Q();
            // Each event from the flow is delivered once to handleScreenAction.
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, (Function1) actionHandler, composer, 0, 6);
            composer.W(5004770);
            final ProTrialExtensionRequestScreen screenForBack = this.screen;
            boolean backScreenChanged = composer.G(screenForBack);
            Object backHandler = composer.E();
            if (backScreenChanged || backHandler == Composer.a.a()) {
                backHandler = new a_2() {
                    @Override // ru.a_2
                    public final Object a() {
                        return ScreenActionContent.handleBackPressed(screenForBack);
                    }
                };
                composer.v(backHandler);
            }
            composer.Q();
            // Takes over system back so the view model decides what happens, rather than popping
            // the stack directly.
            d_2.a(false, (a_2) backHandler, composer, 0, 1);
            ProTrialExtensionRequestScreen.accessContent(this.screen, composer, 0);
            if (w_2.R()) {
                w_2.a0();
                return;
            }
            return;
        }
        composer.M();
    }

    private static final Unit handleScreenAction(ProTrialExtensionRequestScreen proTrialExtensionRequestScreen, NavigationEvent action) {
        Intrinsics.f(action, "it");
        // Extended carries the new end date for the success screen. The other events are
        // singletons compared by equality.
        if (action instanceof NavigationEvent.Extended) {
            ProTrialExtensionRequestScreen.accessNavigateToExtensionSuccess(proTrialExtensionRequestScreen, ((NavigationEvent.Extended) action).getCalendar());
        } else if (Intrinsics.b(action, NavigationEvent.EndOfTrial.INSTANCE)) {
            ProTrialExtensionRequestScreen.accessNavigateToEndOfTrialOops(proTrialExtensionRequestScreen);
        } else if (Intrinsics.b(action, NavigationEvent.Rejected.INSTANCE)) {
            ProTrialExtensionRequestScreen.accessNavigateToExtensionRejected(proTrialExtensionRequestScreen);
        } else {
            if (!Intrinsics.b(action, NavigationEvent.Finish.INSTANCE)) {
                // Any NavigationEvent subtype not handled here throws, so adding a subtype needs a
                // new branch.
                throw new NoWhenBranchMatchedException();
            }
            ProTrialExtensionRequestScreen.accessFinishActivity(proTrialExtensionRequestScreen);
        }
        return Unit.a;
    }

    private static final Unit handleBackPressed(ProTrialExtensionRequestScreen proTrialExtensionRequestScreen) {
        ProTrialExtensionRequestScreen.accessGetViewModel(proTrialExtensionRequestScreen).onBackPressed();
        return Unit.a;
    }
}
