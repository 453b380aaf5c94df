/*
 * Renders the body of the charset manager destination and routes its two outcomes. invoke reads
 * the initial and default charset from the route and derives inPanel from the navigation suite
 * type. It then gives ComposeCharsetManagerScreen two remembered callbacks: one goes back, by
 * popping or by calling dismissDetailPane when nothing is below, and one writes the chosen charset
 * into the previous back stack entry's SavedStateHandle. Because deliverResult targets the
 * previous entry, it has to run while this destination is still on top, before navigateBack pops
 * it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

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

    /**
     * Gives the remembered result lambda a path to the private deliverResult.
     */
    public static Unit deliverResultFromLambda(NavController navController, HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute, String charset) {
        return deliverResult(navController, charsetManagerRoute, charset);
    }

    /**
     * Pops this destination when another entry sits beneath it; when there is no previous entry,
     * the back stack is left alone and the dismissDetailPane callback runs instead.
     */
    private static final Unit navigateBack(NavController navController, Function0 callback) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
            return Unit.INSTANCE;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }

    // Stores the picked charset and the selection purpose on the previous entry's saved state.
    private static final Unit deliverResult(NavController navController, HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute, String charset) {
        SavedStateHandle savedStateHandle;
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        // With no previous entry nothing is written, so a result chosen on a root destination goes
        // nowhere.
        if (previousEntry != null && (savedStateHandle = previousEntry.getSavedStateHandle()) != null) {
            // A null charset still stores the purpose: CHARSET_RESULT_KEY keeps whatever the
            // previous entry already held, while CHARSET_PURPOSE_KEY is refreshed from the route.
            if (charset != null) {
                savedStateHandle.set("CHARSET_RESULT_KEY", charset);
            }
            savedStateHandle.set("CHARSET_PURPOSE_KEY", charsetManagerRoute.getSelectPurpose());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2141568559, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:107)");
        }
        Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        // inPanel is true only when the suite type equals the navigation rail value; the screen
        // uses it to choose the panel background for its top bar.
        boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        String initialCharset = this.route.getInitialCharset();
        String defaultCharset = this.route.getDefaultCharset();
        composer.startReplaceGroup(-1633490746);
        // The bitwise or evaluates both changed checks, so the composer records both current
        // values; the back lambda is replaced only when either one differs, which keeps it stable
        // for the screen's own change checks.
        boolean invalid = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final NavController navController = this.navController;
        final Function0 callback = this.dismissDetailPane;
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new Function0() {
                @Override
                public final Object invoke() {
                    return CharsetManagerRouteContent.navigateBack(navController, callback);
                }
            };
            composer.updateRememberedValue(remembered);
        }
        Function0 onNavigateBack = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        // The result lambda is keyed the same way on navController and the route instance, so a
        // new route object yields a lambda that stores that route's purpose.
        boolean resultInvalid = composer.changedInstance(this.navController) | composer.changedInstance(this.route);
        final NavController resultNavController = this.navController;
        final HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute = this.route;
        Object rememberedResult = composer.rememberedValue();
        if (resultInvalid || rememberedResult == Composer.Companion.getEmpty()) {
            rememberedResult = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return CharsetManagerRouteContent.deliverResultFromLambda(resultNavController, charsetManagerRoute, (String) obj);
                }
            };
            composer.updateRememberedValue(rememberedResult);
        }
        Function1 onResult = (Function1) rememberedResult;
        composer.endReplaceGroup();
        // changed 6 fills the modifier slot so the screen does not compare the modifier again, and
        // defaults 64 leaves viewModel unset so the screen obtains its own from the current store
        // owner.
        ComposeCharsetManagerScreenKt.ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, null, composer, 6, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
