/*
 * Composes the entities-to-share screen. It collects the view model's UI state as lifecycle-aware
 * Compose state and subscribes to the view model's navigation event flow. It then renders
 * ScreenContent with the latest state. Each navigation event goes through handleNavigationEvent to
 * the matching screen method, using a remembered handler that is rebuilt only when the screen
 * instance changes. invoke turns the (composer, flags) call into renderContent.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.server.auditor.ssh.client.models.NavigationEvent;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import kotlin.Unit;

import app.helpers.ComposeExtensionsKt;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class NavigationEventHandler implements Function2 {
    final SetupTeamVaultEntitiesToShareScreen targetScreen;

    /**
     * Reads the current value of the collected state; reading it during composition makes later
     * state changes recompose this content.
     */
    private static final SetupTeamVaultEntitiesToShareScreenViewModel.ViewState readUiState(State state) {
        return (SetupTeamVaultEntitiesToShareScreenViewModel.ViewState) state.getValue();
    }

    /**
     * There are four known event kinds, and each calls one screen method. A success event carries
     * its request code and items, finishing with a result passes code 1002, and any other event
     * throws NoWhenBranchMatchedException.
     */
    private static final Unit handleNavigationEvent(SetupTeamVaultEntitiesToShareScreen screen,
                                                    NavigationEvent navigationEvent) {
        Intrinsics.checkNotNullParameter(navigationEvent, "navigationEvent");

        if (navigationEvent instanceof NavigationEvent.NavigateToSuccess) {
            NavigationEvent.NavigateToSuccess success = (NavigationEvent.NavigateToSuccess) navigationEvent;
            SetupTeamVaultEntitiesToShareScreen.access$navigateToSuccess(
                    screen,
                    success.getRequestCode(),
                    success.getItems()
            );
        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.FinishIfNoBackStack.INSTANCE)) {
            SetupTeamVaultEntitiesToShareScreen.access$finishIfNoBackStack(screen);
        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.FinishWithResult.INSTANCE)) {
            SetupTeamVaultEntitiesToShareScreen.access$finishWithResult(screen, 1002);
        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.NavigateToInternalError.INSTANCE)) {
            SetupTeamVaultEntitiesToShareScreen.access$navigateToInternalError(screen);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // The body is skipped only when the composer can skip and the flag bits masked by 3 equal
        // 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2088849743, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.initComposeView.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:176)");
            }

            // The trailing 7 leaves the lifecycle owner and the two other null arguments at their
            // defaults.
            State uiState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(
                    SetupTeamVaultEntitiesToShareScreen.access$getViewModel(targetScreen).getUiState(),
                    (androidx.lifecycle.LifecycleOwner) null,
                    null,
                    null,
                    composer,
                    0,
                    7
            );

            SharedFlow navigationEventFlow = SetupTeamVaultEntitiesToShareScreen.access$getViewModel(targetScreen).getNavigationEvent();
            composer.startReplaceGroup(5004770);

            // Compares the screen by instance, so a different screen object rebuilds the handler
            // below.
            boolean screenChanged = composer.changedInstance(targetScreen);

            SetupTeamVaultEntitiesToShareScreen screen = this.targetScreen;
            Object rememberedValue = composer.rememberedValue();
            Function1 navHandler;

            // The handler is built on first composition or when the screen changed; otherwise the
            // remembered instance is reused, so recomposition keeps the same callback.
            if (screenChanged || rememberedValue == Composer.Companion.getEmpty()) {
                navHandler = new Function1() {
                    public final Object invoke(Object event) {
                        return NavigationEventHandler.handleNavigationEvent(screen, (NavigationEvent) event);
                    }
                };
                composer.updateRememberedValue(navHandler);
            } else {
                navHandler = (Function1) rememberedValue;
            }

            composer.endReplaceGroup();
            // Collects the navigation flow as a composition effect and passes each emitted event
            // to the handler.
            ComposeExtensionsKt.collectAsEffect(navigationEventFlow, null, navHandler, composer, 0, 1);

            // Passes the current view state, so every state emission that recomposes this content
            // also redraws the screen body.
            SetupTeamVaultEntitiesToShareScreen.access$ScreenContent(
                    targetScreen,
                    readUiState(uiState),
                    composer,
                    SetupTeamVaultEntitiesToShareScreenViewModel.ViewState.stableBits
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        renderContent((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    NavigationEventHandler(SetupTeamVaultEntitiesToShareScreen screen) {
        this.targetScreen = screen;
    }
}
