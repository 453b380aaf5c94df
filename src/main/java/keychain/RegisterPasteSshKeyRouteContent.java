/*
 * Supplies the body of the paste-key navigation destination. It reads the key and picker flag from
 * the decoded route, derives the panel flag from the navigation suite type, and calls
 * ComposeSshKeyPasteScreen with remembered cancel and result handlers. Each handler writes to the
 * previous back stack entry's SavedStateHandle under a fixed key, then leaves the screen. It pops
 * the back stack when a previous entry exists and dismisses the detail pane otherwise. All fields
 * are fixed when registerPasteSshKeyRoute's route content creates the instance.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class RegisterPasteSshKeyRouteContent implements Function3 {
    /**
     * Called instead of popping when nothing lies below this destination.
     */
    final Function0 dismissDetailPane;
    final NavHostController navController;
    /**
     * Compared with the navigation rail type to decide whether the screen counts as shown in a
     * panel.
     */
    final String navigationSuiteType;
    /**
     * Route decoded from the back stack entry; the source of the private key and the picker flag.
     */
    final KeychainNavGraphRoute.PasteSshKeyRoute route;

    RegisterPasteSshKeyRouteContent(KeychainNavGraphRoute.PasteSshKeyRoute route, String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane) {
        this.route = route;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Marks the paste as cancelled on the previous entry, then goes back or closes the detail pane.
    private static final Unit cancelPaste(NavHostController navController, Function0 dismissDetailPane) {
        // When there is no previous entry, the cancel flag is not stored anywhere.
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_CANCEL", Boolean.TRUE);
            }
        }
        // The previous entry is looked up again, and popping happens only when one exists.
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    // Hands the pasted key to the previous entry, then goes back or closes the detail pane.
    private static final Unit deliverResult(NavHostController navController, Function0 dismissDetailPane, SshPrivateKeyPasteScreen.PastePrivateKeyResultData result) {
        // The result must be non-null; it is stored as given under the result key.
        Intrinsics.checkNotNullParameter(result, "result");
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_KEY", result);
            }
        }
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object suiteType, Object composer, Object changed) {
        // The wrapper's argument is turned into a String with toString, so a null argument throws
        // NullPointerException here.
        Content(suiteType.toString(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1329419754, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshKeyRoute.<anonymous>.<anonymous> (ComposeSshKeyPasteScreen.kt:149)");
        }
        String privateKey = this.route.getPrivateKey();
        // isInPanel is true only when the captured suite type equals the navigation rail type.
        boolean isInPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        boolean isFromPicker = this.route.isFromPicker();
        // The screen fills all the size the wrapper gives it.
        Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        composer.startReplaceGroup(-1633490746);
        // The controller is compared by instance and the dismiss callback by equality; a change in
        // either rebuilds the cancel handler.
        boolean cancelChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        NavHostController cancelNavController = this.navController;
        Function0 cancelDismiss = this.dismissDetailPane;
        Object onBackHolder = composer.rememberedValue();
        if (cancelChanged || onBackHolder == Composer.Companion.getEmpty()) {
            onBackHolder = (Function0) () -> cancelPaste(cancelNavController, cancelDismiss);
            composer.updateRememberedValue(onBackHolder);
        }
        Function0 onBackClick = (Function0) onBackHolder;
        composer.endReplaceGroup();
        // This second group reuses the same key; groups are matched in call order, so the two
        // remembered handlers keep separate slots.
        composer.startReplaceGroup(-1633490746);
        boolean resultChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        NavHostController resultNavController = this.navController;
        Function0 resultDismiss = this.dismissDetailPane;
        Object onResultHolder = composer.rememberedValue();
        if (resultChanged || onResultHolder == Composer.Companion.getEmpty()) {
            onResultHolder = (Function1) result -> deliverResult(resultNavController, resultDismiss, (SshPrivateKeyPasteScreen.PastePrivateKeyResultData) result);
            composer.updateRememberedValue(onResultHolder);
        }
        Function1 onResult = (Function1) onResultHolder;
        composer.endReplaceGroup();
        // 3072 sets both bits of the modifier's slot, so the callee takes it without comparing.
        // Defaults bit 64 requests the default view model, so the null passed is replaced by one
        // from LocalViewModelStoreOwner.
        ComposeSshKeyPasteScreenKt.ComposeSshKeyPasteScreen(privateKey, isInPanel, isFromPicker, modifier, onBackClick, onResult, null, composer, 3072, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
