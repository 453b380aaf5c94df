/*
 * Root composable body of the onboarding screen, run inside AppTheme from
 * SetupTeamVaultOnboardingScreen.initView. It collects the view model's UiState as Compose state
 * and registers an activity-result launcher whose results go back to the screen. It hands the view
 * model's navigation events to a handler that turns each into a screen navigation. It then draws
 * ScreenContent with the current state and two click callbacks that call the view model. Each
 * callback is cached in the composition and rebuilt only when the objects it captures change.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.models.NavigationEvent;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;

import effects.FlowEffects;

import androidx.lifecycle.compose.FlowExtKt;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KFunction;

final class InitViewContentLambda implements Function2 {
    /**
     * The fragment that owns the view model, the launcher callback and navigation; all work goes
     * through its static bridge methods.
     */
    final SetupTeamVaultOnboardingScreen screen;

    public final void composeContent(Composer $composer, int $changed) {
        // Skips when the changed flags show nothing new and the composer allows skipping; the
        // composer is the only input here.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1141961501, $changed, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.initView.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultOnboardingScreen.kt:120)");
        }
        // Turns the UiState flow into Compose State. Reading it through uiStateOf below makes this
        // scope recompose on each new state.
        State uiState = FlowExtKt.collectAsStateWithLifecycle(SetupTeamVaultOnboardingScreen.viewModelOf(this.screen).getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, $composer, 0, 7);
        StartActivityForResult contract = new StartActivityForResult();
        SetupTeamVaultOnboardingScreen setupTeamVaultOnboardingScreen = this.screen;
        $composer.startReplaceGroup(5004770);
        // The adapter is kept in the composition and recreated only when the screen instance
        // changed or the slot is still empty on first composition.
        boolean screenChanged = $composer.changedInstance(setupTeamVaultOnboardingScreen);
        Object resultCallback = $composer.rememberedValue();
        if (screenChanged || resultCallback == Composer.Companion.getEmpty()) {
            resultCallback = new AuthResultAdapter(setupTeamVaultOnboardingScreen);
            $composer.updateRememberedValue(resultCallback);
        }
        KFunction onAuthResult = (KFunction) resultCallback;
        $composer.endReplaceGroup();
        // The launcher starts activities with StartActivityForResult and passes each
        // ActivityResult to the screen's onAuthScreenResultReceived through the adapter; only
        // navigateToRegistration launches it.
        final ManagedActivityResultLauncher registrationLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onAuthResult, $composer, 0);
        Flow navigationEvent = SetupTeamVaultOnboardingScreen.viewModelOf(this.screen).getNavigationEvent();
        $composer.startReplaceGroup(-1633490746);
        // The handler captures both the screen and the launcher, so it is rebuilt if either
        // instance changes and never calls an outdated one.
        boolean eventHandlerChanged = $composer.changedInstance(this.screen) | $composer.changedInstance(registrationLauncher);
        final SetupTeamVaultOnboardingScreen setupTeamVaultOnboardingScreen2 = this.screen;
        Object eventHandler = $composer.rememberedValue();
        if (eventHandlerChanged || eventHandler == Composer.Companion.getEmpty()) {
            eventHandler = (Function1) event -> composeContent$lambda$2$lambda$1(setupTeamVaultOnboardingScreen2, registrationLauncher, (NavigationEvent) event);
            $composer.updateRememberedValue(eventHandler);
        }
        Function1 function1 = (Function1) eventHandler;
        $composer.endReplaceGroup();
        // Hands the navigation flow and the cached handler to FlowEffects.CollectEvents, which is
        // the handler's only use.
        FlowEffects.CollectEvents(navigationEvent, null, function1, $composer, 0, 1);
        SetupTeamVaultOnboardingScreen setupTeamVaultOnboardingScreen3 = this.screen;
        // Reads the current state once per composition and passes that snapshot down;
        // ScreenContent compares it to decide whether to redraw.
        SetupTeamVaultOnboardingViewModel.UiState currentUiState = uiStateOf(uiState);
        $composer.startReplaceGroup(5004770);
        // Both click callbacks capture only the screen, so they are cached on that instance alone.
        // Stable instances let ScreenContent's changedInstance checks report them unchanged.
        boolean startSetupChanged = $composer.changedInstance(this.screen);
        final SetupTeamVaultOnboardingScreen setupTeamVaultOnboardingScreen4 = this.screen;
        Object startSetupCallback = $composer.rememberedValue();
        if (startSetupChanged || startSetupCallback == Composer.Companion.getEmpty()) {
            startSetupCallback = (Function0) () -> composeContent$lambda$4$lambda$3(setupTeamVaultOnboardingScreen4);
            $composer.updateRememberedValue(startSetupCallback);
        }
        Function0 onStartSetupClicked = (Function0) startSetupCallback;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(5004770);
        boolean doItLaterChanged = $composer.changedInstance(this.screen);
        final SetupTeamVaultOnboardingScreen setupTeamVaultOnboardingScreen5 = this.screen;
        Object doItLaterCallback = $composer.rememberedValue();
        if (doItLaterChanged || doItLaterCallback == Composer.Companion.getEmpty()) {
            doItLaterCallback = (Function0) () -> composeContent$lambda$6$lambda$5(setupTeamVaultOnboardingScreen5);
            $composer.updateRememberedValue(doItLaterCallback);
        }
        Function0 onDoItLaterClicked = (Function0) doItLaterCallback;
        $composer.endReplaceGroup();
        // Draws the screen through the public bridge. Flags of 0 make ScreenContent compare every
        // argument itself.
        SetupTeamVaultOnboardingScreen.screenContentEntry(setupTeamVaultOnboardingScreen3, currentUiState, onStartSetupClicked, onDoItLaterClicked, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Casts the state's value; a value that is not a UiState fails the cast.
     */
    private static final SetupTeamVaultOnboardingViewModel.UiState uiStateOf(State $uiState$delegate) {
        return (SetupTeamVaultOnboardingViewModel.UiState) $uiState$delegate.getValue();
    }

    /**
     * Maps each navigation event to a screen action. Registration launches the login flow through
     * the remembered launcher. CredentialsMode and InviteColleagues navigate with their payloads.
     * Finish closes the host activity with result code 1002.
     */
    private static final Unit composeContent$lambda$2$lambda$1(SetupTeamVaultOnboardingScreen screen, ManagedActivityResultLauncher launcherForRegistration, NavigationEvent navigationEvent) {
        Intrinsics.checkNotNullParameter(navigationEvent, "navigationEvent");
        // Registration is matched by equality with its single INSTANCE, while the other events are
        // matched by type.
        if (Intrinsics.areEqual(navigationEvent, NavigationEvent.Registration.INSTANCE)) {
            SetupTeamVaultOnboardingScreen.navigateToLoginFlow(screen, launcherForRegistration);
        } else if (navigationEvent instanceof NavigationEvent.CredentialsMode) {
            NavigationEvent.CredentialsMode credentialsMode = (NavigationEvent.CredentialsMode) navigationEvent;
            SetupTeamVaultOnboardingScreen.navigateToCredentialsMode(screen, credentialsMode.getEntitiesToShare(), credentialsMode.getTeamIdToSwitch());
        } else if (navigationEvent instanceof NavigationEvent.InviteColleagues) {
            NavigationEvent.InviteColleagues inviteColleagues = (NavigationEvent.InviteColleagues) navigationEvent;
            SetupTeamVaultOnboardingScreen.navigateToInviteColleagues(screen, inviteColleagues.isVaultNew(), inviteColleagues.getTeamIdToSwitch());
        } else {
            // Any NavigationEvent type not handled above throws NoWhenBranchMatchedException
            // instead of being ignored.
            if (!(navigationEvent instanceof NavigationEvent.Finish)) {
                throw new NoWhenBranchMatchedException();
            }
            SetupTeamVaultOnboardingScreen.finishWithResultCode(screen, 1002);
        }
        return Unit.INSTANCE;
    }

    /**
     * Start-setup click handler; it only notifies the view model and changes no UI itself.
     */
    private static final Unit composeContent$lambda$4$lambda$3(SetupTeamVaultOnboardingScreen screen) {
        SetupTeamVaultOnboardingScreen.viewModelOf(screen).onStartSetupButtonClicked();
        return Unit.INSTANCE;
    }

    /**
     * Do-it-later click handler; like the start-setup one, it only notifies the view model.
     */
    private static final Unit composeContent$lambda$6$lambda$5(SetupTeamVaultOnboardingScreen screen) {
        SetupTeamVaultOnboardingScreen.viewModelOf(screen).onDoItLaterButtonClicked();
        return Unit.INSTANCE;
    }

    InitViewContentLambda(SetupTeamVaultOnboardingScreen setupTeamVaultOnboardingScreen) {
        this.screen = setupTeamVaultOnboardingScreen;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the call; the second argument carries the changed flags as a boxed Number.
        composeContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
