package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import kotlin.Unit;

import f1.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

/**
 * Per-entry content for the charset route: builds the back and result callbacks from the
 * navigation controller and shows the screen.
 */
final class CharsetManagerRouteContent implements Function3 {
    final String navigationSuiteType;
    final HostsNavGraphRoute.CharsetManagerRoute route;
    final NavController navController;
    final Function0 dismissDetailPane;

    CharsetManagerRouteContent(String navigationSuiteType, HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute, NavController navController, Function0 callback) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = charsetManagerRoute;
        this.navController = navController;
        this.dismissDetailPane = callback;
    }

    public static Unit deliverResultFromLambda(NavController navController, HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute, String charset) {
        return deliverResult(navController, charsetManagerRoute, charset);
    }

    /**
     * Pops the back stack when there is a previous entry; with none, for example a detail pane
     * opened on its own, the pane is dismissed instead.
     */
    private static final Unit navigateBack(NavController navController, Function0 callback) {
        if (navController.B() != null) {
            navController.T();
            return Unit.a;
        }
        callback.a();
        return Unit.a;
    }

    // Stores the picked charset and the selection purpose on the previous entry's saved state.
    private static final Unit deliverResult(NavController navController, HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute, String charset) {
        SavedStateHandle savedStateHandle;
        NavBackStackEntry previousEntry = navController.B();
        if (previousEntry != null && (savedStateHandle = previousEntry.j()) != null) {
            if (charset != null) {
                savedStateHandle.i("CHARSET_RESULT_KEY", charset);
            }
            savedStateHandle.i("CHARSET_PURPOSE_KEY", charsetManagerRoute.getSelectPurpose());
        }
        return Unit.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The suite type arrives as a wrapped value and is unwrapped to its string form before the
        // typed overload is called.
        invoke(((NavigationSuiteType) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }

    public final void invoke(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 17 masks the "same" bit of the first slot with the force bit, so the body is skipped
        // only when nothing changed.
        if ((changed & 17) == 16 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2141568559, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:107)");
        }
        Modifier modifier = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        // inPanel is true only for the one suite type compared here, which sets the panel colors
        // in the top bar.
        boolean inPanel = NavigationSuiteType.l(this.navigationSuiteType, NavigationSuiteType.b.c());
        String initialCharset = this.route.getInitialCharset();
        String defaultCharset = this.route.getDefaultCharset();
        composer.W(-1633490746);
        // The back callback is rebuilt when the controller or the dismiss callback changes, so it
        // never holds a stale controller.
        boolean invalid = composer.G(this.navController) | composer.V(this.dismissDetailPane);
        final NavController navController = this.navController;
        final Function0 callback = this.dismissDetailPane;
        Object remembered = composer.E();
        if (invalid || remembered == Composer.a.a()) {
            remembered = new Function0() {
                @Override
                public final Object a() {
                    return CharsetManagerRouteContent.navigateBack(navController, callback);
                }
            };
            composer.v(remembered);
        }
        Function0 onNavigateBack = (Function0) remembered;
        composer.Q();
        composer.W(-1633490746);
        // The result callback depends on the route as well, since each route carries its own
        // selection purpose.
        boolean resultInvalid = composer.G(this.navController) | composer.G(this.route);
        final NavController resultNavController = this.navController;
        final HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute = this.route;
        Object rememberedResult = composer.E();
        if (resultInvalid || rememberedResult == Composer.a.a()) {
            rememberedResult = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return CharsetManagerRouteContent.deliverResultFromLambda(resultNavController, charsetManagerRoute, (String) obj);
                }
            };
            composer.v(rememberedResult);
        }
        Function1 onResult = (Function1) rememberedResult;
        composer.Q();
        // Defaults bit 64 leaves viewModel out so the screen obtains it from the current owner;
        // changed 6 marks the modifier as static.
        ComposeCharsetManagerScreenKt.ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, null, composer, 6, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
