/*
 * Builds the key generator screen for one GenerateSshKeyRoute inside the tablet panel wrapper.
 * content reads the funnel id, vault key id and picker flag from the route, and derives isInPanel
 * from the navigation suite type. It remembers two navigation callbacks keyed on the
 * NavController. Back pops the back stack when an earlier entry exists and otherwise calls
 * dismissDetailPane. Editing navigates to the EditSshKeyRoute while popping the current
 * destination inclusively, so back from the editor skips the generator.
 */
package keychain;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class GenerateSshKeyRouteContent implements Function3 {
    final KeychainNavGraphRoute.GenerateSshKeyRoute route;
    final String navigationSuiteType;
    final NavController navController;
    final Function0 dismissDetailPane;
    final Function0 onDataChanged;

    GenerateSshKeyRouteContent(KeychainNavGraphRoute.GenerateSshKeyRoute generateSshKeyRoute, String navigationSuiteType, NavController navController, Function0 dismissDetailPane, Function0 onDataChanged) {
        this.route = generateSshKeyRoute;
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
        this.onDataChanged = onDataChanged;
    }

    /**
     * When an earlier back stack entry exists, the generator entry is popped; when there is none,
     * the callback runs instead and nothing is popped.
     */
    private static final Unit popBackOrCallback(NavController navController, Function0 callback) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigates to the editor route with options built against the same NavController, so they see
     * the generator as the current destination.
     */
    private static final Unit navigateToEditKey(NavController navController, KeychainNavGraphRoute.EditSshKeyRoute editSshKeyRoute) {
        Intrinsics.checkNotNullParameter(editSshKeyRoute, "route");
        navController.navigate(editSshKeyRoute, optionsBuilder -> navigateAndPopCurrent(navController, optionsBuilder));
        return Unit.INSTANCE;
    }

    // Removes the generator screen from the back stack while navigating to the editor
    private static final Unit navigateAndPopCurrent(NavController navController, NavOptionsBuilder navOptionsBuilder) {
        Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) {
            return Unit.INSTANCE;
        }
        // popUpTo by destination id with inclusive set removes the generator entry itself, not
        // just the entries above it. When the current destination is null, no popUpTo is set and
        // the editor is simply pushed.
        int id = currentDestination.getId();
        navOptionsBuilder.popUpTo(id, popUpToBuilder -> popUpToInclusive(popUpToBuilder));
        return Unit.INSTANCE;
    }

    private static final Unit popUpToInclusive(PopUpToBuilder popUpToBuilder) {
        Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
        popUpToBuilder.setInclusive(true);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The wrapper passes the suite type as its String.
        content(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(String suiteType, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(suiteType, "it");
        // suiteType is not compared; 17 = 16 + 1, so the lambda skips when bit 4 is set, bit 0 is
        // clear and the composer allows skipping.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-272616314, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateSshKeyRoute.<anonymous>.<anonymous> (ComposeSshKeyGeneratorScreen.kt:184)");
        }
        String funnelId = this.route.getFunnelId();
        VaultKeyId vaultKeyId = this.route.getVaultKeyId();
        boolean isFromPicker = this.route.isFromPicker();
        // isInPanel is true only when the navigation suite type equals the navigation rail type.
        boolean isInPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
        Modifier screenModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
        composer.startReplaceGroup(-1633490746);
        // The back lambda captures both the NavController and dismissDetailPane, so it is rebuilt
        // when either changes; otherwise the remembered one is reused.
        boolean zChangedInstance = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final NavController navController = this.navController;
        final Function0 callback = this.dismissDetailPane;
        Object objRememberedValue = composer.rememberedValue();
        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = (Function0<Unit>) () -> popBackOrCallback(navController, callback);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 onBackClick = (Function0) objRememberedValue;
        composer.endReplaceGroup();
        Function0 dataChangedCallback = this.onDataChanged;
        composer.startReplaceGroup(5004770);
        // The edit-navigation lambda captures only the NavController, so it is keyed on that
        // instance alone.
        boolean zChangedInstance2 = composer.changedInstance(this.navController);
        final NavController navController2 = this.navController;
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = (Function1<KeychainNavGraphRoute.EditSshKeyRoute, Unit>) editRoute -> navigateToEditKey(navController2, editRoute);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function1 onNavigateToKeyEdit = (Function1) objRememberedValue2;
        composer.endReplaceGroup();
        // 24576 marks the modifier as static. defaults 256 sets bit 8, so the null viewModel
        // argument is replaced by one resolved from the ViewModelStoreOwner.
        ComposeSshKeyGeneratorScreenKt.ComposeSshKeyGeneratorScreen(funnelId, vaultKeyId, isFromPicker, isInPanel, screenModifier, onBackClick, dataChangedCallback, onNavigateToKeyEdit, null, composer, 24576, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
