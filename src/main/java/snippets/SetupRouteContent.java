/*
 * Renders the snippet variable setup destination from an already decoded route. It reads the
 * snippet id, multi-execution flag and source origin from the route, and derives panel mode from
 * the navigation suite type. It then calls ComposeSnippetVariableSetupScreen with a back handler
 * and a run handler. Both handlers are remembered lambdas, rebuilt only when the nav controller,
 * the dismiss callback or the route instance change. Back pops the stack or dismisses the pane,
 * and run opens host selection while removing the setup destination from the back stack.
 */
package snippets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class SetupRouteContent implements Function3 {

    /**
     * Route, suite type, controller and dismiss callback are fixed at construction and read again
     * on every composition of the body.
     */
    final SnippetsNavGraphRoute.SetupSnippetVariablesRoute route;
    final String navigationSuiteType;
    final NavController navController;
    final Function0 dismissDetailPane;

    SetupRouteContent(
            SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute,
            String str,
            NavController navController,
            Function0 callback) {
        route = setupSnippetVariablesRoute;
        navigationSuiteType = str;
        this.navController = navController;
        dismissDetailPane = callback;
    }

    /**
     * routeName is only checked for null; all route data comes from the route field.
     */
    public final void renderSetupRoute(String routeName, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(routeName, "it");
        // Skips the body only when the composer is skipping and the masked $changed bits equal 16;
        // otherwise the screen is composed again.
        if (((($changed & 0x11) == 16) && $composer.getSkipping()) == false) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1855861652,
                        $changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSetupSnippetsVariablesRoute.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:169)"
                );
            }
            long snippetId = route.getSnippetId();
            boolean multiExecution = route.isMultiExecution();
            // valueOf throws IllegalArgumentException when the stored origin name matches no
            // SnippetSourceOrigin constant.
            SnippetSourceOrigin snippetSourceOrigin = SnippetSourceOrigin.valueOf(route.getSnippetSourceOriginName());
            Modifier screenModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
            // Panel mode is true only when the suite type equals the navigation rail value, so any
            // other layout type gives false.
            boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
            NavController localNavController = navController;
            Function0 localDismissDetailPane = dismissDetailPane;
            $composer.startReplaceGroup(-1633490746);
            // The controller is compared with changedInstance and the callback with changed; the
            // non-short-circuit OR makes both comparisons run and record their slots.
            boolean navBackChanged = $composer.changedInstance(navController) | $composer.changed(dismissDetailPane);
            Object navBackValue = $composer.rememberedValue();
            if (navBackChanged || navBackValue == Composer.Companion.getEmpty()) {
                navBackValue = (Function0) (() -> navigateUpOrDismiss(localNavController, localDismissDetailPane));
                $composer.updateRememberedValue(navBackValue);
            }
            Function0 handleBack = (Function0) navBackValue;
            $composer.endReplaceGroup();
            NavController localNavController2 = navController;
            SnippetsNavGraphRoute.SetupSnippetVariablesRoute currentRoute = route;
            $composer.startReplaceGroup(-1633490746);
            boolean navToRunChanged = $composer.changedInstance(navController) | $composer.changedInstance(route);
            Object navToRunValue = $composer.rememberedValue();
            if (navToRunChanged || navToRunValue == Composer.Companion.getEmpty()) {
                // The screen calls this with a boxed snippet id and a script, which are unboxed
                // and forwarded together with the route captured in this run.
                navToRunValue = (Function2) ((runSnippetId, script) -> navigateToRunSnippetHosts(
                        localNavController2,
                        currentRoute,
                        (Long) runSnippetId,
                        (String) script
                ));
                $composer.updateRememberedValue(navToRunValue);
            }
            Function2 handleRunAction = (Function2) navToRunValue;
            $composer.endReplaceGroup();
            // The view model is passed as null, and the last argument 128 sets its default bit, so
            // the screen resolves its own view model.
            SnippetVariableSetupScreenKt.ComposeSnippetVariableSetupScreen(
                    screenModifier,
                    multiExecution,
                    snippetSourceOrigin,
                    snippetId,
                    inPanel,
                    handleBack,
                    handleRunAction,
                    null,
                    $composer,
                    6,
                    128
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderSetupRoute(p1.toString(), (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * If the setup screen is the first entry on the stack, getPreviousBackStackEntry returns null
     * and the detail pane is dismissed instead of popping.
     */
    private static final Unit navigateUpOrDismiss(NavController navController, Function0 callback) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * The new route keeps the setup route's target vault key id and initial host ids and adds the
     * chosen snippet id and script; a null script is rejected by the parameter check.
     */
    private static final Unit navigateToRunSnippetHosts(NavController navController, SnippetsNavGraphRoute.SetupSnippetVariablesRoute setupSnippetVariablesRoute, long snippetId, String script) {
        Intrinsics.checkNotNullParameter(script, "script");
        NavController $this$navigateToRunSnippetHosts = navController;
        SnippetsNavGraphRoute.SelectRunSnippetHostsRoute selectRunSnippetHostsRoute = new SnippetsNavGraphRoute.SelectRunSnippetHostsRoute(
                setupSnippetVariablesRoute.getTargetVaultKeyId(),
                setupSnippetVariablesRoute.getInitialSnippetHostsListIds(),
                snippetId,
                script
        );
        navController.navigate(selectRunSnippetHostsRoute, (Function1<? super NavOptionsBuilder, Unit>) (Function1) (navOptionsBuilder -> navigateToPreviousRoute($this$navigateToRunSnippetHosts, (NavOptionsBuilder) navOptionsBuilder)));
        return Unit.INSTANCE;
    }

    /**
     * Pops up to and including the destination that is current when the options are built, so
     * going back from host selection skips the setup screen; with no current destination, no pop
     * is configured.
     */
    private static final Unit navigateToPreviousRoute(NavController navController, NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            navigate.popUpTo(
                    currentDestination.getId(),
                    (Function1<? super PopUpToBuilder, Unit>) (Function1) (popUpTo -> setInclusive((PopUpToBuilder) popUpTo))
            );
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Makes the pop inclusive, so the destination named in popUpTo is removed as well.
     */
    private static final Unit setInclusive(PopUpToBuilder popUpToBuilder) {
        Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
        popUpToBuilder.setInclusive(true);
        return Unit.INSTANCE;
    }
}
