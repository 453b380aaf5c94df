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

/**
 * Route content that derives screen arguments from the route and the navigation suite type. It
 * remembers the back and edit-navigation callbacks keyed on their captured inputs.
 */
final class GenerateBiometricKeyRouteContent implements Function3 {
    final Function0 val$dismissDetailPane;
    final Function0 val$onDataChanged;
    final String val$navigationSuiteType;
    final NavHostController val$navController;
    final KeychainNavGraphRoute.GenerateBiometricKeyRoute val$route;

    GenerateBiometricKeyRouteContent(KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute, String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane, Function0 onDataChanged) {
        this.val$route = generateBiometricKeyRoute;
        this.val$navigationSuiteType = navigationSuiteType;
        this.val$navController = navController;
        this.val$dismissDetailPane = dismissDetailPane;
        this.val$onDataChanged = onDataChanged;
    }

    // Goes back in the navigation stack, or dismisses the detail pane when there is nothing to go back to.
    private static final Unit invoke$lambda$1$lambda$0(NavHostController navController, Function0 dismissDetailPane) {
        if (navController.B() != null) {
            navController.T();
            return Unit.a;
        }
        dismissDetailPane.a();
        return Unit.a;
    }

    /**
     * Navigates to the key editor and pops the whole graph, start destination included. As a
     * result, going back from the editor does not return to this generator screen.
     */
    private static final Unit invoke$lambda$3$lambda$2(final NavHostController navController, KeychainNavGraphRoute.EditBiometricKeyRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        com.server.auditor.ssh.client.R(route, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return GenerateBiometricKeyRouteContent.invoke$lambda$3$lambda$2$lambda$1(navController, (NavOptionsBuilder) obj);
            }
        });
        return Unit.a;
    }

    private static final Unit invoke$lambda$3$lambda$2$lambda$1(NavHostController navController, NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        NavDestination graph = navController.v();
        // When the controller has no graph yet, the navigation happens with no popUpTo, so the
        // back stack is kept.
        if (graph != null) {
            navigate.d(graph.q(), new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return GenerateBiometricKeyRouteContent.invoke$lambda$3$lambda$2$lambda$1$lambda$0((PopUpToBuilder) obj);
                }
            });
            return Unit.a;
        }
        return Unit.a;
    }

    private static final Unit invoke$lambda$3$lambda$2$lambda$1$lambda$0(PopUpToBuilder popUpTo) {
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.c(true);
        return Unit.a;
    }

    public final void invoke(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((changed & 17) == 16 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(72977510, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:187)");
        }
        String funnelId = this.val$route.getFunnelId();
        boolean isFromPicker = this.val$route.isFromPicker();
        // The screen counts as in a panel only for one specific navigation suite type. Every other
        // type renders it full screen.
        boolean isInPanel = NavigationSuiteType.l(this.val$navigationSuiteType, NavigationSuiteType.b.c());
        Modifier fillMaxSize = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        composer.W(-1633490746);
        boolean backChanged = composer.G(this.val$navController) | composer.V(this.val$dismissDetailPane);
        final NavHostController navController = this.val$navController;
        final Function0 dismissDetailPane = this.val$dismissDetailPane;
        Object remembered = composer.E();
        if (backChanged || remembered == Composer.a.a()) {
            remembered = new Function0() {
                @Override
                public final Object a() {
                    return GenerateBiometricKeyRouteContent.invoke$lambda$1$lambda$0(navController, dismissDetailPane);
                }
            };
            composer.v(remembered);
        }
        Function0 onBackClick = (Function0) remembered;
        composer.Q();
        Function0 onDataChanged = this.val$onDataChanged;
        composer.W(5004770);
        boolean navControllerChanged = composer.G(this.val$navController);
        final NavHostController editNavController = this.val$navController;
        Object rememberedEdit = composer.E();
        if (navControllerChanged || rememberedEdit == Composer.a.a()) {
            rememberedEdit = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return GenerateBiometricKeyRouteContent.invoke$lambda$3$lambda$2(editNavController, (KeychainNavGraphRoute.EditBiometricKeyRoute) obj);
                }
            };
            composer.v(rememberedEdit);
        }
        Function1 onNavigateToKeyEdit = (Function1) rememberedEdit;
        composer.Q();
        // Flag 3072 marks the modifier slot as static. Defaults flag 128 leaves viewModel to be
        // resolved from the local ViewModelStoreOwner.
        BiometricKeyGeneratorScreenKt.composeScreen(funnelId, isFromPicker, isInPanel, fillMaxSize, onBackClick, onDataChanged, onNavigateToKeyEdit, null, composer, 3072, 128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke(((NavigationSuiteType) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
