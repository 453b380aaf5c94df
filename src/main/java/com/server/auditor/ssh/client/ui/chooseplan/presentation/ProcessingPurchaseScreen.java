/*
 * Fragment that shows the purchase-processing screen in Compose and turns the view model's one-off
 * actions into navigation. Its arguments and view model are both lazy. The view model factory
 * reads the purchased subscription info from the args, so the args are resolved when the view
 * model is first requested. onCreateView builds a themed ComposeView whose
 * ProcessingPurchaseScreenContent collects actions, handles back presses and draws Content.
 * onViewCreated then registers a retry observer on the navigation saved state. The content class
 * reaches the private view model and navigation methods through the public static accessors.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.NavArgsLazy;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.bulk.deactivate.ProcessingPurchaseViewModelFactory;

import chooseplan.ProcessingPurchaseNavigation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

public final class ProcessingPurchaseScreen extends Fragment {
    /**
     * Arguments are parsed into ProcessingPurchaseScreenArgs only on the first getValue;
     * ArgumentsProvider throws if the fragment has no arguments bundle.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ProcessingPurchaseScreenArgs.class), new ArgumentsProvider(this));
    /**
     * Lazily created ProcessingPurchaseViewModel, stored in the store supplied by
     * ViewModelStoreProvider.
     */
    private final Lazy viewModel;

    public ProcessingPurchaseScreen() {
        ProcessingPurchaseScreen screen = this;
        // The factory is produced by a lambda, so getArgs runs only when the view model is first
        // built, not during construction, when no arguments are attached yet.
        Function0 factoryProducer = () -> createViewModelFactory(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner Lazy is shared by the store provider and the extras provider, so both see the
        // same owner. NONE mode does no synchronization, which assumes single-thread access.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // A null extras producer makes CreationExtrasProvider fall back to the owner's default
        // extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProcessingPurchaseViewModel.class), new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner), factoryProducer);
    }

    private final void navigateToSubscriptionScreen() {
        NavDirections navDirections = ProcessingPurchaseNavigation.actionToThanksForPurchase();
        // The check throws NullPointerException if the generated action returns null, before
        // navigate is reached.
        Intrinsics.checkNotNullExpressionValue(navDirections, "actionProcessingPurchase…seSubscriptionScreen(...)");
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigate(navDirections);
    }

    public static Unit onRestartContent(ProcessingPurchaseScreen screen, int changed,
            androidx.compose.runtime.Composer composer, int changed2) {
        return restartContent(screen, changed, composer, changed2);
    }

    /**
     * A restart group lets Compose re-run only this function. Bit 0 of changed forces it to run;
     * otherwise it may skip and keep its previous output.
     */
    private final void Content(androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer currentComposer = composer.startRestartGroup(-1700695972);
        if ((changed & 1) == 0 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1700695972, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.ProcessingPurchaseScreenContent (ProcessingPurchaseScreen.kt:90)");
            }
            // The container color comes from the app theme background. The content color is the
            // one Material pairs with its own surface color, not with this background.
            long containerColor = AppTheme.INSTANCE.getColors(currentComposer, 6).getBackground();
            long contentColor = Material3Bridges.contentColorFor(Material3Bridges.getSurface(MaterialTheme.INSTANCE.getColorScheme(currentComposer, MaterialTheme.$stable)), currentComposer, 0);
            // Both colors are also handed to ScaffoldContent, so the inner Scaffold uses the same
            // pair as this Surface.
            Material3Bridges.Surface(bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), null, containerColor, contentColor, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1054612703, true, new ScaffoldContent(containerColor, contentColor), currentComposer, 54),
                    currentComposer, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it;
        // otherwise the scope gets a lambda that re-invokes Content alone.
        ScopeUpdateScope endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed2) -> onRestartContent(this, changed,
                    composer2, changed2));
        }
    }

    private static final Unit restartContent(ProcessingPurchaseScreen screen, int changed,
            androidx.compose.runtime.Composer composer, int changed2) {
        // OR-ing in bit 0 forces the restarted call past the skip check above. updateChangedFlags
        // adjusts the remaining flags for a restart.
        screen.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Accessors used by the composable content classes.
    public static final void renderContent(ProcessingPurchaseScreen screen, androidx.compose.runtime.Composer composer,
            int changed) {
        screen.Content(composer, changed);
    }

    /**
     * Resolving the lazy here creates the view model on first access, which in turn reads the
     * navigation args.
     */
    public static final ProcessingPurchaseViewModel viewModelOf(ProcessingPurchaseScreen screen) {
        return screen.getViewModel();
    }

    public static final void handleEndOfTrialAction(ProcessingPurchaseScreen screen) {
        screen.navigateToEndOfTrialOops();
    }

    public static final void handleSubscriptionAction(ProcessingPurchaseScreen screen) {
        screen.navigateToSubscriptionScreen();
    }

    private final ProcessingPurchaseScreenArgs getArgs() {
        return (ProcessingPurchaseScreenArgs) args.getValue();
    }

    private final ProcessingPurchaseViewModel getViewModel() {
        return (ProcessingPurchaseViewModel) viewModel.getValue();
    }

    // Retries the last request once a result is posted to the previous back stack entry.
    private final void observeRetryResult() {
        // The observed handle belongs to the controller's current back stack entry; if there is
        // none, no observer is registered.
        androidx.navigation.NavBackStackEntry previousBackStackEntry = androidx.navigation.fragment.FragmentKt.findNavController(this).getCurrentBackStackEntry();
        if (previousBackStackEntry != null) {
            ProcessingPurchaseScreen screen = this;
            // Tied to the view lifecycle owner, so the observer is dropped when the view is
            // destroyed and registered again by the next onViewCreated.
            previousBackStackEntry.getSavedStateHandle().getLiveData("retryLastRequestResultKey").observe(getViewLifecycleOwner(),
                    result -> handleRetryResult(screen, previousBackStackEntry, result));
        }
    }

    private final void navigateToEndOfTrialOops() {
        NavDirections navDirections = ProcessingPurchaseNavigation.actionToEndOfTrialOops();
        Intrinsics.checkNotNullExpressionValue(navDirections, "actionProcessingPurchase…EndOfTrialOopsScreen(...)");
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigate(navDirections);
    }

    private static final void handleRetryResult(ProcessingPurchaseScreen screen,
            androidx.navigation.NavBackStackEntry backStackEntry, Object result) {
        // The posted value is not inspected: any value triggers one retry, after which the key is
        // removed from the handle.
        screen.getViewModel().onRetryLastRequest();
        backStackEntry.getSavedStateHandle().remove("retryLastRequestResultKey");
    }

    private final void setupObservers() {
        observeRetryResult();
    }

    private static final ViewModelProvider.Factory createViewModelFactory(ProcessingPurchaseScreen screen) {
        AcknowledgeSubscriptionInfo purchasedSubscriptionInfo = screen.getArgs().getPurchasedSubscriptionInfo();
        // Throws NullPointerException if the args carry no subscription info, before a factory is
        // built.
        Intrinsics.checkNotNullExpressionValue(purchasedSubscriptionInfo, "getPurchasedSubscriptionInfo(...)");
        return new ProcessingPurchaseViewModelFactory(purchasedSubscriptionInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        ComposeView composeContentView = new ComposeView(contextRequireContext);
        // The composition is disposed when the view tree's lifecycle is destroyed, which follows
        // the fragment's view rather than the fragment instance.
        composeContentView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeContentView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1561476807, true, new Function2() {
            public final void render(androidx.compose.runtime.Composer composer, int changed) {
                // A low-bit value of 2 means no input changed, so a skippable composer keeps the
                // previous output.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1561476807, changed, -1,
                            "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.onCreateView.<anonymous>.<anonymous> (ProcessingPurchaseScreen.kt:66)");
                }
                // rememberComposableLambda keeps one ProcessingPurchaseScreenContent across
                // recompositions instead of allocating a new one each time.
                AppThemeKt.AppTheme(false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1140321483, true, new ProcessingPurchaseScreenContent(ProcessingPurchaseScreen.this), composer, 54),
                        composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are set up here rather than in onCreateView, because getViewLifecycleOwner is
        // only usable once the view has been created.
        setupObservers();
    }
}
