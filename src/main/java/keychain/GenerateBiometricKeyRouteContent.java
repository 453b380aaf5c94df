/*
 * Renders the generator destination for one decoded route. It derives panel mode from the
 * navigation suite type, builds the back and edit navigation callbacks, and hands them to
 * composeScreen, leaving the view model to default resolution. The back callback pops the nav
 * stack or, when nothing is below this screen, dismisses the detail pane. The edit callback
 * replaces the current destination with the edit route. Both callbacks are cached in composition
 * and rebuilt only when the controller or the dismiss function changes.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class GenerateBiometricKeyRouteContent implements Function3 {
    /**
     * All five values come from the route registration and are captured by the callbacks built in
     * invoke.
     */
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;
    final String navigationSuiteType;
    final NavHostController navController;
    final KeychainNavGraphRoute.GenerateBiometricKeyRoute route;

    GenerateBiometricKeyRouteContent(KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute, String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane, Function0 onDataChanged) {
        this.route = generateBiometricKeyRoute;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
        this.onDataChanged = onDataChanged;
    }

    // Goes back in the navigation stack, or dismisses the detail pane when there is nothing to go back to.
    private static final Unit invoke$lambda$1$lambda$0(NavHostController navController, Function0 dismissDetailPane) {
        // With no earlier entry there is nothing to pop to, so the pane itself is closed instead.
        // For example, a stack holding only this destination triggers dismissDetailPane.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
            return Unit.INSTANCE;
        }
        dismissDetailPane.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the edit route built by handleViewModelEffect, with the navigation options set
     * by the lambda below.
     */
    private static final Unit invoke$lambda$3$lambda$2(final NavHostController navController, KeychainNavGraphRoute.EditBiometricKeyRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        navController.navigate(route, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return GenerateBiometricKeyRouteContent.invoke$lambda$3$lambda$2$lambda$1(navController, (NavOptionsBuilder) obj);
            }
        });
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3$lambda$2$lambda$1(NavHostController navController, NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        // popUpTo the current destination with inclusive set removes the generator screen itself:
        // a stack [list, generate] becomes [list, edit], so going back from the edit screen skips
        // the generator. When there is no current destination, the navigation happens without any
        // popping.
        NavDestination graph = navController.getCurrentDestination();
        if (graph != null) {
            navigate.popUpTo(graph.getId(), new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return GenerateBiometricKeyRouteContent.invoke$lambda$3$lambda$2$lambda$1$lambda$0((PopUpToBuilder) obj);
                }
            });
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3$lambda$2$lambda$1$lambda$0(PopUpToBuilder popUpTo) {
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }

    public final void invoke(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(72977510, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:187)");
        }
        String funnelId = this.route.getFunnelId();
        boolean isFromPicker = this.route.isFromPicker();
        // Panel mode is derived here by comparing the navigation suite type with the
        // navigation-rail value. It drives the bar colour, the close icon and the fragment
        // argument further down.
        boolean isInPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        Modifier fillMaxSize = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        composer.startReplaceGroup(-1633490746);
        // The back callback is rebuilt only when the controller instance or the dismiss function
        // differs from the last composition, so the screen code otherwise keeps a stable
        // reference.
        boolean backChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final NavHostController navController = this.navController;
        final Function0 dismissDetailPane = this.dismissDetailPane;
        Object remembered = composer.rememberedValue();
        if (backChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new Function0() {
                @Override
                public final Object invoke() {
                    return GenerateBiometricKeyRouteContent.invoke$lambda$1$lambda$0(navController, dismissDetailPane);
                }
            };
            composer.updateRememberedValue(remembered);
        }
        Function0 onBackClick = (Function0) remembered;
        composer.endReplaceGroup();
        Function0 onDataChanged = this.onDataChanged;
        composer.startReplaceGroup(5004770);
        boolean navControllerChanged = composer.changedInstance(this.navController);
        final NavHostController editNavController = this.navController;
        Object rememberedEdit = composer.rememberedValue();
        if (navControllerChanged || rememberedEdit == Composer.Companion.getEmpty()) {
            rememberedEdit = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return GenerateBiometricKeyRouteContent.invoke$lambda$3$lambda$2(editNavController, (KeychainNavGraphRoute.EditBiometricKeyRoute) obj);
                }
            };
            composer.updateRememberedValue(rememberedEdit);
        }
        Function1 onNavigateToKeyEdit = (Function1) rememberedEdit;
        composer.endReplaceGroup();
        // 3072 marks the modifier argument as static. Defaults bit 128 makes composeScreen resolve
        // the view model itself from the current ViewModelStoreOwner, which is why null is passed
        // here.
        BiometricKeyGeneratorScreenKt.composeScreen(funnelId, isFromPicker, isInPanel, fillMaxSize, onBackClick, onDataChanged, onNavigateToKeyEdit, null, composer, 3072, 128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Generic entry point: the first argument is converted with toString, so a null value
        // would throw here before invoke runs.
        invoke(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
