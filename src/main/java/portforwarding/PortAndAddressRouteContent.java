/*
 * Composes the port-and-address route inside the panel wrapper and connects navigation to the
 * screen. It holds the navigation suite type, the decoded route, the nav controller and the
 * detail-pane dismiss callback, all fixed at construction. On each run it derives inPanel from the
 * stored suite type and takes the wizard data from the route. It then builds two remembered
 * callbacks: a back action that pops the back stack when a previous entry exists and otherwise
 * dismisses the pane, and a result action that navigates to whatever route the screen reports.
 * Both go to ComposePortForwardingPortAndAddressScreen, which gets its own view model because that
 * argument is left to its default.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function3 called by the panel wrapper with a string, a Composer and change flags.
 */
final class PortAndAddressRouteContent implements Function3 {
        final String navigationSuiteType;
        final PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route;
        final NavHostController navController;
        final Function0 dismissDetailPane;

        PortAndAddressRouteContent(String str, PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route, NavHostController navController, Function0 callback) {
            this.navigationSuiteType = str;
            this.route = route;
            this.navController = navController;
            this.dismissDetailPane = callback;
        }

        // Goes back when there is a previous entry, otherwise closes the detail pane.
        private static final Unit invoke$lambda$0(NavHostController $navController, Function0 $dismissDetailPane) {
            if ($navController.getPreviousBackStackEntry() != null) {
                $navController.popBackStack();
            } else {
                $dismissDetailPane.invoke();
            }
            return Unit.INSTANCE;
        }

        /**
         * Navigates to the route object the screen passes back, with no options or extras. A null
         * value fails the check before any navigation.
         */
        private static final Unit invoke$lambda$1(NavHostController $navController, Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
            $navController.navigate(it, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
            return Unit.INSTANCE;
        }

        /**
         * The screen is treated as being in a panel only when the navigation suite type equals the
         * androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType.NavigationRail.
         */
        public final void renderRoute(String navigationSuiteType, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(navigationSuiteType, "it");
            // 17 masks bit 0 and bit 4. With changed = 16 the masked value is 16, so the body may
            // skip; with changed = 17 it is 17, which forces the body to run.
            if ((changed & 17) != 16 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1802609825, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForRemoteRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:94)");
                }
                // inPanel uses the navigationSuiteType stored at construction; the argument passed
                // in is only null-checked.
                boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
                Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
                PortForwardingWizardData wizardData = this.route.getWizardData();
                composer.startReplaceGroup(-1633490746);
                // The back callback is rebuilt when the navController instance or the dismiss
                // callback changes, so it never calls a stale controller.
                boolean invalid$iv = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
                NavHostController $navController = this.navController;
                Function0 $dismissDetailPane = this.dismissDetailPane;
                Object it$iv = composer.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new Function0() {
                        @Override
                        public final Object invoke() {
                            Unit invoke$lambda$0;
                            invoke$lambda$0 = PortAndAddressRouteContent.invoke$lambda$0($navController, $dismissDetailPane);
                            return invoke$lambda$0;
                        }
                    };
                    composer.updateRememberedValue(it$iv);
                }
                Function0 dismissDetailPane = (Function0) it$iv;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                // The result callback depends only on the navController, so only a new controller
                // instance rebuilds it.
                boolean invalid$iv2 = composer.changedInstance(this.navController);
                final NavHostController $navController2 = this.navController;
                Object it$iv2 = composer.rememberedValue();
                if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                    it$iv2 = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            Unit invoke$lambda$1;
                            invoke$lambda$1 = PortAndAddressRouteContent.invoke$lambda$1($navController2, obj);
                            return invoke$lambda$1;
                        }
                    };
                    composer.updateRememberedValue(it$iv2);
                }
                Function1 navigateToStart = (Function1) it$iv2;
                composer.endReplaceGroup();
                // defaults 32 omits only the view model, so the screen fetches it from
                // LocalViewModelStoreOwner. changed 6 sets both bits of the modifier field, which
                // marks that argument as static.
                ComposePortForwardingPortAndAddressScreenKt.ComposePortForwardingPortAndAddressScreen(modifier, inPanel, wizardData, dismissDetailPane, navigateToStart, null, composer, 6, 32);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The first argument is converted with toString, and the third must be a Number that
            // carries the change flags.
            renderRoute(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }
