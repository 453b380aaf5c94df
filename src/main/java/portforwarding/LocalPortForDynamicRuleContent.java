/*
 * Builds the composable content for the local-port dynamic rule route, holding the suite type,
 * decoded route, nav controller and detail-pane dismiss callback captured when the route composes.
 * On each composition it derives the panel flag from the suite type and reads the wizard data from
 * the route. It then remembers back and navigate callbacks built over the nav controller and calls
 * LocalPortForDynamicScreen, which resolves its own view model.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

final class LocalPortForDynamicRuleContent implements Function3 {
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute route;
    final NavHostController navController;
    final Function0 dismissDetailPane;

    LocalPortForDynamicRuleContent(String $navigationSuiteType, PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute $route, NavHostController $navController, Function0 $dismissDetailPane) {
        this.navigationSuiteType = $navigationSuiteType;
        this.route = $route;
        this.navController = $navController;
        this.dismissDetailPane = $dismissDetailPane;
    }

    // Goes back in the nav stack, or dismisses the detail pane when there is nothing to go back to
    private static final Unit navigateBack(NavHostController $navController, Function0 $dismissDetailPane) {
        // Example: when the screen is opened after an earlier wizard step, a previous entry exists
        // and is popped. When it is the only entry in the detail pane, the pane is dismissed
        // instead.
        if ($navController.getPreviousBackStackEntry() != null) {
            $navController.popBackStack();
        } else {
            $dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the object straight to navigate with no options or extras. It receives the results
     * that LocalPortForDynamicScreen forwards from its view model, so each result is used as a
     * destination.
     */
    private static final Unit navigateTo(NavHostController $navController, Object it) {
        $navController.navigate(it, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }

    /**
     * Typed content body. The str argument is not read; panel mode comes from the captured
     * navigationSuiteType instead.
     */
    public final void invoke(String str, Composer p1, int i) {
        if ((i & 17) == 16 && p1.getSkipping()) {
            p1.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-61305370, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerLocalPortForDynamicRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:88)");
        }
        // inPanel is true only when the suite type equals the navigation rail type.
        boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        Modifier screenModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        p1.startReplaceGroup(-1633490746);
        // The back lambda is rebuilt when either the nav controller or the dismiss callback
        // changes. Otherwise the remembered instance is reused, which keeps onBack stable for the
        // screen.
        boolean backChanged = p1.changedInstance(this.navController) | p1.changed(this.dismissDetailPane);
        final NavHostController navController = this.navController;
        final Function0 callback = this.dismissDetailPane;
        Object rememberedBack = p1.rememberedValue();
        if (backChanged || rememberedBack == Composer.Companion.getEmpty()) {
            rememberedBack = (Function0) () -> navigateBack(navController, callback);
            p1.updateRememberedValue(rememberedBack);
        }
        Function0 onBack = (Function0) rememberedBack;
        p1.endReplaceGroup();
        p1.startReplaceGroup(5004770);
        // The navigate lambda depends only on the nav controller, so only a change of controller
        // rebuilds it.
        boolean navigateChanged = p1.changedInstance(this.navController);
        final NavHostController navController2 = this.navController;
        Object rememberedNavigate = p1.rememberedValue();
        if (navigateChanged || rememberedNavigate == Composer.Companion.getEmpty()) {
            rememberedNavigate = (Function1) obj -> navigateTo(navController2, obj);
            p1.updateRememberedValue(rememberedNavigate);
        }
        Function1 onNavigate = (Function1) rememberedNavigate;
        p1.endReplaceGroup();
        // Default mask 32 marks the view model as defaulted, so the null passed here is replaced
        // by one resolved from LocalViewModelStoreOwner. Flag 6 sets both modifier bits, so the
        // screen does not compare the modifier.
        ComposePortForwardingLocalPortForDynamicScreenKt.LocalPortForDynamicScreen(screenModifier, inPanel, wizardData, onBack, onNavigate, null, p1, 6, 32);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Object navigationType, Object p1, Object num) {
        // Generic bridge that converts the first argument with toString and unboxes the flags
        // before calling the typed body.
        invoke(navigationType.toString(), (Composer) p1, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }
}
