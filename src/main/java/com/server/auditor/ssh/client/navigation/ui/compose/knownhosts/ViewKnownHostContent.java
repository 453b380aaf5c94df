/*
 * Builds the content for the view-known-host destination from values captured at registration. It
 * derives panel mode from the navigation suite type and builds remembered callbacks around the nav
 * controller and the detail-pane dismiss action. It then calls KnownHostInfoViewScreen, letting
 * that screen resolve its own view model. Back navigation pops the stack when possible and
 * otherwise dismisses the pane. The edit request opens the host editor route for the given id.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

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
        // The first argument is turned into a String only for the null check in renderContent; the
        // route id comes from the captured route.
        renderContent(o.toString(), (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The body is skipped when (changed & 0x11) == 16 and the composer allows skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1196013086, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.registerViewKnownHostRoute.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:133)");
        }
        // Panel mode is true only when the suite type equals the navigation rail value. Every
        // other suite type shows the full screen.
        boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
        long knownHostId = this.route.getKnownHostId();
        Function0 dataChanged = this.onDataChanged;
        composer.startReplaceGroup(5004770);
        boolean dismissChanged = composer.changed(this.dismissDetailPane);
        Function0 dismiss = this.dismissDetailPane;
        Object rememberedValue = composer.rememberedValue();
        // onFinishFlow is rebuilt only when dismissDetailPane changes, and it just runs that
        // action.
        if (dismissChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0) () -> invokeAction(dismiss);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onFinishFlow = (Function0) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        // The back handler depends on both the controller instance and the dismiss action, so a
        // change to either rebuilds it.
        boolean navigateBackChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        NavHostController backController = this.navController;
        Function0 backDismiss = this.dismissDetailPane;
        Object rememberedValue2 = composer.rememberedValue();
        if (navigateBackChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function0) () -> navigateBackOrDismiss(backController, backDismiss);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onNavigateBack = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean routeClickChanged = composer.changedInstance(this.navController);
        NavHostController routeController = this.navController;
        Object rememberedValue3 = composer.rememberedValue();
        if (routeClickChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = (Function1) route -> navigateToRoute(routeController, route);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 onRouteClick = (Function1) rememberedValue3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        // The edit callback unboxes the Long id and opens the host editor through the current
        // controller.
        boolean editHostChanged = composer.changedInstance(this.navController);
        NavHostController editController = this.navController;
        Object rememberedValue4 = composer.rememberedValue();
        if (editHostChanged || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = (Function1) id -> navigateToEditHost(editController, (Long) id);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function1 onShowHostEditorRequest = (Function1) rememberedValue4;
        composer.endReplaceGroup();
        // changed = 6 fills the modifier slot so it is not compared. defaults = 256 (0x100) leaves
        // the view model to be resolved from the current ViewModelStoreOwner, which is why null is
        // passed for it.
        KnownHostInfoViewScreenKt.KnownHostInfoViewScreen(modifier, inPanel, knownHostId, dataChanged, onFinishFlow, onNavigateBack, onRouteClick, onShowHostEditorRequest, null, composer, 6, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    // Pops the back stack when there is an entry, otherwise closes the detail pane.
    private static final Unit navigateBackOrDismiss(NavHostController navController, Function0 dismiss) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit navigateToRoute(NavHostController navController, Object route) {
        Intrinsics.checkNotNullParameter(route, "it");
        navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToEditHost(NavHostController navController, long hostId) {
        // The editor route carries the host id, an NsdSearchResultWrapper built from null, false
        // and HOSTS_SCREEN as the creation origin. It is navigated to without options or extras.
        navController.navigate(new HostsNavGraphRoute.EditHostRoute(Long.valueOf(hostId), null, null, new com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResultWrapper(null), false, com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant.HOSTS_SCREEN), null, null);
        return Unit.INSTANCE;
    }
}
