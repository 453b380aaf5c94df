/*
 * Renders the destination-host screen for one decoded remote-rule route inside the tablet panel
 * wrapper. The suite type, route, NavHostController and dismiss callback become the screen's
 * inputs. The panel flag is true when the suite type is the navigation rail, the wizard data comes
 * from the route, a back handler pops the stack or dismisses the pane, and a navigate handler
 * moves to new routes. Both handlers are remembered and rebuilt only when the controller or the
 * dismiss callback changes. The model is left to the screen's default.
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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class RemoteRuleRouteContent implements Function3 {
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute route;
    final NavHostController navController;
    final Function0 dismissDetailPane;

    RemoteRuleRouteContent(String str, PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute destinationHostForRemoteRuleRoute, NavHostController navController, Function0 callback) {
        this.navigationSuiteType = str;
        this.route = destinationHostForRemoteRuleRoute;
        this.navController = navController;
        this.dismissDetailPane = callback;
    }

    /**
     * Pops when an entry exists below the current one. When this screen is the bottom of the stack
     * there is nothing to pop, so the detail pane is dismissed instead.
     */
    private static final Unit popBackStackOrDismiss(NavHostController navController, Function0 dismissDetailPane) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the route object sent by the screen with no options or extras, and rejects a
     * null route.
     */
    private static final Unit navigateTo(NavHostController navController, Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        navController.navigate(it, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }

    public final void render(String it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Skips when nothing is forced and the composer allows skipping. The String argument
        // itself only gets a null check.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(663946249, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerDestinationHostForRemoteRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:88)");
            }
            // True only when the suite type equals the navigation-rail type, and passed to the
            // screen as isPortForwardingScreen.
            boolean qualifierValue = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
            Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
            PortForwardingWizardData wizardData = this.route.getWizardData();
            composer.startReplaceGroup(-1633490746);
            // A new controller or a new dismiss callback rebuilds the back handler, so it never
            // calls an outdated one.
            boolean invalid = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
            final NavHostController navController = this.navController;
            final Function0 callback = this.dismissDetailPane;
            Object it$iv = composer.rememberedValue();
            if (invalid || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        return RemoteRuleRouteContent.popBackStackOrDismiss(navController, callback);
                    }
                };
                composer.updateRememberedValue(it$iv);
            }
            Function0 callback2 = (Function0) it$iv;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            // Only a new controller rebuilds the navigate handler, because it captures nothing
            // else.
            boolean invalid2 = composer.changedInstance(this.navController);
            final NavHostController navController2 = this.navController;
            Object it$iv2 = composer.rememberedValue();
            if (invalid2 || it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = (Function1) new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return RemoteRuleRouteContent.navigateTo(navController2, obj);
                    }
                };
                composer.updateRememberedValue(it$iv2);
            }
            composer.endReplaceGroup();
            // $changed 6 marks the modifier as static, and $default 32 leaves out the model so the
            // screen gets it from the current ViewModelStoreOwner.
            ComposePortForwardingRemoteDestinationHostScreenKt.ComposePortForwardingRemoteDestinationHostScreen(modifier, qualifierValue, wizardData, callback2, (Function1) it$iv2, null, composer, 6, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Converts the first argument with toString, so a null argument throws before render runs.
        render(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
