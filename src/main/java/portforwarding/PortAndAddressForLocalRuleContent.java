/*
 * Renders the local-rule screen for one navigation destination, using the route, navigation
 * controller, suite type and pane-dismiss callback captured at registration. Each render derives
 * inPanel from the suite type and remembers two callbacks. The back callback pops the back stack
 * or dismisses the detail pane, and the navigate callback navigates to whatever value the screen
 * submits. It then calls ComposablePortForwardingDataForLocalRuleScreen with the route's wizard
 * data and a default view model.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class PortAndAddressForLocalRuleContent implements Function3 {
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route;

    /**
     * Captures the registration-time arguments; the final fields never change after construction.
     */
    PortAndAddressForLocalRuleContent(String navigationSuiteType, PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route, NavHostController navController, Function0 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    final NavHostController navController;
    final Function0 dismissDetailPane;

    // Pops the back stack when there is a previous entry, otherwise closes the detail pane.
    private static final Unit navigateBack(NavHostController navController, Function0 dismissDetailPane) {
        // Without a previous entry there is nothing to pop, so dismissDetailPane closes the pane
        // instead.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the submitted value as a route object, with no options or extras; a null value
     * is rejected.
     */
    private static final Unit navigateTo(NavHostController navController, Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        navController.navigate(it, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is converted with toString, so a null argument throws before
        // RenderContent runs.
        RenderContent(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void RenderContent(String it, Composer composer, int changed) {
        // The string argument is only null-checked; nothing rendered depends on it.
        Intrinsics.checkNotNullParameter(it, "it");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1717494845, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous>.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:94)");
        }
        // inPanel is true only when the suite type matches NavigationSuiteType.NavigationRail.
        boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        composer.startReplaceGroup(-1633490746);
        // The back callback is rebuilt when the controller instance or the dismiss callback
        // changes; otherwise the remembered one is reused.
        boolean backChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final NavHostController backController = this.navController;
        final Function0 dismiss = this.dismissDetailPane;
        Object backValue = composer.rememberedValue();
        if (backChanged || backValue == Composer.Companion.getEmpty()) {
            backValue = (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    return PortAndAddressForLocalRuleContent.navigateBack(backController, dismiss);
                }
            };
            composer.updateRememberedValue(backValue);
        }
        Function0 onClose = (Function0) backValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        // The navigate callback depends only on the controller.
        boolean navigateChanged = composer.changedInstance(this.navController);
        final NavHostController forwardController = this.navController;
        Object navigateValue = composer.rememberedValue();
        if (navigateChanged || navigateValue == Composer.Companion.getEmpty()) {
            navigateValue = (Function1) new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return PortAndAddressForLocalRuleContent.navigateTo(forwardController, obj);
                }
            };
            composer.updateRememberedValue(navigateValue);
        }
        composer.endReplaceGroup();
        // changed 6 marks the modifier slot the same way a defaulted modifier is marked, so the
        // screen does not compare it. defaults 32 with a null view model makes the screen fetch
        // its own view model from LocalViewModelStoreOwner.
        ComposablePortForwardingDataForLocalRuleScreenKt.ComposablePortForwardingDataForLocalRuleScreen(fillModifier, inPanel, wizardData, onClose, (Function1) navigateValue, null, composer, 6, 32);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
