/*
 * Provides the body that the tablet panel wrapper renders for the type-selection destination. It
 * decides panel mode from the navigation suite type and wires navigation callbacks into
 * ComposablePortForwardingTypeSelector. The three fields are captured once, when the route is
 * built. renderContent remembers two handlers: a back handler that pops the back stack or
 * dismisses the detail pane, and a route handler that navigates to whatever route the view model
 * emits.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

final class TypeSelectionScreenContent implements Function3 {
    private final String navigationSuiteType;
    private final NavHostController navController;
    private final Function0 dismissDetailPane;

    TypeSelectionScreenContent(String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Go back within the graph if possible, otherwise close the detail pane.
    private static final Unit navigateBackOrDismiss(NavHostController navController, Function0 dismissDetailPane) {
        // getPreviousBackStackEntry is null when no entry sits below the current one. In that case
        // dismissDetailPane is invoked instead of popping.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateTo(NavHostController navController, Object route) {
        Intrinsics.checkNotNullParameter(route, "it");
        // navigate is called with no options and no extras, so the target is added with the
        // controller's default behaviour.
        navController.navigate(route, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The wrapper's first argument is turned into a String for renderContent. That string is
        // only null-checked; panel mode comes from the navigationSuiteType field.
        renderContent(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(String str, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(str, "it");
        // When the flags report no change and nothing forces recomposition, the whole body is
        // skipped if the composer allows it.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1550934476, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:123)");
        }
        // The screen is treated as in a panel only when the suite type equals NavigationSuiteType.NavigationRail.
        boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null);
        composer.startReplaceGroup(-1633490746);
        // The back handler is rebuilt when either the controller instance or the dismiss callback
        // changes, so it does not keep calling a replaced one.
        boolean backChanged = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
        NavHostController backController = navController;
        Function0 dismiss = dismissDetailPane;
        Object rememberedValue = composer.rememberedValue();
        if (backChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) () -> navigateBackOrDismiss(backController, dismiss);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onBack = (Function0) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        // The route handler depends only on the controller, so it is rebuilt only when a different
        // controller instance arrives.
        boolean controllerChanged = composer.changedInstance(navController);
        NavHostController routeController = navController;
        Object rememberedValue2 = composer.rememberedValue();
        if (controllerChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function1) route -> navigateTo(routeController, route);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 onNavigate = (Function1) rememberedValue2;
        composer.endReplaceGroup();
        // changed 6 marks the modifier as static. defaults 16 leaves the view model omitted, so
        // the selector obtains it from the current ViewModelStoreOwner. onBack and onNavigate
        // become the selector's onBack and onEvent.
        PortForwardingTypeSelectorScreenKt.ComposablePortForwardingTypeSelector(modifier, inPanel, onBack, onNavigate, null, composer, 6, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
