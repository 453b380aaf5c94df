/*
 * Hosts the screen shown after a Pro trial is extended. This Fragment reads its end date from
 * navigation arguments, builds its view model lazily from that date, and renders the screen with
 * Compose. The constructor only wires lazies, so nothing reads the arguments until the view model
 * or date is first needed. onCreateView sets up the ComposeView, and screenContent draws the
 * Surface that leads to ContentBoxLambda and ContentColumnLambda. The static accessors expose
 * private members to lambda classes, as ContentColumnLambda does with the date text.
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
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProTrialSuccessfullyExtendedViewModel;

import app.bulk.deactivate.ProTrialSuccessfullyExtendedViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.Calendar;
import java.util.Locale;

import nq.DateFormatter;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProTrialSuccessfullyExtendedScreen extends Fragment {

    /**
     * Parses ProTrialSuccessfullyExtendedScreenArgs from the arguments Bundle on first getValue;
     * with null arguments the provider throws IllegalStateException.
     */
    private final NavArgsLazy navArgsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ProTrialSuccessfullyExtendedScreenArgs.class),
            new ArgumentsBundleProvider(this)
    );

    private final Lazy viewModelLazy;

    public ProTrialSuccessfullyExtendedScreen() {
        ProTrialSuccessfullyExtendedScreen screen = this;
        // The factory needs the end date, so it is built from the navigation arguments only when
        // the view model is first requested.
        Function0 factoryProducer = () -> createViewModelFactory(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store and extras providers share this one owner lazy, which resolves to this
        // fragment without locking (NONE mode).
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BackStackOwnerProvider(fragmentProvider));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ProTrialSuccessfullyExtendedViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                factoryProducer
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 0);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view lifecycle rather than the fragment's own.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-768300967, true,
                new Function2() {
                    @Override
                    public Object invoke(Object o, Object o2) {
                        invoke((Composer) o, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer, int i) {
                        // Unchanged flags with a skipping composer keep the previous content.
                        if ((i & 3) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-768300967, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:80)");
                            }
                            // Applies AppTheme with false as its first argument and hands the
                            // themed content to ProTrialExtendedActionsLambda along with this
                            // fragment.
                            AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(646849621, true,
                                    new ProTrialExtendedActionsLambda(ProTrialSuccessfullyExtendedScreen.this), composer, 54),
                                    composer, 48, 1);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }
                }));
        return composeView;
    }

    /**
     * Entry that the restart scope calls on recomposition; it forwards the arguments captured at
     * the first call.
     */
    public static Unit restartScreenContent(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, int i, Calendar calendar, Function0 function0, int i2, Composer composer, int i3) {
        return invokeScreenContent(proTrialSuccessfullyExtendedScreen, i, calendar, function0, i2, composer, i3);
    }

    private static final Unit invokeScreenContent(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, int i, Calendar calendar, Function0 function0, int i2, Composer composer, int i3) {
        // Or-ing 1 sets the lowest bit before updateChangedFlags recomputes the flags. The skip
        // test in screenContent includes that bit in its mask 1171, while 1170 leaves it clear, so
        // a rerun that keeps the bit is not skipped.
        proTrialSuccessfullyExtendedScreen.screenContent(i, calendar, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }

    private final void screenContent(int i, Calendar calendar, Function0 function0, Composer composer, int i2) {
        // Each parameter has its own flag slot: 4, 32, 256 and 2048 mean changed, and 2, 16, 128
        // and 1024 mean unchanged. A slot is only asked about when the caller left it blank.
        int dirty = i2;
        Composer restartComposer = composer.startRestartGroup(-760743048);
        if ((dirty & 6) == 0) {
            dirty |= restartComposer.changed(i) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= restartComposer.changedInstance(calendar) ? 32 : 16;
        }
        if ((dirty & 384) == 0) {
            dirty |= restartComposer.changedInstance(function0) ? 256 : 128;
        }
        if ((dirty & 3072) == 0) {
            // The fragment itself is tracked too, because the content lambdas capture it.
            dirty |= restartComposer.changedInstance(this) ? 2048 : 1024;
        }
        // All four slots unchanged gives 2 + 16 + 128 + 1024 = 1170. Any changed slot, or the
        // lowest bit, makes the masked value differ, and the Surface is rebuilt.
        if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-760743048, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.ProTrialSuccessfullyExtendedScreenContent (ProTrialSuccessfullyExtendedScreen.kt:111)");
            }
            // The surface takes the app theme's background, while the content color is derived
            // from the Material color scheme's background through contentColorFor.
            long backgroundColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackgroundColor();
            long contentColor = Material3Bridges.contentColorFor(Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), restartComposer, 0);
            // Full-size Surface whose content is ContentBoxLambda, which receives both colors to
            // pass on to the Scaffold.
            Material3Bridges.Surface(bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), null, backgroundColor, contentColor, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-312474179, true, new ContentBoxLambda(backgroundColor, contentColor, i, function0, this, calendar),
                            restartComposer, 54), restartComposer, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        // endRestartGroup returns null when this group read nothing that could invalidate it, and
        // then no restart lambda is registered.
        if (endRestartGroup != null) {
            // The rerun reuses the captured i, calendar, callback and i2 flags.
            endRestartGroup.updateScope((composer2, num) -> restartScreenContent(this, i, calendar, function0, i2, composer2, num));
        }
    }

    /**
     * Public route for other classes to draw the content; it passes the caller's flags unchanged.
     */
    public static final void showScreenContent(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, int i, Calendar calendar, Function0 function0, Composer composer, int i2) {
        proTrialSuccessfullyExtendedScreen.screenContent(i, calendar, function0, composer, i2);
    }

    public static final void finishScreen(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        proTrialSuccessfullyExtendedScreen.finishActivity();
    }

    public static final String getExtendedUntilInfoOf(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, Calendar calendar, Composer composer, int i) {
        return proTrialSuccessfullyExtendedScreen.getExtendedUntilInfo(calendar, composer, i);
    }

    public static final ProTrialSuccessfullyExtendedViewModel getViewModelOf(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        return proTrialSuccessfullyExtendedScreen.getViewModel();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * run while the screen is attached.
     */
    private final void finishActivity() {
        Activity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        requireActivity.finish();
    }

    private final ProTrialSuccessfullyExtendedScreenArgs getNavArgs() {
        // The first read parses the arguments Bundle into the args object.
        return (ProTrialSuccessfullyExtendedScreenArgs) navArgsLazy.getValue();
    }

    private final String getExtendedUntilInfo(Calendar calendar, Composer composer, int i) {
        // The replace group keeps the string lookup in its own slot and is balanced by
        // endReplaceGroup below.
        composer.startReplaceGroup(-11159859);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-11159859, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.getExtendedUntilInfo (ProTrialSuccessfullyExtendedScreen.kt:220)");
        }
        // Three format arguments: DateFormatter's text for the date, the month name in English
        // whatever the device locale, and the year as an Integer. For example, MONTH 0 yields
        // January.
        String formattedString = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.you_have_regained_full_termius_access_until_date, new Object[]{DateFormatter.INSTANCE.formatDate(calendar), calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH), Integer.valueOf(calendar.get(Calendar.YEAR))}, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return formattedString;
    }

    private final ProTrialSuccessfullyExtendedViewModel getViewModel() {
        // Creates the view model on first access through the store, extras and factory wired in
        // the constructor.
        return (ProTrialSuccessfullyExtendedViewModel) viewModelLazy.getValue();
    }

    private static final ViewModelProvider.Factory createViewModelFactory(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        Calendar extendedUntilDate = proTrialSuccessfullyExtendedScreen.getNavArgs().getExtendedUntilDate();
        // A null date from the args fails here with an exception, before any factory is made.
        Intrinsics.checkNotNullExpressionValue(extendedUntilDate, "getExtendedUntilDate(...)");
        return new ProTrialSuccessfullyExtendedViewModelFactory(extendedUntilDate);
    }
}
