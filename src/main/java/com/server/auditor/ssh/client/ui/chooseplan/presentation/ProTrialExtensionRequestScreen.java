/*
 * Hosts the pro trial extension request flow as a fragment whose whole UI is Compose content. The
 * constructor only prepares a lazy ProTrialExtensionRequestViewModel. onCreateView builds a
 * ComposeView whose root, ScreenActionContent, turns the view model's navigation events into the
 * private navigate and finish methods below and routes back presses to the view model.
 * onViewCreated then listens on the current back stack entry's saved state for a retry signal and
 * forwards it to the view model. The static access methods let those separate classes reach
 * private members.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.ui.chooseplan.domain.ProTrialExtensionRequestViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.LazyThreadSafetyMode;

import java.util.Calendar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProTrialExtensionRequestScreen extends Fragment {

    /**
     * The view model is created on the first getViewModel call, not here. That call needs the
     * fragment attached, because the store, extras and factory are read from it at that point.
     */
    private final Lazy viewModelLazy;

    public ProTrialExtensionRequestScreen() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it computes once without locking and
        // is meant for main-thread use. All three providers share it, so the store, extras and
        // factory come from one owner: the fragment itself.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ProTrialExtensionRequestViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    private void ProTrialExtensionRequestScreenContent(Composer composer, int i) {
        Composer startedComposer = composer.startRestartGroup(524666785);
        // Bit 1 of the changed flags forces the body to run; without that bit, the body still runs
        // whenever the composer is not skipping.
        if ((i & 1) != 0 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(524666785, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialExtensionRequestScreen.ProTrialExtensionRequestScreenContent (ProTrialExtensionRequestScreen.kt:92)");
            }
            // The surface color is read from AppTheme's background, but the content color is
            // computed by contentColorFor from MaterialTheme's background. Both values are also
            // handed to ContentLambda.
            long surfaceColor = AppTheme.INSTANCE.getColors(startedComposer, 6).getBackground();
            long contentColor = Material3Bridges.contentColorFor(Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable)), startedComposer, 0);
            // ContentLambda is wrapped with rememberComposableLambda so the content lambda given
            // to Surface is remembered across recompositions.
            Material3Bridges.Surface(bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), null, surfaceColor, contentColor, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1930628314, true, new ContentLambda(surfaceColor, contentColor), startedComposer, 54), startedComposer, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        // Registering the restart lambda lets Compose rerun only this function when state it read
        // changes. updateScope is null when nothing read here can invalidate it.
        ScopeUpdateScope updateScope = startedComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((composer2, i2) -> recomposeWithChangedFlags(this, i, composer2, i2.intValue()));
        }
    }

    private static final Unit recomposeWithChangedFlags(ProTrialExtensionRequestScreen screen, int i, Composer composer, int i2) {
        // OR-ing 1 into the original flags forces the rerun past the skip check. For example,
        // flags 0 become 1, so (i & 1) != 0 holds.
        screen.ProTrialExtensionRequestScreenContent(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * The access methods only forward to private members so that ScreenActionContent, a separate
     * class, can call them.
     */
    public static final void accessContent(ProTrialExtensionRequestScreen screen, Composer composer, int i) {
        screen.ProTrialExtensionRequestScreenContent(composer, i);
    }

    public static final void accessFinishActivity(ProTrialExtensionRequestScreen screen) {
        screen.finishActivity();
    }

    public static final ProTrialExtensionRequestViewModel accessGetViewModel(ProTrialExtensionRequestScreen screen) {
        return screen.getViewModel();
    }

    public static final void accessNavigateToEndOfTrialOops(ProTrialExtensionRequestScreen screen) {
        screen.navigateToEndOfTrialOops();
    }

    public static final void accessNavigateToExtensionRejected(ProTrialExtensionRequestScreen screen) {
        screen.navigateToExtensionRejected();
    }

    public static final void accessNavigateToExtensionSuccess(ProTrialExtensionRequestScreen screen, Calendar calendar) {
        screen.navigateToExtensionSuccess(calendar);
    }

    private final void finishActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        activity.finish();
    }

    private final ProTrialExtensionRequestViewModel getViewModel() {
        return (ProTrialExtensionRequestViewModel) this.viewModelLazy.getValue();
    }

    private final void navigateToEndOfTrialOops() {
        NavDirections screenDirection = ProTrialExtensionRequestScreenDirections.actionToEndOfTrialOops();
        Intrinsics.checkNotNullExpressionValue(screenDirection, "actionProTrialExtensionR\u2026EndOfTrialOopsScreen(...)");
        // findNavController throws when the fragment is not inside a navigation host. Each
        // navigate method builds its directions object first and then navigates from this
        // fragment's controller.
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigate(screenDirection);
    }

    private final void navigateToExtensionRejected() {
        NavDirections screenDirection = ProTrialExtensionRequestScreenDirections.actionToExtensionRejected();
        Intrinsics.checkNotNullExpressionValue(screenDirection, "actionProTrialExtensionR\u2026ensionRejectedScreen(...)");
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigate(screenDirection);
    }

    private final void navigateToExtensionSuccess(Calendar calendar) {
        // The Calendar from the Extended event travels to the destination as an argument of the
        // directions object.
        ProTrialExtensionRequestScreenDirections.SuccessfullyExtendedAction screenDirection = ProTrialExtensionRequestScreenDirections.actionToExtensionSuccess(calendar);
        Intrinsics.checkNotNullExpressionValue(screenDirection, "actionProTrialExtensionR\u2026SuccessfullyExtended(...)");
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigate(screenDirection);
    }

    private final void setupListeners() {
        observeRetryResult();
    }

    private final void observeRetryResult() {
        // Reads whichever back stack entry is current when the view is created. Another screen can
        // set retryLastRequestResultKey on that entry's SavedStateHandle to ask for a retry. With
        // no current entry, nothing is observed.
        NavBackStackEntry navController = androidx.navigation.fragment.FragmentKt.findNavController(this).getCurrentBackStackEntry();
        if (navController != null) {
            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed, so a recreated view does not stack observers. getViewLifecycleOwner needs
            // a view, which is why this runs from onViewCreated.
            navController.getSavedStateHandle().getLiveData("retryLastRequestResultKey").observe(getViewLifecycleOwner(), obj -> handleRetryResult(this, navController, obj));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 0);
        // Disposing on the view tree's lifecycle ties the composition to the fragment's view
        // rather than the fragment. It is therefore torn down whenever the view is destroyed, for
        // example while the fragment sits on the back stack.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(353309273, true, new Function2() {
            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void content(Composer composer, int i) {
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(353309273, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialExtensionRequestScreen.onCreateView.<anonymous>.<anonymous> (ProTrialExtensionRequestScreen.kt:60)");
                }
                // The screen root ScreenActionContent, holding this fragment, runs inside AppTheme
                // through rememberComposableLambda.
                AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1791866283, true, new ScreenActionContent(ProTrialExtensionRequestScreen.this), composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));
        return composeView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    private static final void handleRetryResult(ProTrialExtensionRequestScreen screen, NavBackStackEntry navController, Object obj) {
        // The observed value is ignored: any emitted value, including null, triggers a retry of
        // the last request.
        screen.getViewModel().onRetryLastRequest();
        // Removing the key after handling keeps a later getLiveData call, such as one after the
        // view is recreated, from delivering the same signal again.
        navController.getSavedStateHandle().remove("retryLastRequestResultKey");
    }
}
