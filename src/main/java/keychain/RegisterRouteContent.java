/*
 * Renders the exporter destination's content inside the tablet panel wrapper, holding the values
 * captured at registration. It decides panel mode from the navigation suite type, remembers the
 * back and finish callbacks, and calls ComposeSshKeyExporterScreen with no view model, so the
 * screen resolves its own. Back pops the stack when there is a previous entry and otherwise
 * dismisses the detail pane; finish always dismisses the pane.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class RegisterRouteContent implements Function3 {
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;
    final NavHostController navController;
    final String navigationSuiteType;
    final KeychainNavGraphRoute.KeyHostExporterRoute route;

    /**
     * Arguments arrive in a different order from the field declarations: callback becomes
     * dismissDetailPane and callback2 becomes onDataChanged.
     */
    RegisterRouteContent(String str, KeychainNavGraphRoute.KeyHostExporterRoute keyHostExporterRoute, NavHostController navController, Function0 callback, Function0 callback2) {
        this.navigationSuiteType = str;
        this.route = keyHostExporterRoute;
        this.navController = navController;
        this.dismissDetailPane = callback;
        this.onDataChanged = callback2;
    }

    // Goes back when there is a previous entry, otherwise closes the detail pane.
    private static final Unit navigateBack(NavHostController navController2, Function0 onDismiss) {
        if (navController2.getPreviousBackStackEntry() != null) {
            navController2.popBackStack();
        } else {
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the pane whatever the back stack holds, unlike navigateBack.
     */
    private static final Unit finishFlow(Function0 dismissDetailPane) {
        dismissDetailPane.invoke();
        return Unit.INSTANCE;
    }

    public final void invoke(String it, Composer composer2, int i2) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((i2 & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1605480922, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerKeyHostExporterRoute.<anonymous>.<anonymous> (ComposeSshKeyExporterScreen.kt:145)");
        }
        // Panel mode is on only when the suite type equals the navigation rail value; any other
        // type passes false.
        boolean isTablet = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        // Fills the full available size, both width and height.
        Modifier fillMaxWidth$default = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
        KeychainNavGraphRoute.KeyHostExporterRoute keyHostExporterRoute = this.route;
        composer2.startReplaceGroup(-1633490746);
        // Rebuilt when the nav controller instance or dismissDetailPane changes, so the callback
        // does not keep an earlier controller.
        boolean invalid$iv = composer2.changedInstance(this.navController) | composer2.changed(this.dismissDetailPane);
        NavHostController navController2 = this.navController;
        Function0 onDismiss = this.dismissDetailPane;
        Object it$iv = composer2.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = (Function0) () -> navigateBack(navController2, onDismiss);
            composer2.updateRememberedValue(it$iv);
        }
        Function0 onBackClick = (Function0) it$iv;
        composer2.endReplaceGroup();
        Function0 onDataChanged = this.onDataChanged;
        composer2.startReplaceGroup(5004770);
        boolean invalid$iv2 = composer2.changed(this.dismissDetailPane);
        Function0 onDismiss2 = this.dismissDetailPane;
        Object it$iv2 = composer2.rememberedValue();
        if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
            it$iv2 = (Function0) () -> finishFlow(onDismiss2);
            composer2.updateRememberedValue(it$iv2);
        }
        Function0 onFinishFlow = (Function0) it$iv2;
        composer2.endReplaceGroup();
        // 384 marks the modifier slot as static (3 shifted left by 7). $default 64 leaves the
        // model unset, so the screen looks it up from the current ViewModelStoreOwner.
        ComposeSshKeyExporterScreenKt.ComposeSshKeyExporterScreen(keyHostExporterRoute, isTablet, fillMaxWidth$default, onBackClick, onDataChanged, onFinishFlow, null, composer2, 384, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The wrapper's first argument is converted with toString before use.
        invoke(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
