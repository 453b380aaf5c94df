/*
 * Builds the color-scheme and font settings screen as a Compose Scaffold and registers it as a
 * navigation destination. registerColorSchemeManagerRoute adds a composable for
 * HostsNavGraphRoute.ColorSchemeManagerRoute that uses the shared screen transitions. Its content
 * decodes the route from the back stack entry and runs ColorSchemeRouteContent inside
 * tabletPanelWrapper, and that content calls ColorSchemeManagerScreen. The screen pushes its
 * inputs into a view model, shows a top bar with title, back and save controls, and embeds
 * ColorSchemeSettingsFragment in the body. When the fragment reports changed font settings, the
 * values go to onResult and then onNavigateBack runs.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import ui.compose.components.TabletPanelWrapperKt;

import charset.ui.ColorSchemeSettingsFragment;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.animation.AnimatedContentScope;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class ColorSchemeManagerScreenKt {
   /**
    * Composable entry point for the screen. The two scheme strings and both callbacks are checked
    * non-null. viewModel may be null only when bit 256 of $default is set; in that case it is
    * fetched from the current ViewModelStoreOwner. Every composition that is not skipped pushes
    * all five layout flags and strings into the view model before drawing, so the view model
    * tracks the latest arguments.
    */
   public static final void ColorSchemeManagerScreen(Modifier modifier, boolean inPanel, boolean settingsMode, boolean inGroupEditor, String initialColorScheme, String defaultColorScheme, Function0 onNavigateBack, Function3 onResult, ColorSchemeManagerScreenViewModel viewModel, Composer $composer, int $changed, int $default) {
      Modifier adaptedModifier;
      // $dirty collects the Compose changed/default flags of every parameter
      int $dirty;
      Intrinsics.checkNotNullParameter(initialColorScheme, "initialColorScheme");
      Intrinsics.checkNotNullParameter(defaultColorScheme, "defaultColorScheme");
      Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
      Intrinsics.checkNotNullParameter(onResult, "onResult");
      // Opens a restart group so this function can be re-run on its own. Both the skip path and
      // the drawing path reach the matching endRestartGroup below.
      Composer composer = $composer.startRestartGroup(-224541325);
      // Bit 1 of $default marks the modifier as omitted. The Modifier.Companion fallback is
      // applied later, inside the defaults block, not here.
      int modifierDefault = $default & 1;
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
         adaptedModifier = modifier;
      } else {
         adaptedModifier = modifier;
         // When the caller has not already settled the modifier's change state, the composer is
         // asked and the answer recorded in $dirty. The same pattern repeats for each parameter
         // below, with changedInstance used for the two callbacks and the view model.
         if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(modifier) ? 4 : 2);
         } else {
            $dirty = $changed;
         }
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composer.changed(inPanel) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= composer.changed(settingsMode) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= composer.changed(inGroupEditor) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= composer.changed(initialColorScheme) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 196608) == 0) {
         $dirty |= composer.changed(defaultColorScheme) ? 131072 : 65536;
      }

      if (($default & 64) != 0) {
         $dirty |= 1572864;
      } else if (($changed & 1572864) == 0) {
         $dirty |= composer.changedInstance(onNavigateBack) ? 1048576 : 524288;
      }

      if (($default & 128) != 0) {
         $dirty |= 12582912;
      } else if (($changed & 12582912) == 0) {
         $dirty |= composer.changedInstance(onResult) ? 8388608 : 4194304;
      }

      if (($changed & 100663296) == 0) {
         // A supplied view model is compared by instance. One that will be defaulted is recorded
         // with the unchanged value, since it is fetched fresh below.
         $dirty |= ($default & 256) == 0 && composer.changedInstance(viewModel) ? 67108864 : 33554432;
      }

      // The body is skipped only when $dirty shows every parameter unchanged and the composer
      // allows skipping. Otherwise defaults are resolved and the whole screen is rebuilt.
      if (($dirty & 38347923) == 38347922 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         // On a recomposition whose defaults are still valid, the earlier defaults stand and no
         // new view model lookup happens. The view model bits in $dirty are cleared the same way
         // as on the lookup path.
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($default & 256) != 0) {
               $dirty &= 0xf1ffffff;
            }
         } else {
            if (modifierDefault != 0) {
               adaptedModifier = Modifier.Companion;
            }

            if (($default & 256) != 0) {
               // A ViewModelStoreOwner must be present in the composition. Without one the screen
               // throws IllegalStateException rather than building a view model of its own.
               ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
               if (viewModelStoreOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               $dirty &= 0xf1ffffff;
               CreationExtras creationExtras;
               // Owners that provide default creation extras pass them to the view model factory;
               // any other owner gets empty extras.
               if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                  creationExtras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
               } else {
                  creationExtras = CreationExtras.Empty.INSTANCE;
               }

               // The view model is scoped to that owner's store, so repeated compositions under
               // the same owner receive the same instance.
               viewModel = (ColorSchemeManagerScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ColorSchemeManagerScreenViewModel.class), viewModelStoreOwner, null, null, creationExtras, composer, 0, 0);
            }
         }

         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-224541325, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen (ComposeColorSchemeManagerScreen.kt:48)");
         }

         // The companion bind call runs before the five setters. All six calls repeat on every
         // composition that is not skipped, so the view model's inputs follow the current
         // arguments.
         ColorSchemeManagerScreenViewModel.Companion.bind(viewModel);
         viewModel.setInPanel(inPanel);
         viewModel.setInitialColorScheme(initialColorScheme);
         viewModel.setDefaultColorScheme(defaultColorScheme);
         viewModel.setSettingsMode(settingsMode);
         viewModel.setInGroupEditor(inGroupEditor);
         ColorSchemeManagerScreenViewModel screenViewModel = viewModel;
         // Top bar content, remembered under a fixed key so one lambda instance serves across
         // recompositions.
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1479687881, true, new Function2() {
            public final void invoke(Composer $composer, int $changed) {
               if (($changed & 3) == 2 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
                  return;
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1479687881, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous> (ComposeColorSchemeManagerScreen.kt:59)");
               }

               TopAppBarDefaults appBarDefaults = TopAppBarDefaults.INSTANCE;
               long containerColor;
               // Inside a panel the bar takes the panel background color, and elsewhere the normal
               // background. Each branch has its own replace group, so flipping inPanel swaps that
               // slot's contents.
               if (inPanel) {
                  $composer.startReplaceGroup(-2132165141);
                  containerColor = AppTheme.INSTANCE.getColors($composer, 6).getPanelBackground();
                  $composer.endReplaceGroup();
               } else {
                  $composer.startReplaceGroup(-2132063957);
                  containerColor = AppTheme.INSTANCE.getColors($composer, 6).getBackground();
                  $composer.endReplaceGroup();
               }

               TopAppBarColors topBarColors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, $composer, 0 << 18, 62);
               // Title, back control and save control are each wrapped in remembered composable
               // lambdas. TitleText picks the title from settingsMode, BackButton runs
               // onNavigateBack, and NavigationIconButton sends the exit action to the view model.
               bridges.Material3Bridges.TopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(-1941166093, true, new TitleText(settingsMode), $composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1269333199, true, new BackButton(onNavigateBack), $composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(1660601896, true, new NavigationIconButton(screenViewModel), $composer, 54), 0.0F, null, topBarColors, null, $composer, 3462, 178);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               invoke((Composer) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }, composer, 54);
         Modifier scaffoldModifier = adaptedModifier;
         // Body content. It receives the Scaffold's inner paddings and fills the remaining space
         // with the settings fragment.
         bridges.Material3Bridges.Scaffold(adaptedModifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(-2055217342, true, new Function3() {
            // Called with the fragment instance that AndroidFragment creates. It registers the
            // listener that turns font-setting changes into a result delivery.
            private Unit attachFragment(Function3 resultCallback, Function0 navigateBack, ColorSchemeSettingsFragment fragment) {
               Intrinsics.checkNotNullParameter(fragment, "fragment");
               fragment.setOnFontSettingsChangedListener((fontSize, colorScheme, typefaceModel) -> deliverResult(resultCallback, navigateBack, fontSize, colorScheme, typefaceModel));
               return Unit.INSTANCE;
            }

            // The result callback runs before back navigation. A receiver that writes into the
            // previous back stack entry therefore does so while this entry is still on top.
            // Example: a listener call with 14, a scheme name and a typeface model calls onResult
            // with those three values, then onNavigateBack.
            private void deliverResult(Function3 resultCallback, Function0 navigateBack, Integer fontSize, String colorScheme, TypefaceModel typefaceModel) {
               resultCallback.invoke(fontSize, colorScheme, typefaceModel);
               navigateBack.invoke();
            }

            public final void invoke(PaddingValues innerPaddings, Composer $composer, int $changed) {
               Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
               // Records whether the paddings changed when the caller left that undetermined.
               if (($changed & 6) == 0) {
                  $changed |= $composer.changed(innerPaddings) ? 4 : 2;
               }

               if (($changed & 19) == 18 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
                  return;
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-2055217342, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous> (ComposeColorSchemeManagerScreen.kt:100)");
               }

               // Padding is applied before fillMaxSize, so the fragment fills only the space
               // inside the Scaffold's insets, below the top bar.
               Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(Modifier.Companion, innerPaddings), 0.0F, 1, null);
               $composer.startReplaceGroup(-1633490746);
               // The update lambda is rebuilt only on first composition or when onResult or
               // onNavigateBack changed. Otherwise the remembered instance keeps the callbacks it
               // captured.
               boolean invalid = $composer.changed(onResult) | $composer.changed(onNavigateBack);
               Function3 resultCallback = onResult;
               Function0 navigateBack = onNavigateBack;
               Object value = $composer.rememberedValue();
               if (invalid || value == Composer.Companion.getEmpty()) {
                  value = (Function1) fragment -> attachFragment(resultCallback, navigateBack, (ColorSchemeSettingsFragment) fragment);
                  $composer.updateRememberedValue(value);
               }

               Function1 onUpdate = (Function1) value;
               $composer.endReplaceGroup();
               $composer.startReplaceableGroup(1765406104);
               // Hosts ColorSchemeSettingsFragment with remembered fragment state and empty
               // arguments. onUpdate receives the fragment so its listener gets attached.
               AndroidFragmentKt.AndroidFragment(ColorSchemeSettingsFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState($composer, 0), Bundle.EMPTY, onUpdate, $composer, 0, 0);
               $composer.endReplaceableGroup();
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
               invoke((PaddingValues) p1, (Composer) p2, ((Number) p3).intValue());
               return Unit.INSTANCE;
            }
         }, composer, 54), composer, $dirty & 0xe | 0x30000030, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      Modifier restartModifier = adaptedModifier;
      // The restart scope is given a lambda that calls this function again with the same arguments
      // and the current viewModel variable, so the screen can recompose without its caller.
      ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         ColorSchemeManagerScreenViewModel restartViewModel = viewModel;
         scopeUpdateScope.updateScope((restartComposer, ignoredChanged) -> restartColorSchemeManagerScreen(restartModifier, inPanel, settingsMode, inGroupEditor, initialColorScheme, defaultColorScheme, onNavigateBack, onResult, restartViewModel, $changed, $default, restartComposer, ignoredChanged));
      }
   }

   /**
    * Restart entry. It ORs 1 into $changed before passing it through updateChangedFlags. At the
    * defaults step that bit lets earlier defaults stand while the composer reports them valid.
    * $default is passed unchanged.
    */
   private static final Unit restartColorSchemeManagerScreen(Modifier modifier, boolean inPanel, boolean settingsMode, boolean inGroupEditor, String initialColorScheme, String defaultColorScheme, Function0 onNavigateBack, Function3 onResult, ColorSchemeManagerScreenViewModel viewModel, int $changed, int $default, Composer $composer, int ignoredChanged) {
      ColorSchemeManagerScreen(modifier, inPanel, settingsMode, inGroupEditor, initialColorScheme, defaultColorScheme, onNavigateBack, onResult, viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Registers the destination for ColorSchemeManagerRoute on the receiver graph builder.
    * navigationSuiteType and dismissDetailPane are captured by the content and handed to
    * ColorSchemeRouteContent. No argument type map or deep links are registered.
    */
   public static final void registerColorSchemeManagerRoute(NavGraphBuilder $this$registerColorSchemeManagerRoute, NavController navController, String navigationSuiteType, Function0 dismissDetailPane) {
      Intrinsics.checkNotNullParameter($this$registerColorSchemeManagerRoute, "$this$registerColorSchemeManagerRoute");
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
      Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
      // All four transition functions read ScreenTransitions.instance. The two enter functions
      // return the same enter transition and the two exit functions the same exit transition.
      Function1 enterTransition = scope -> getEnterTransition((AnimatedContentTransitionScope) scope);
      Function1 exitTransition = scope -> getExitTransition((AnimatedContentTransitionScope) scope);
      Function1 enterTransitionSpec = scope -> getEnterTransitionSpec((AnimatedContentTransitionScope) scope);
      Function1 exitTransitionSpec = scope -> getExitTransitionSpec((AnimatedContentTransitionScope) scope);
      ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-954385174, true, new Function4() {
         public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
            Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-954385174, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerColorSchemeManagerRoute.<anonymous> (ComposeColorSchemeManagerScreen.kt:122)");
            }

            // Decodes the typed route object from the back stack entry. Its flags and scheme names
            // drive the screen.
            HostsNavGraphRoute.ColorSchemeManagerRoute route = (HostsNavGraphRoute.ColorSchemeManagerRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.ColorSchemeManagerRoute.class));
            String suiteType = navigationSuiteType;
            // Passes the suite type and a remembered ColorSchemeRouteContent to
            // tabletPanelWrapper, which receives both.
            TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(-2106495569, true, new ColorSchemeRouteContent(suiteType, route, navController, dismissDetailPane), $composer, 54), $composer, 48);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         @Override
         public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
            return Unit.INSTANCE;
         }
      });
      Map typeMap = MapsKt.emptyMap();
      List deepLinks = CollectionsKt.emptyList();
      // Binding to the Kotlin class of ColorSchemeManagerRoute means that navigating with an
      // instance of that route opens this screen.
      NavGraphBuilderKt.composable($this$registerColorSchemeManagerRoute, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.ColorSchemeManagerRoute.class), typeMap, deepLinks, enterTransition, exitTransition, enterTransitionSpec, exitTransitionSpec, null, (Function4) content);
   }

   private static final EnterTransition getEnterTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getEnterTransition();
   }

   private static final ExitTransition getExitTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getExitTransition();
   }

   /**
    * Returns the same value as getEnterTransition; it fills the second enter position of
    * composable.
    */
   private static final EnterTransition getEnterTransitionSpec(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getEnterTransition();
   }

   /**
    * Returns the same value as getExitTransition; it fills the second exit position of composable.
    */
   private static final ExitTransition getExitTransitionSpec(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getExitTransition();
   }
}
