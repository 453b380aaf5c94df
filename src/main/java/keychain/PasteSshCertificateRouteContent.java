/*
 * Renders the paste-certificate destination for one back-stack entry. It reads the certificate and
 * picker flag from the typed route, and decides panel mode by whether the navigation suite is the
 * rail. It then wires back and result callbacks that write into the previous entry's
 * SavedStateHandle before popping. When no previous entry exists, both callbacks call
 * dismissDetailPane instead of popping.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

/**
 * Captures everything the route content needs at registration time, so the lambda itself reads no
 * navigation state until it composes.
 */
final class PasteSshCertificateRouteContent implements Function3 {
    final Function0 dismissDetailPane;
    final NavController navController;
    final String navigationSuiteType;
    /**
     * Decoded once per back-stack entry by toRoute before this object is built.
     */
    final KeychainNavGraphRoute.PasteSshCertificateRoute route;

    PasteSshCertificateRouteContent(KeychainNavGraphRoute.PasteSshCertificateRoute route, String navigationSuiteType, NavController navController, Function0 dismissDetailPane) {
        this.route = route;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Report a cancel to the entry below, then pop it or dismiss the detail pane
    private static final Unit invoke$lambda$3(NavController navController, Function0 dismissDetailPane) {
        // The value is written before popBackStack because after the pop,
        // getPreviousBackStackEntry would refer to a different entry. With no previous entry
        // nothing is written.
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL", Boolean.TRUE);
            }
        }
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    // Hand the pasted certificate to the entry below, then pop it or dismiss the detail pane
    private static final Unit invoke$lambda$4(NavController navController, Function0 dismissDetailPane, CertificatePasteScreen.PasteCertificateResultData result) {
        // Rejects a null result before anything is stored in the previous entry.
        Intrinsics.checkNotNullParameter(result, "result");
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("CERTIFICATE_PASTE_SCREEN_RESULT_KEY", result);
            }
        }
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument is only null-checked. Everything the screen needs comes from the captured
     * route and fields.
     */
    public final void composeRouteContent(String it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 17 = 16 + 1: bit 16 set with bit 1 clear lets the content be skipped when the composer
        // allows it.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(984946054, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshCertificateRoute.<anonymous>.<anonymous> (ComposeSshCertificatePasteScreen.kt:149)");
        }
        String certificate = this.route.getCertificate();
        // Panel mode is true only when the suite type equals the navigation rail; every other
        // suite type gives false.
        boolean isInPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        boolean isFromPicker = this.route.isFromPicker();
        Modifier screenModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        final NavController navController = this.navController;
        final Function0 dismissDetailPane = this.dismissDetailPane;
        composer.startReplaceGroup(-1633490746);
        // Both handlers are remembered keyed on navController by identity and dismissDetailPane by
        // equality. They are rebuilt only when one of these differs, which keeps the screen's own
        // change checks stable.
        boolean backHandlerChanged = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
        Object backHandler = composer.rememberedValue();
        if (backHandlerChanged || backHandler == Composer.Companion.getEmpty()) {
            backHandler = (Function0) () -> invoke$lambda$3(navController, dismissDetailPane);
            composer.updateRememberedValue(backHandler);
        }
        final Function0 onBackClick = (Function0) backHandler;
        composer.endReplaceGroup();
        final NavController navController2 = this.navController;
        final Function0 dismissDetailPane2 = this.dismissDetailPane;
        composer.startReplaceGroup(-1633490746);
        boolean resultHandlerChanged = composer.changedInstance(navController2) | composer.changed(dismissDetailPane2);
        Object resultHandler = composer.rememberedValue();
        if (resultHandlerChanged || resultHandler == Composer.Companion.getEmpty()) {
            resultHandler = new Function1() {
                public final Object invoke(Object obj) {
                    return PasteSshCertificateRouteContent.invoke$lambda$4(navController2, dismissDetailPane2, (CertificatePasteScreen.PasteCertificateResultData) obj);
                }
            };
            composer.updateRememberedValue(resultHandler);
        }
        final Function1 onResult = (Function1) resultHandler;
        composer.endReplaceGroup();
        // 3072 marks the modifier slot as not compared. Default bit 64 makes the screen resolve
        // its view model from LocalViewModelStoreOwner, since null is passed.
        ComposeSshCertificatePasteScreenKt.ComposeSshCertificatePasteScreen(certificate, isInPanel, isFromPicker, screenModifier, onBackClick, onResult, null, composer, 3072, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is turned into its string form; a null there would throw from
        // toString before composition.
        composeRouteContent(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
