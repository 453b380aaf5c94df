/*
 * Shows a full-screen Compose progress view for a team-trial creation flow. Navigation arguments
 * (invites, whether a team must be created, whether a success screen is shown) are parsed lazily
 * and fed into a view model factory. The view model lives in this fragment's own store and emits
 * navigation events. ScreenContent routes those events back through the static bridge methods
 * here, which navigate to the trial-started or oops destination or finish the activity. A value
 * posted under the retry key on the current back stack entry's saved state makes the view model
 * repeat its last request.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.bulk.deactivate.CreateTeamTrialProgressViewModelFactory;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

import java.util.Calendar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Modifier;

public final class EndOfTrialCreateTeamTrialProgressScreen extends Fragment {

    /**
     * Parses the args class from the fragment's argument bundle on first access; ArgumentsProvider
     * throws if the fragment has no arguments, so getArgs must only run once arguments have been
     * set.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(EndOfTrialCreateTeamTrialProgressScreenArgs.class),
            new ArgumentsProvider(this)
    );

    /**
     * Resolved through getViewModel, not in the constructor, because the factory producer needs
     * arguments and resources that are only available once the fragment is attached.
     */
    private final Lazy viewModelDelegate;

    public EndOfTrialCreateTeamTrialProgressScreen() {
        // The view model factory is built from the navigation arguments
        Function0 factoryProducer = () -> buildUiState(this);
        // The store owner is this fragment itself via FragmentProvider; NONE adds no locking, so
        // this Lazy is meant to be read from one thread.
        Lazy storeOwner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this))
        );
        // One lazy owner feeds both the ViewModelStore and the CreationExtras providers, so store
        // and extras always come from the same fragment.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(EndOfTrialCreateTeamTrialProgressViewModel.class),
                new ViewModelStoreProvider(storeOwner),
                new CreationExtrasProvider(null, storeOwner),
                factoryProducer
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 0);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, tying the
        // Compose content to the fragment's view lifecycle rather than to the fragment's own.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The root composable wraps ScreenContent in AppTheme; ScreenContent wires events and back
        // handling, then draws the progress surface.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(63964883, true, new Function2() {
            public final void content(Composer composer, int i) {
                // When the changed flags report no change and the composer allows skipping, the
                // whole group is skipped.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(63964883, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreen.onCreateView.<anonymous>.<anonymous> (EndOfTrialCreateTeamTrialProgressScreen.kt:71)");
                    }
                    // rememberComposableLambda keeps one ScreenContent-backed lambda across
                    // recompositions instead of building a new one each time.
                    AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-269764657, true, new ScreenContent(EndOfTrialCreateTeamTrialProgressScreen.this), composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // Adapts Compose's generic Function2 call to the typed content method; the flags
                // arrive boxed as a Number.
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are attached here because observeRetryResult needs getViewLifecycleOwner,
        // which only exists once the view has been created.
        setupObservers();
    }

    /**
     * Draws a full-size Surface with the app theme background color and Material's content color
     * for the surface color, and hands both colors to ProgressIndicatorContent for the Scaffold
     * inside.
     */
    private final void EndOfTrialCreateTeamTrialProgressScreenContent(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-618575220);
        // A set low flag bit, as screenContentWrapper passes, forces the body to run even when
        // skipping is possible.
        if ((i & 1) != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-618575220, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreen.EndOfTrialCreateTeamTrialProgressScreenContent (EndOfTrialCreateTeamTrialProgressScreen.kt:101)");
            }
            // The background comes from the app's own theme while the content color derives from
            // the Material3 surface color, so the two need not match.
            long background = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getBackground();
            long contentColorFor = Material3Bridges.contentColorFor(Material3Bridges.getSurface(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable)), startRestartGroup, 0);
            Material3Bridges.Surface(bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), null, background, contentColorFor, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1441797095, true, new ProgressIndicatorContent(background, contentColorFor), startRestartGroup, 54), startRestartGroup, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The update scope lets Compose restart just this function on recomposition; the restart
        // re-enters through screenContentWrapper with the original flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, i2) -> {
                return screenContentWrapper(this, i, composer2, i2);
            });
        }
    }

    private static final Unit screenContentWrapper(
            EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen, int i, Composer composer, int l
    ) {
        // ORing in 1 sets the low flag so the restarted call runs its body instead of skipping.
        endOfTrialCreateTeamTrialProgressScreen.EndOfTrialCreateTeamTrialProgressScreenContent(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    private final EndOfTrialCreateTeamTrialProgressScreenArgs getArgs() {
        // NavArgsLazy parses on first use and reuses the result while the fragment's argument
        // bundle stays the same.
        return (EndOfTrialCreateTeamTrialProgressScreenArgs) argsDelegate.getValue();
    }

    private final EndOfTrialCreateTeamTrialProgressViewModel getViewModel() {
        // The first call creates or retrieves the view model; buildUiState runs only if the store
        // does not already hold one.
        return (EndOfTrialCreateTeamTrialProgressViewModel) viewModelDelegate.getValue();
    }

    private final void setupObservers() {
        observeRetryResult();
    }

    // Retries the last request once a result is posted under the retry key
    private final void observeRetryResult() {
        // This is the entry current when the view is created; with an empty back stack nothing is
        // observed and retry results are not delivered.
        final NavBackStackEntry currentBackStackEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        if (currentBackStackEntry != null) {
            // Observation is bound to the view lifecycle, so it ends with the view and is
            // registered again on the next onViewCreated.
            currentBackStackEntry.getSavedStateHandle().getLiveData("retryLastRequestResultKey").observe(getViewLifecycleOwner(), obj -> onRetryResult(this, currentBackStackEntry, obj));
        }
    }

    private static final void onRetryResult(
            EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen,
            NavBackStackEntry navBackStackEntry,
            Object obj
    ) {
        // Only the arrival of a value matters; its content is ignored.
        endOfTrialCreateTeamTrialProgressScreen.getViewModel().onRetryLastRequest();
        // Removing the key after retrying keeps the same posted result from being replayed as a
        // new retry when the observer is set up again.
        navBackStackEntry.getSavedStateHandle().remove("retryLastRequestResultKey");
    }

    private final void finishActivity() {
        Activity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Ends the whole hosting activity, not just this destination.
        requireActivity.finish();
    }

    private final void navigateToTrialStarted(final Calendar calendar) {
        // The Calendar carried by the Started event becomes the argument of the trial-started
        // destination.
        EndOfTrialCreateTeamTrialProgressScreenDirections.ActionToTrialStarted actionToTrialStarted = EndOfTrialCreateTeamTrialProgressScreenDirections.actionToTrialStarted(calendar);
        Intrinsics.checkNotNullExpressionValue(actionToTrialStarted, "actionEndOfTrialCreateTe\u2026amTrialStartedScreen(...)");
        FragmentKt.findNavController(this).navigate(actionToTrialStarted);
    }

    private final void navigateToOops() {
        // The oops destination takes no arguments.
        NavDirections actionToOops = EndOfTrialCreateTeamTrialProgressScreenDirections.actionToOops();
        Intrinsics.checkNotNullExpressionValue(actionToOops, "actionEndOfTrialCreateTe\u2026EndOfTrialOopsScreen(...)");
        FragmentKt.findNavController(this).navigate(actionToOops);
    }

    /**
     * These static entry points let the separate ScreenContent and its callbacks reach this
     * fragment's private members.
     */
    public static final void renderContent(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen, Composer composer, int l) {
        endOfTrialCreateTeamTrialProgressScreen.EndOfTrialCreateTeamTrialProgressScreenContent(composer, l);
    }

    public static final void onFinishAction(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen) {
        endOfTrialCreateTeamTrialProgressScreen.finishActivity();
    }

    public static final EndOfTrialCreateTeamTrialProgressViewModel getViewModelOf(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen) {
        return endOfTrialCreateTeamTrialProgressScreen.getViewModel();
    }

    public static final void onOopsAction(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen) {
        endOfTrialCreateTeamTrialProgressScreen.navigateToOops();
    }

    public static final void onStartedAction(
            EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen, Calendar calendar
    ) {
        endOfTrialCreateTeamTrialProgressScreen.navigateToTrialStarted(calendar);
    }

    /**
     * Builds the view model factory from the default team name string and the navigation args; the
     * invites array is copied into a List, so an empty array gives an empty list. It runs lazily,
     * which is what makes getString and getArgs usable here.
     */
    private static final ViewModelProvider.Factory buildUiState(EndOfTrialCreateTeamTrialProgressScreen endOfTrialCreateTeamTrialProgressScreen) {
        String string = endOfTrialCreateTeamTrialProgressScreen.getString(R.string.end_of_trial_create_team_trial_default_team_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TeamMemberInvitation[] invites = endOfTrialCreateTeamTrialProgressScreen.getArgs().getInvites();
        Intrinsics.checkNotNullExpressionValue(invites, "getInvites(...)");
        return new CreateTeamTrialProgressViewModelFactory(string, ArraysKt.toList(invites), endOfTrialCreateTeamTrialProgressScreen.getArgs().getIsNeedCreateTeam(), endOfTrialCreateTeamTrialProgressScreen.getArgs().getIsNeedShowSuccessScreen());
    }
}
