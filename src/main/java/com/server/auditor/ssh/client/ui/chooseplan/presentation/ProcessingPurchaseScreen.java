package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import a1.s5_2;
import a1.ud_2;
import a1.w1_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.o3_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.l1_2;
import androidx.navigation.k1_2;
import androidx.navigation.x_2;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel;

import du.m0_2;
import du.n_2;
import du.o_2;
import du.r_2;

import app.bulk.deactivate.ProcessingPurchaseViewModelFactory;

import chooseplan.ProcessingPurchaseNavigation;

import q1.h_2;

import ru.a_2;
import ru.p_2;

import su.n0_2;
import su.t_2;

import theme.AppTheme;
import theme.ThemeKt;

/**
 * Fragment that shows the purchase-processing state in Compose and turns view-model actions into
 * navigation. Its arguments must carry the purchased subscription info, because the view-model
 * factory reads it.
 */
public final class ProcessingPurchaseScreen extends Fragment {
    private final x_2 args = new x_2(n0_2.b(ProcessingPurchaseScreenArgs.class), new ArgumentsProvider(this));
    private final n_2 viewModel;

    public ProcessingPurchaseScreen() {
        ProcessingPurchaseScreen screen = this;
        // The factory is built lazily, so the arguments are read only when the view model is first
        // created, not in the constructor.
        a_2 factoryProducer = () -> createViewModelFactory(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is resolved lazily without synchronization and always resolves to this
        // fragment, so the view model is scoped to the fragment and not to the activity.
        n_2 owner = o_2.a(r_2.NONE, new OwnerProvider(fragmentProvider));
        viewModel = t0_2.b(this, n0_2.b(ProcessingPurchaseViewModel.class), new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner), factoryProducer);
    }

    private final void navigateToSubscriptionScreen() {
        k1_2 navDirections = ProcessingPurchaseNavigation.actionToThanksForPurchase();
        t_2.e(navDirections, "actionProcessingPurchase…seSubscriptionScreen(...)");
        androidx.navigation.fragment.c_2.a(this).P(navDirections);
    }

    public static m0_2 onRestartContent(ProcessingPurchaseScreen screen, int changed,
            androidx.compose.runtime.m_2 composer, int changed2) {
        return restartContent(screen, changed, composer, changed2);
    }

    private final void Content(androidx.compose.runtime.m_2 composer, int changed) {
        androidx.compose.runtime.m_2 currentComposer = composer.h(-1700695972);
        // Bit 0 of changed forces recomposition. When it is clear and the composer may skip, the
        // body is skipped.
        if ((changed & 1) == 0 && currentComposer.i()) {
            currentComposer.M();
        } else {
            if (w_2.R()) {
                w_2.b0(-1700695972, changed, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.ProcessingPurchaseScreenContent (ProcessingPurchaseScreen.kt:90)");
            }
            long containerColor = AppTheme.INSTANCE.getColors(currentComposer, 6).getBackground();
            long contentColor = w1_2.g(s5_2.a.a(currentComposer, s5_2.b).a(), currentComposer, 0);
            ud_2.c(e0_2.f(v1.m_2.a_5, 0.0F, 1, null), null, containerColor, contentColor, 0.0F, 0.0F, null,
                    h_2.d(-1054612703, true, new ScaffoldContent(containerColor, contentColor), currentComposer, 54),
                    currentComposer, 12582918, 114);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // A restart scope is registered so that Compose can recompose this body alone. The lambda
        // ORs in bit 0 when it calls Content again.
        z3_2 endRestartGroup = currentComposer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer2, changed2) -> onRestartContent(this, changed,
                    (androidx.compose.runtime.m_2) composer2, (Integer) changed2));
        }
    }

    private static final m0_2 restartContent(ProcessingPurchaseScreen screen, int changed,
            androidx.compose.runtime.m_2 composer, int changed2) {
        screen.Content(composer, e3_2.a(changed | 1));
        return m0_2.a;
    }

    // Accessors used by the composable content classes.
    public static final void renderContent(ProcessingPurchaseScreen screen, androidx.compose.runtime.m_2 composer,
            int changed) {
        screen.Content(composer, changed);
    }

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
        androidx.navigation.d0_2 previousBackStackEntry = androidx.navigation.fragment.c_2.a(this).t();
        if (previousBackStackEntry != null) {
            ProcessingPurchaseScreen screen = this;
            previousBackStackEntry.j().d("retryLastRequestResultKey").j(getViewLifecycleOwner(),
                    result -> handleRetryResult(screen, previousBackStackEntry, result));
        }
    }

    private final void navigateToEndOfTrialOops() {
        k1_2 navDirections = ProcessingPurchaseNavigation.actionToEndOfTrialOops();
        t_2.e(navDirections, "actionProcessingPurchase…EndOfTrialOopsScreen(...)");
        androidx.navigation.fragment.c_2.a(this).P(navDirections);
    }

    private static final void handleRetryResult(ProcessingPurchaseScreen screen,
            androidx.navigation.d0_2 backStackEntry, Object result) {
        screen.getViewModel().onRetryLastRequest();
        backStackEntry.j().g("retryLastRequestResultKey");
    }

    private final void setupObservers() {
        observeRetryResult();
    }

    /**
     * Throws if the arguments bundle is null, because ArgumentsProvider rejects a missing bundle.
     */
    private static final l1_2.c_2 createViewModelFactory(ProcessingPurchaseScreen screen) {
        AcknowledgeSubscriptionInfo purchasedSubscriptionInfo = screen.getArgs().getPurchasedSubscriptionInfo();
        t_2.e(purchasedSubscriptionInfo, "getPurchasedSubscriptionInfo(...)");
        return new ProcessingPurchaseViewModelFactory(purchasedSubscriptionInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t_2.f(inflater, "inflater");
        Context contextRequireContext = requireContext();
        t_2.e(contextRequireContext, "requireContext(...)");
        ComposeView composeContentView = new ComposeView(contextRequireContext, null, 0, 6, null);
        // Sets the strategy that decides when the composition is disposed, relative to the view or
        // fragment lifecycle.
        composeContentView.setViewCompositionStrategy(o3_2.c_2.b);
        composeContentView.setContent(h_2.b(-1561476807, true, new p_2() {
            public final void render(androidx.compose.runtime.m_2 composer, int changed) {
                // With a changed mask of 2 on the low two bits, the parameters are unchanged. The
                // body is skipped only if the composer allows skipping.
                if ((changed & 3) == 2 && composer.i()) {
                    composer.M();
                    return;
                }
                if (w_2.R()) {
                    w_2.b0(-1561476807, changed, -1,
                            "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.onCreateView.<anonymous>.<anonymous> (ProcessingPurchaseScreen.kt:66)");
                }
                ThemeKt.ApplyAppTheme(false,
                        h_2.d(-1140321483, true, new ScreenContent(ProcessingPurchaseScreen.this), composer, 54),
                        composer, 48, 1);
                if (w_2.R()) {
                    w_2.a0();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((androidx.compose.runtime.m_2) composer, ((Number) changed).intValue());
                return m0_2.a;
            }
        }));
        return composeContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        t_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached here, after the view exists, because observeRetryResult needs
        // getViewLifecycleOwner.
        setupObservers();
    }
}
