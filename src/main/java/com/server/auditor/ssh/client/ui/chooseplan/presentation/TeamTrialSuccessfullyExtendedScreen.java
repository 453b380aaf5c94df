/*
 * A fragment that shows the team-trial extension confirmation in a ComposeView. The navigation
 * arguments carrying the day count and end date are read lazily. The same values seed the view
 * model through its factory the first time the view model is requested. onCreateView installs
 * ScreenBodyLambda under the app theme; that body observes the view model and calls the static
 * helpers here to render ScreenContent, format the end date and navigate on. The static methods
 * let those lambda classes reach this fragment's private members.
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

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialSuccessfullyExtendedViewModel;

import app.bulk.deactivate.TeamTrialSuccessfullyExtendedViewModelFactory;

import nq.DateFormatter;

import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.Calendar;
import java.util.Locale;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class TeamTrialSuccessfullyExtendedScreen extends Fragment {

    /**
     * Arguments are parsed on the first getValue. ArgumentsProvider throws IllegalStateException
     * if the fragment has no argument bundle, so getArgs must not run before arguments are set.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(TeamTrialSuccessfullyExtendedScreenArgs.class),
            new ArgumentsProvider(this)
    );

    /**
     * Nothing is created until requireViewModel first reads this lazy, which happens during
     * composition.
     */
    private final Lazy viewModelLazy;

    public TeamTrialSuccessfullyExtendedScreen() {
        TeamTrialSuccessfullyExtendedScreen screen = this;
        // The factory producer reads the navigation arguments when the view model is first built,
        // so the arguments must be present by then.
        Function0 factoryProducer = () -> createViewModelArgs(screen);
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // NONE skips synchronization, so this lazy must be read from a single thread. It resolves
        // to this fragment through FragmentProvider.
        Lazy storeOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        // The store and the default extras both come from storeOwnerLazy, so the view model lives
        // in this fragment's store. A null extras producer makes CreationExtrasProvider use the
        // fragment's default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(TeamTrialSuccessfullyExtendedViewModel.class),
                new ViewModelStoreProvider(storeOwnerLazy),
                new CreationExtrasProvider(null, storeOwnerLazy),
                factoryProducer
        );
    }

    /**
     * Static bridges to private members for the lambda classes in this package; each one only
     * forwards its arguments.
     */
    public static final void showScreenContent(
            TeamTrialSuccessfullyExtendedScreen screen, final int extendedByDays,
            final Calendar extendedUntilDate,
            final Function0 onDoneClickAction,
            Composer composer,
            final int $changed
    ) {
        screen.ScreenContent(extendedByDays, extendedUntilDate, onDoneClickAction, composer, $changed);
    }

    public static final String extendedUntilInfoOf(TeamTrialSuccessfullyExtendedScreen screen, Calendar calendar,
            Composer composer, int $changed) {
        return screen.getExtendedUntilInfo(calendar, composer, $changed);
    }

    public static final TeamTrialSuccessfullyExtendedViewModel getViewModel(TeamTrialSuccessfullyExtendedScreen screen) {
        return screen.requireViewModel();
    }

    public static final void navigateWithResultOf(TeamTrialSuccessfullyExtendedScreen screen,
            boolean isSkipButtonVisible, boolean isEmailRequirementFulfilled) {
        screen.navigateWithResult(isSkipButtonVisible, isEmailRequirementFulfilled);
    }

    private void ScreenContent(
            final int extendedByDays,
            final Calendar extendedUntilDate,
            final Function0 onDoneClickAction,
            Composer _composer,
            final int $changed
    ) {
        // 1171 is 1+2+16+128+1024, and 1170 is the same without the 1. The skip test passes only
        // when all four "unchanged" bits are set and bit 1 is clear, for example a dirty value of
        // exactly 1170.
        int $dirty = $changed;
        Composer $composer = _composer.startRestartGroup(1775362048);
        // Each parameter whose bits the caller left unset gets two flag bits, the higher one
        // meaning changed: 4/2 for the day count, 32/16 for the date, 256/128 for the callback and
        // 2048/1024 for this fragment.
        if ((($changed & 6) == 0)) {
            $dirty = (($composer.changed(extendedByDays)) ? 4 : 2) | $changed;
        }

        if ((($changed & 48) == 0)) {
            $dirty |= (($composer.changedInstance(extendedUntilDate)) ? 32 : 16);
        }

        if ((($changed & 384) == 0)) {
            $dirty |= (($composer.changedInstance(onDoneClickAction)) ? 256 : 128);
        }

        if ((($changed & 3072) == 0)) {
            $dirty |= (($composer.changedInstance(this)) ? 2048 : 1024);
        }

        // Nothing changed and skipping is allowed: reuse the previous composition.
        if ((($dirty & 1171) == 1170) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1775362048, $dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.TeamTrialSuccessfullyExtendedScreenContent (TeamTrialSuccessfullyExtendedScreen.kt:116)");
            }

            // The container color comes from the app theme's background, while the content color
            // is derived from MaterialTheme's background, so the two come from different themes.
            long containerColor = AppTheme.INSTANCE.getColors($composer, 6).getBackgroundColor();
            long contentColor = Material3Bridges.contentColorFor(Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), $composer, 0);
            // The Surface fills the screen, and its content lambda is remembered under its key.
            // The colors, days, callback, this fragment and the date are captured for
            // TeamTrialContentBoxLambda.
            Material3Bridges.Surface(bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), null, containerColor, contentColor, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1195052133, true,
                            new TeamTrialContentBoxLambda(containerColor, contentColor, extendedByDays, onDoneClickAction, this, extendedUntilDate),
                            $composer, 54
                    ),
                    $composer, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }

        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // registered lambda then runs ScreenContent again with the same arguments.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((composer, changed) -> renderScreenContent(this, extendedByDays, extendedUntilDate,
                    onDoneClickAction, $changed, composer, changed));
        }
    }

    private static final Unit renderScreenContent(
            TeamTrialSuccessfullyExtendedScreen screen,
            int extendedByDays,
            Calendar extendedUntilDate,
            Function0 onDoneClickAction,
            int $changed,
            Composer composer,
            int _composer
    ) {
        // The low bit is ORed into the caller's flags before updateChangedFlags; if it is still
        // set at the skip test, that test fails and the content is emitted again.
        screen.ScreenContent(extendedByDays, extendedUntilDate, onDoneClickAction, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Navigates onward with the given flags, without showing the success screen.
     */
    private void navigateWithResult(boolean isSkipButtonVisible, boolean isEmailRequirementFulfilled) {
        ScreenDirections.Action action = ScreenDirections.createAction(isSkipButtonVisible, isEmailRequirementFulfilled)
                .setSecondaryFlag(false)
                .setIsNeedShowSuccessScreen(false);

        // Throws NullPointerException if the builder chain produced null. findNavController throws
        // if this fragment is not hosted by a navigation host.
        Intrinsics.checkNotNullExpressionValue(action, "setIsNeedShowSuccessScreen(...)");
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigate(action);
    }

    private TeamTrialSuccessfullyExtendedScreenArgs getArgs() {
        return (TeamTrialSuccessfullyExtendedScreenArgs) argsLazy.getValue();
    }

    /**
     * Opens a replace group nested in the caller's group; the start and end calls must stay paired
     * around the resource lookup.
     */
    private final String getExtendedUntilInfo(Calendar calendar, Composer _composer, int $changed) {
        _composer.startReplaceGroup(1706573665);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1706573665, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.getExtendedUntilInfo (TeamTrialSuccessfullyExtendedScreen.kt:220)");
        }

        // The month name is always English, whatever the device locale. For a March date the
        // arguments are the formatted day of month, "March" and the year as an int.
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                R.string.you_have_regained_full_termius_access_until_date,
                new Object[]{
                        DateFormatter.INSTANCE.formatDate(calendar),
                        calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH),
                        calendar.get(Calendar.YEAR)
                },
                _composer, 6
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        _composer.endReplaceGroup();
        return text;
    }

    private TeamTrialSuccessfullyExtendedViewModel requireViewModel() {
        return (TeamTrialSuccessfullyExtendedViewModel) viewModelLazy.getValue();
    }

    private static final ViewModelProvider.Factory createViewModelArgs(TeamTrialSuccessfullyExtendedScreen screen) {
        // Both reads go through argsLazy; the day count and date come from the same parsed
        // arguments.
        int extendedDays = screen.getArgs().getExtendedByDays();
        Calendar extendedUntilDate = screen.getArgs().getExtendedUntilDate();
        // A null end date throws NullPointerException here, so the factory is never built without
        // a date.
        Intrinsics.checkNotNullExpressionValue(extendedUntilDate, "getExtendedUntilDate(...)");
        return new TeamTrialSuccessfullyExtendedViewModelFactory(extendedDays, extendedUntilDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(requireContext, null, 0);
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which for a
        // fragment is its view lifecycle, so collection of the view model flows ends with the
        // view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // composableLambdaInstance is used because this lambda is created outside any composition,
        // so there is no composer to remember it in.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(
                -56558099, true,
                new Function2() {
                    public final void content(Composer composer, int changed) {
                        // The same skip rule as the other bodies: low two bits equal to 2 and a
                        // skipping composer keep the previous output.
                        if ((changed & 3) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-56558099, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:82)");
                        }
                        // AppTheme gets false as its first argument and the remembered
                        // ScreenBodyLambda as its content.
                        AppThemeKt.AppTheme(false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1601475863, true,
                                        new ScreenBodyLambda(TeamTrialSuccessfullyExtendedScreen.this), composer, 54),
                                composer, 48, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        content((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }
        ));
        // The ComposeView is the fragment's entire view; no layout resource is inflated.
        return composeView;
    }

}
