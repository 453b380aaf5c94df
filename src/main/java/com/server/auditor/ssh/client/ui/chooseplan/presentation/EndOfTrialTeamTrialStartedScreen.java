/*
 * Shows the end-of-trial team trial screen as a Fragment whose view is a ComposeView. Navigation
 * arguments are read lazily through NavArgsLazy. The ViewModel is also created lazily, by a
 * factory built from the grantedUntilDate argument, so the arguments are first touched when the
 * ViewModel is first requested. onCreateView sets AppTheme content that delegates to
 * ScreenActionsLambda. That lambda wires the ViewModel's flows and back handling, then calls back
 * into renderContent, which draws a themed Surface holding ScreenContentLambda. Static helpers
 * expose the private members to those lambda classes, and a CloseFlow event finishes the hosting
 * activity.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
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

import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.bulk.deactivate.EndOfTrialTeamTrialStartedViewModelFactory;

import java.util.Calendar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

import androidx.compose.ui.Modifier;

public final class EndOfTrialTeamTrialStartedScreen extends Fragment {

    /**
     * Typed arguments are built from the arguments Bundle on the first getValue call.
     * ArgumentsProvider throws if that Bundle is null.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EndOfTrialTeamTrialStartedScreenArgs.class),
            new ArgumentsProvider(this));

    /**
     * Built in the constructor but resolved only on the first getViewModel call.
     */
    private final Lazy viewModelLazy;

    public EndOfTrialTeamTrialStartedScreen() {
        EndOfTrialTeamTrialStartedScreen screen = this;
        // Through createFactory, getArgs runs only when the ViewModel is first requested, not
        // while the fragment is being constructed.
        Function0 factoryProducer = () -> createFactory(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is the fragment itself. LazyThreadSafetyMode.NONE adds no synchronisation, so
        // this lazy must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The store and the extras both come from the same owner lazy. A null extras producer
        // makes CreationExtrasProvider use the fragment's default extras.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EndOfTrialTeamTrialStartedViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryProducer);
    }

    private final void finishActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only while attached.
        Activity activityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
        activityRequireActivity.finish();
    }

    /**
     * Static entry point for the restart lambda; it forwards to recomposeContent with all of its
     * arguments.
     */
    public static Unit restartContent(EndOfTrialTeamTrialStartedScreen screen, int days, Function0 onDone,
            int changed, Composer composer, int forced) {
        return recomposeContent(screen, days, onDone, changed, composer, forced);
    }

    /**
     * Wraps the body in a restart group under a fixed key, so Compose can rerun this method alone
     * when it is invalidated.
     */
    private final void renderContent(int days, Function0 onDone, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1031021701);
        // Mark which arguments changed since the previous composition.
        if ((changed & 6) == 0) {
            // For example, if days equals the stored value the bit worth 2 is set, and if it
            // differs the bit worth 4 is set; either way it is combined with the incoming flags.
            dirty = (restartComposer.changed(days) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // onDone is compared by instance, so a new lambda object counts as changed.
            // ScreenActionsLambda remembers the callback to keep the same instance across runs.
            dirty |= restartComposer.changedInstance(onDone) ? 32 : 16;
        }
        // The mask 0x13 reads the bits worth 1, 2 and 16. A result of 18 means days is unchanged,
        // onDone is unchanged and no run is forced; only then may the body be skipped.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1031021701, dirty, -1,
                        "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.EndOfTrialTeamTrialStartedScreenContent (EndOfTrialTeamTrialStartedScreen.kt:102)");
            }
            // The container colour is the app theme's background. The content colour is
            // contentColorFor applied to the Material background, so the two come from different
            // themes.
            long containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
            long contentColor = Material3Bridges.contentColorFor(Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)),
                    restartComposer, 0);
            // The Surface fills the screen. Its body is a remembered composable lambda holding
            // ScreenContentLambda with both colours, days and onDone.
            Material3Bridges.Surface(bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), null, containerColor, contentColor, 0.0F, 0.0F, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(243497184, true,
                            new ScreenContentLambda(containerColor, contentColor, days, onDone), restartComposer, 54),
                    restartComposer, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this group cannot be invalidated. In that case no
        // restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Recompose with the same arguments when this scope is invalidated.
            scopeUpdateScope.updateScope((composerArg, forced) -> restartContent(this, days, onDone, changed,
                    composerArg, forced));
            return;
        }
    }

    /**
     * Bit 0 is set in the flags before they go through RecomposeScopeImplKt.updateChangedFlags.
     */
    private static final Unit recomposeContent(EndOfTrialTeamTrialStartedScreen screen, int days, Function0 onDone,
            int changed, Composer composer, int forced) {
        // With bit 0 set, the 0x13 == 18 test in renderContent cannot match, so a restart always
        // runs the body rather than skipping it.
        screen.renderContent(days, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lets the lambda classes call the private renderContent; the caller's flags pass through
     * unchanged.
     */
    public static final void renderContentPublic(EndOfTrialTeamTrialStartedScreen screen, int days, Function0 onDone,
            Composer composer, int changed) {
        screen.renderContent(days, onDone, composer, changed);
    }

    public static final void finishActivityOf(EndOfTrialTeamTrialStartedScreen screen) {
        screen.finishActivity();
    }

    /**
     * Reading the value resolves viewModelLazy, so the first call builds the factory and the
     * ViewModel.
     */
    public static final EndOfTrialTeamTrialStartedViewModel getViewModelOf(EndOfTrialTeamTrialStartedScreen screen) {
        return screen.getViewModel();
    }

    private final EndOfTrialTeamTrialStartedScreenArgs getArgs() {
        return (EndOfTrialTeamTrialStartedScreenArgs) this.args.getValue();
    }

    private final EndOfTrialTeamTrialStartedViewModel getViewModel() {
        return (EndOfTrialTeamTrialStartedViewModel) this.viewModelLazy.getValue();
    }

    private static final ViewModelProvider.Factory createFactory(EndOfTrialTeamTrialStartedScreen screen) {
        // The Calendar from the arguments is handed to the factory as is. A null value fails the
        // check with NullPointerException before any factory is built.
        Calendar grantedUntilDate = screen.getArgs().getGrantedUntilDate();
        Intrinsics.checkNotNullExpressionValue(grantedUntilDate, "getGrantedUntilDate(...)");
        return new EndOfTrialTeamTrialStartedViewModelFactory(grantedUntilDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView view = new ComposeView(context, null, 0);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(246908217, true, new Function2() {
            public final void render(Composer composer, int changed) {
                // With mask 3, a value of 2 means unchanged and not forced, so the body may be
                // skipped if the composer allows it.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(246908217, changed, -1,
                            "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.onCreateView.<anonymous>.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:73)");
                }
                // The content is themed with AppTheme, first argument false. ScreenActionsLambda
                // is the content, holding this fragment as its screen.
                AppThemeKt.AppTheme(false,
                        (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-632922315, true,
                        new ScreenActionsLambda(EndOfTrialTeamTrialStartedScreen.this), composer, 54), composer,
                        48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // The flag word arrives boxed as a Number and is unboxed to an int for render.
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }));
        return view;
    }
}
