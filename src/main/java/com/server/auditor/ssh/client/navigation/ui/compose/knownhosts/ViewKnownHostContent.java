package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;

import kotlin.Unit;

import f1.c0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

/**
 * Route content. It turns the navigation dependencies into the callbacks the view screen expects.
 */
final class ViewKnownHostContent implements Function3 {
    final String navigationSuiteType;
    final KnownHostsNavGraphRoute.ViewKnownHostRoute route;
    final Function0 onDataChanged;
    final Function0 dismissDetailPane;
    final NavHostController navController;

    ViewKnownHostContent(String navigationSuiteType, KnownHostsNavGraphRoute.ViewKnownHostRoute route, Function0 onDataChanged, Function0 dismissDetailPane, NavHostController navController) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.onDataChanged = onDataChanged;
        this.dismissDetailPane = dismissDetailPane;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The argument arrives wrapped in a value class and is unwrapped here to the navigation
        // suite type string.
        renderContent(((c0_2) o).o(), (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }

    public final void renderContent(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((changed & 0x11) == 16 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1196013086, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.registerViewKnownHostRoute.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:133)");
        }
        // The screen counts as in a panel only when the suite type equals the one constant checked
        // here.
        boolean inPanel = c0_2.l(this.navigationSuiteType, c0_2.b.c());
        Modifier modifier = SizeKt.fillMaxSize$default(Modifier.a_5, 0.0F, 1, null);
        long knownHostId = this.route.getKnownHostId();
        Function0 dataChanged = this.onDataChanged;
        composer.W(5004770);
        boolean dismissChanged = composer.V(this.dismissDetailPane);
        Function0 dismiss = this.dismissDetailPane;
        Object rememberedValue = composer.E();
        if (dismissChanged || rememberedValue == Composer.a.a()) {
            rememberedValue = (Function0) () -> invokeAction(dismiss);
            composer.v(rememberedValue);
        }
        Function0 onFinishFlow = (Function0) rememberedValue;
        composer.Q();
        composer.W(-1633490746);
        // This callback uses both the controller and the dismiss action, so a change to either
        // rebuilds it.
        boolean navigateBackChanged = composer.G(this.navController) | composer.V(this.dismissDetailPane);
        NavHostController backController = this.navController;
        Function0 backDismiss = this.dismissDetailPane;
        Object rememberedValue2 = composer.E();
        if (navigateBackChanged || rememberedValue2 == Composer.a.a()) {
            rememberedValue2 = (Function0) () -> navigateBackOrDismiss(backController, backDismiss);
            composer.v(rememberedValue2);
        }
        Function0 onNavigateBack = (Function0) rememberedValue2;
        composer.Q();
        composer.W(5004770);
        boolean routeClickChanged = composer.G(this.navController);
        NavHostController routeController = this.navController;
        Object rememberedValue3 = composer.E();
        if (routeClickChanged || rememberedValue3 == Composer.a.a()) {
            rememberedValue3 = (Function1) route -> navigateToRoute(routeController, route);
            composer.v(rememberedValue3);
        }
        Function1 onRouteClick = (Function1) rememberedValue3;
        composer.Q();
        composer.W(5004770);
        boolean editHostChanged = composer.G(this.navController);
        NavHostController editController = this.navController;
        Object rememberedValue4 = composer.E();
        if (editHostChanged || rememberedValue4 == Composer.a.a()) {
            rememberedValue4 = (Function1) id -> navigateToEditHost(editController, (Long) id);
            composer.v(rememberedValue4);
        }
        Function1 onShowHostEditorRequest = (Function1) rememberedValue4;
        composer.Q();
        // The viewModel argument is null and defaults is 256 (bit 8), so the screen builds its own
        // scoped view model. Flag 6 marks the modifier as static.
        KnownHostInfoViewScreenKt.KnownHostInfoViewScreen(modifier, inPanel, knownHostId, dataChanged, onFinishFlow, onNavigateBack, onRouteClick, onShowHostEditorRequest, null, composer, 6, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit invokeAction(Function0 action) {
        action.a();
        return Unit.a;
    }

    // Pops the back stack when there is an entry, otherwise closes the detail pane.
    private static final Unit navigateBackOrDismiss(NavHostController navController, Function0 dismiss) {
        if (navController.B() != null) {
            navController.T();
        } else {
            dismiss.a();
        }
        return Unit.a;
    }

    private static final Unit navigateToRoute(NavHostController navController, Object route) {
        Intrinsics.checkNotNullParameter(route, "it");
        androidx.navigation.NavController.navigate$default(navController, route, null, null, 6, null);
        return Unit.a;
    }

    private static final Unit navigateToEditHost(NavHostController navController, long hostId) {
        // The edit route is built with only the host id set. The mask 62 leaves the remaining
        // constructor arguments at their defaults.
        androidx.navigation.NavController.navigate$default(navController, new HostsNavGraphRoute.EditHostRoute(Long.valueOf(hostId), null, null, null, false, null, 62, null), null, null, 6, null);
        return Unit.a;
    }
}
