/*
 * Composes the color-scheme screen for one navigation destination. It derives inPanel from the
 * navigation suite type and reads settingsMode, inGroupEditor and both scheme names from the
 * route. It then calls ColorSchemeManagerScreen with remembered back and result callbacks and
 * leaves the view model to be looked up from the composition. Back navigation either pops the
 * stack or dismisses the detail pane. Results are written into the previous back stack entry's
 * SavedStateHandle for that screen to read.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class ColorSchemeRouteContent implements Function3 {
   /**
    * String form of the suite type. It is compared against the navigation rail value to decide the
    * panel layout.
    */
   final String navigationSuiteType;
   final HostsNavGraphRoute.ColorSchemeManagerRoute route;
   final NavController navController;
   final Function0 dismissDetailPane;

   ColorSchemeRouteContent(String navigationSuiteType, HostsNavGraphRoute.ColorSchemeManagerRoute route, NavController navController, Function0 dismissDetailPane) {
      this.navigationSuiteType = navigationSuiteType;
      this.route = route;
      this.navController = navController;
      this.dismissDetailPane = dismissDetailPane;
   }

   // Pops back when there is a previous entry, otherwise closes the detail pane.
   private static final Unit navigateBack(NavController navController, Function0 dismissDetailPane) {
      // When this destination is the only one on the stack, getPreviousBackStackEntry returns null
      // and dismissDetailPane runs instead of a pop.
      if (navController.getPreviousBackStackEntry() != null) {
         navController.popBackStack();
      } else {
         dismissDetailPane.invoke();
      }

      return Unit.INSTANCE;
   }

   // Hands the chosen font size, color scheme and typeface back to the previous entry.
   private static final Unit deliverResult(NavController navController, HostsNavGraphRoute.ColorSchemeManagerRoute route, Integer fontSize, String colorScheme, TypefaceModel fontName) {
      // With no previous entry, nothing is written and the result is dropped.
      NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
      if (previousEntry != null) {
         SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
         if (savedStateHandle != null) {
            // A null font size is sent as a reset flag, not as a missing key, and the value key is
            // left untouched. Example: null writes FONT_SIZE_RESULT_KEY_IS_RESET as true, while 14
            // writes FONT_SIZE_RESULT_KEY as 14.
            if (fontSize == null) {
               savedStateHandle.set("FONT_SIZE_RESULT_KEY_IS_RESET", Boolean.TRUE);
            } else {
               savedStateHandle.set("FONT_SIZE_RESULT_KEY", fontSize);
            }

            // A null scheme writes nothing, so any value already stored under this key stays as it
            // was.
            if (colorScheme != null) {
               savedStateHandle.set("COLOR_SCHEME_RESULT_KEY", colorScheme);
            }

            // The route's purpose is written on every delivery that reaches a saved state handle,
            // which lets the receiver tell which selection the result answers.
            savedStateHandle.set("COLOR_SCHEME_PURPOSE_KEY", route.getSelectPurpose());
            // The typeface follows the font size rule: null sets the reset flag, and any other
            // value is stored under the typeface key.
            if (fontName == null) {
               savedStateHandle.set("TYPEFACE_RESULT_KEY_IS_RESET", Boolean.TRUE);
            } else {
               savedStateHandle.set("TYPEFACE_RESULT_KEY", fontName);
            }
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // The first argument is unwrapped from NavigationSuiteType to its String form before the typed overload
      // runs.
      this.invoke(p1.toString(), (Composer) p2, ((Number) p3).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(String it, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Skips when the flags report no change and the composer allows skipping.
      if (($changed & 17) == 16 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-2106495569, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerColorSchemeManagerRoute.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:124)");
      }

      Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
      // The screen is treated as being in a panel only when the suite type equals NavigationSuiteType.NavigationRail.
      boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(this.navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
      boolean settingsMode = this.route.isSettingsMode();
      boolean inGroupEditor = this.route.isInGroupEditor();
      String initialColorScheme = this.route.getInitialColorScheme();
      String defaultColorScheme = this.route.getDefaultColorScheme();
      $composer.startReplaceGroup(-1633490746);
      // The back callback is rebuilt only on first composition, for a new NavController instance,
      // or when dismissDetailPane changed.
      boolean invalid = $composer.changedInstance(this.navController) | $composer.changed(this.dismissDetailPane);
      NavController backController = this.navController;
      Function0 dismiss = this.dismissDetailPane;
      Object value = $composer.rememberedValue();
      if (invalid || value == Composer.Companion.getEmpty()) {
         value = (Function0) () -> navigateBack(backController, dismiss);
         $composer.updateRememberedValue(value);
      }

      Function0 onNavigateBack = (Function0) value;
      $composer.endReplaceGroup();
      $composer.startReplaceGroup(-1633490746);
      // The result callback captures navController and route. It is rebuilt when either instance
      // changes, so results always go to the current controller with the current route's purpose.
      boolean resultInvalid = $composer.changedInstance(this.navController) | $composer.changedInstance(this.route);
      NavController resultController = this.navController;
      HostsNavGraphRoute.ColorSchemeManagerRoute currentRoute = this.route;
      Object resultValue = $composer.rememberedValue();
      if (resultInvalid || resultValue == Composer.Companion.getEmpty()) {
         resultValue = (Function3) (fontSize, colorScheme, fontName) -> deliverResult(resultController, currentRoute, (Integer) fontSize, (String) colorScheme, (TypefaceModel) fontName);
         $composer.updateRememberedValue(resultValue);
      }

      Function3 resultCallback = (Function3) resultValue;
      $composer.endReplaceGroup();
      // Passing null for the view model with bit 256 set in the default mask makes
      // ColorSchemeManagerScreen fetch the view model from the current ViewModelStoreOwner.
      ColorSchemeManagerScreenKt.ColorSchemeManagerScreen(modifier, inPanel, settingsMode, inGroupEditor, initialColorScheme, defaultColorScheme, onNavigateBack, resultCallback, null, $composer, 6, 256);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}
