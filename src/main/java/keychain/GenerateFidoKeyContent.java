/*
 * Supplies the body that tabletPanelWrapper renders for the GenerateFidoKeyRoute destination. It
 * reads funnelId, vaultKeyId and isFromPicker from the decoded route, derives isInPanel from the
 * navigation suite type, and calls ComposeWebAuthnKeyGeneratorScreen. Back navigation pops the
 * stack or dismisses the detail pane. The key-edit callback navigates to the EditSshKeyRoute and
 * removes the current destination from the back stack. Both callbacks are remembered in the
 * composition and rebuilt only when the NavHostController changes, or, for the back callback, when
 * dismissDetailPane changes.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import kotlin.Unit;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;


import androidx.compose.ui.Modifier;

final class GenerateFidoKeyContent implements Function3 {
   /**
    * These values are set once when the destination content is created and are read again on every
    * recomposition of content.
    */
   final KeychainNavGraphRoute.GenerateFidoKeyRoute route;
   final String navigationSuiteType;
   final NavHostController navController;
   final Function0 dismissDetailPane;
   final Function0 onDataChanged;

   GenerateFidoKeyContent(KeychainNavGraphRoute.GenerateFidoKeyRoute route, String navigationSuiteType, NavHostController navController, Function0 dismissDetailPane, Function0 onDataChanged) {
      this.route = route;
      this.navigationSuiteType = navigationSuiteType;
      this.navController = navController;
      this.dismissDetailPane = dismissDetailPane;
      this.onDataChanged = onDataChanged;
   }

   // Pops the back stack, or closes the detail pane when there is nothing to pop back to
   private static final Unit popOrDismiss(NavHostController navController, Function0 dismissDetailPane) {
      if (navController.getPreviousBackStackEntry() != null) {
         navController.popBackStack();
      } else {
         dismissDetailPane.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Popping up to the current destination with inclusive true removes the generator screen, so
    * going back from the editor skips it. When there is no current destination, navigation happens
    * without popUpTo.
    */
   private static final Unit navigateToEditKey(NavHostController navController, KeychainNavGraphRoute.EditSshKeyRoute route) {
      Intrinsics.checkNotNullParameter(route, "route");
      navController.navigate(route, builder -> applyNavigateOptions(navController, builder));
      return Unit.INSTANCE;
   }

   private static final Unit applyNavigateOptions(NavHostController navController, NavOptionsBuilder $this$navigate) {
      Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
      NavDestination currentDestination = navController.getCurrentDestination();
      if (currentDestination != null) {
         $this$navigate.popUpTo(currentDestination.getId(), popUpTo -> applyPopUpTo(popUpTo));
         return Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }

   private static final Unit applyPopUpTo(PopUpToBuilder $this$popUpTo) {
      Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
      $this$popUpTo.setInclusive(true);
      return Unit.INSTANCE;
   }

   public final void content(String it, Composer composer, int flags) {
      Intrinsics.checkNotNullParameter(it, "it");
      if ((flags & 0x11) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(811051480, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateFidoKeyRoute.<anonymous>.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:167)");
      }

      String funnelId = route.getFunnelId();
      VaultKeyId vaultKeyId = route.getVaultKeyId();
      boolean fromPicker = route.isFromPicker();
      // isInPanel is true only when navigationSuiteType equals the navigation rail type.
      boolean isInPanel = bridges.AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
      Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
      composer.startReplaceGroup(-1633490746);
      // The non-short-circuit | makes both comparisons run on every composition, because each one
      // records its value in the composer.
      boolean invalid = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
      NavHostController controller = navController;
      Function0 dismiss = dismissDetailPane;
      Object remembered = composer.rememberedValue();
      if (invalid || remembered == Composer.Companion.getEmpty()) {
         remembered = (Function0) () -> popOrDismiss(controller, dismiss);
         composer.updateRememberedValue(remembered);
      }

      Function0 onBack = (Function0) remembered;
      composer.endReplaceGroup();
      Function0 dataChanged = onDataChanged;
      composer.startReplaceGroup(5004770);
      boolean controllerChanged = composer.changedInstance(navController);
      NavHostController editController = navController;
      Object rememberedEdit = composer.rememberedValue();
      if (controllerChanged || rememberedEdit == Composer.Companion.getEmpty()) {
         rememberedEdit = (Function1) editRoute -> navigateToEditKey(editController, (KeychainNavGraphRoute.EditSshKeyRoute) editRoute);
         composer.updateRememberedValue(rememberedEdit);
      }

      Function1 onNavigateToKeyEdit = (Function1) rememberedEdit;
      composer.endReplaceGroup();
      // 24576 (0x6000) fills the modifier's slot with both bits, so the modifier is not compared.
      // The defaults value 256 (0x100) makes the screen replace the null viewModel with one from
      // LocalViewModelStoreOwner.
      ComposeWebAuthnKeyGeneratorScreenKt.ComposeWebAuthnKeyGeneratorScreen(funnelId, vaultKeyId, fromPicker, isInPanel, modifier, onBack, dataChanged, onNavigateToKeyEdit, null, composer, 24576, 256);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      // The first argument is turned into a String with toString, and content reads it only for
      // its null check.
      content(o.toString(), (Composer) o1, ((Number) o2).intValue());
      return Unit.INSTANCE;
   }
}
