/*
 * Shows the local-forwarding destination-host step of the port forwarding wizard as a Compose
 * screen that embeds the PortForwardingLocalDestinationHost fragment, and registers that screen as
 * a navigation destination. registerPortForwardingLocalDestinationHost adds a composable route for
 * DestinationHostForLocalRuleRoute, decodes the wizard data from the back stack entry, and calls
 * ComposePortForwardingLocalDestinationHostScreen with a back callback and a navigate callback
 * tied to the NavHostController. The screen draws a top bar and a Scaffold whose content is the
 * fragment, which is given arguments built from the wizard data. Result events from the view
 * model's fragment actions hide the keyboard and pass their value to the navigate callback, so the
 * next route comes from the view model. Back either pops the stack or closes the detail pane.
 */
package portforwarding;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHost;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalDestinationHostArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalDestinationHostScreenViewModel;

import app.helpers.ComposeExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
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


import ui.compose.components.TabletPanelWrapperKt;

import java.util.List;
import java.util.Map;

/**
 * Static holder for the screen composable, its route registration and the lambdas they use; it
 * keeps no state of its own.
 */
public abstract class ComposePortForwardingLocalDestinationHostScreenKt {
   /**
    * Each $default bit marks an omitted parameter: bit 0 modifier, 3 onDismiss, 4 onEvent, 5
    * viewModel. Omitted ones get a default during the defaults block. Each parameter also owns a
    * 3-bit slot in dirty, starting at bit 1 for modifier. The value 2 in a slot means unchanged
    * and 4 means changed.
    */
   public static final void ComposePortForwardingLocalDestinationHostScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onDismiss, Function1 onEvent, PortForwardingLocalDestinationHostScreenViewModel viewModel, Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(wizardData, "wizardData");
      Composer composer = $composer.startRestartGroup(23812695);
      // Change flags follow the Compose compiler's calling convention
      int dirty = $changed;
      // A defaulted parameter gets its slot filled with the "static" pattern, so it never forces
      // recomposition by itself.
      if (($default & 1) != 0) {
         dirty |= 6;
      } else if (($changed & 6) == 0) {
         dirty |= composer.changed(modifier) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         dirty |= 48;
      } else if (($changed & 48) == 0) {
         dirty |= composer.changed(inPanel) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         dirty |= 384;
      } else if (($changed & 384) == 0) {
         dirty |= composer.changedInstance(wizardData) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         dirty |= composer.changedInstance(onEvent) ? 16384 : 8192;
      }

      // viewModel's slot is bits 16 to 18. It is marked changed only when the caller passed one
      // and it is a new instance. A defaulted view model is marked unchanged here, and its bits
      // are cleared again once it is resolved.
      if ((196608 & $changed) == 0) {
         if (($default & 32) == 0 && composer.changedInstance(viewModel)) {
            dirty |= 131072;
         } else {
            dirty |= 65536;
         }
      }

      // 74898 is the sum of the "unchanged" values set above for the six slots
      // (2+16+128+1024+8192+65536). The mask adds bit 0. The body is skipped only when every
      // parameter reported unchanged, bit 0 is clear and the composer allows skipping.
      if ((dirty & 74899) != 74898 || !composer.getSkipping()) {
         composer.startDefaults();
         // On a restart call (bit 0 set, see the scope update at the end) with valid defaults, the
         // default expressions are not re-evaluated and the earlier values are kept. -458753 is
         // the complement of 0x70000, so it clears the viewModel slot.
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($default & 32) != 0) {
               dirty &= -458753;
            }
         } else {
            if (($default & 1) != 0) {
               modifier = Modifier.Companion;
            }

            if (($default & 8) != 0) {
               // The default callbacks are remembered so they keep the same identity across
               // recompositions. Otherwise a new instance each pass would look like a changed
               // onEvent and rebuild the remembered action handler below.
               composer.startReplaceGroup(1849434622);
               Object rememberedDismiss = composer.rememberedValue();
               if (rememberedDismiss == Composer.Companion.getEmpty()) {
                  rememberedDismiss = (Function0)ComposePortForwardingLocalDestinationHostScreenKt::emptyAction$lambda$0;
                  composer.updateRememberedValue(rememberedDismiss);
               }

               onDismiss = (Function0)rememberedDismiss;
               composer.endReplaceGroup();
            }

            if (($default & 16) != 0) {
               composer.startReplaceGroup(1849434622);
               Object rememberedEvent = composer.rememberedValue();
               if (rememberedEvent == Composer.Companion.getEmpty()) {
                  rememberedEvent = (Function1)ComposePortForwardingLocalDestinationHostScreenKt::ignoreValue$lambda$1;
                  composer.updateRememberedValue(rememberedEvent);
               }

               onEvent = (Function1)rememberedEvent;
               composer.endReplaceGroup();
            }

            if (($default & 32) != 0) {
               // The view model is resolved against the current LocalViewModelStoreOwner. Without
               // one, composition fails with an IllegalStateException instead of creating an
               // unscoped instance.
               ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               CreationExtras extras;
               // Owners that supply default creation extras have them forwarded to the factory;
               // any other owner gets empty extras.
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
               } else {
                  extras = CreationExtras.Empty.INSTANCE;
               }

               viewModel = (PortForwardingLocalDestinationHostScreenViewModel)ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingLocalDestinationHostScreenViewModel.class), owner, null, null, extras, composer, 0, 0);
               dirty &= -458753;
            }
         }

         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(23812695, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen (ComposePortForwardingLocalDestinationHostScreen.kt:38)");
         }

         // Both calls run on every non-skipped composition, so the panel flag on the view model
         // follows the latest inPanel argument.
         PortForwardingLocalDestinationHostScreenViewModel.Companion.initialize(viewModel);
         viewModel.setInPanel(inPanel);
         // The controller may be null when no keyboard controller is provided. Both handlers that
         // use it check for null before hiding the keyboard.
         SoftwareKeyboardController keyboardController = composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
         var fragmentActions = viewModel.getFragmentActions();
         composer.startReplaceGroup(-1633490746);
         // 57344 masks onEvent's slot (bits 13 to 15), and the value 16384 means onEvent changed.
         // The handler is rebuilt when either the keyboard controller or onEvent changes;
         // otherwise the stored one is reused.
         boolean invalid = composer.changed(keyboardController) | (57344 & dirty) == 16384;
         Object rememberedHandler = composer.rememberedValue();
         if (invalid || rememberedHandler == Composer.Companion.getEmpty()) {
            Function1 eventTarget = onEvent;
            rememberedHandler = (Function1)event -> ComposePortForwardingLocalDestinationHostScreen$lambda$4$lambda$3(keyboardController, eventTarget, (PortForwardingLocalDestinationHostScreenViewModel.Event)event);
            composer.updateRememberedValue(rememberedHandler);
         }

         composer.endReplaceGroup();
         Function1 actionHandler = (Function1)rememberedHandler;
         // Fragment actions from the view model are handed to collectAsEffect together with the
         // handler. Each Event then reaches the handler defined at the bottom of the class.
         ComposeExtensionsKt.collectAsEffect(fragmentActions, null, actionHandler, composer, 0, 1);
         Function0 dismissAction = onDismiss;
         // The top bar is a remembered composable lambda that captures inPanel, the keyboard
         // controller and the dismiss action. It runs in its own composer scope with its own
         // change flags.
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(2048113691, true, new Function2() {
            public final void invoke(Composer topBarComposer, int topBarChanged) {
               // A low-bit pattern of 2 means nothing the lambda depends on changed, so it is
               // skipped when the composer permits.
               if ((topBarChanged & 3) == 2 && topBarComposer.getSkipping()) {
                  topBarComposer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(2048113691, topBarChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:55)");
                  }

                  String title = StringResources_androidKt.stringResource(R.string.local_forwarding_title, topBarComposer, 6);
                  boolean panel = inPanel;
                  topBarComposer.startReplaceGroup(-1633490746);
                  // The back handler is rebuilt only when the keyboard controller or the dismiss
                  // action changes.
                  boolean invalidBack = topBarComposer.changed(keyboardController) | topBarComposer.changed(dismissAction);
                  Object rememberedBack = topBarComposer.rememberedValue();
                  if (invalidBack || rememberedBack == Composer.Companion.getEmpty()) {
                     // The keyboard is hidden first so it does not stay open over whatever the
                     // dismiss action shows next.
                     rememberedBack = (Function0)() -> {
                        if (keyboardController != null) {
                           keyboardController.hide();
                        }

                        dismissAction.invoke();
                        return Unit.INSTANCE;
                     };
                     topBarComposer.updateRememberedValue(rememberedBack);
                  }

                  Function0 onBack = (Function0)rememberedBack;
                  topBarComposer.endReplaceGroup();
                  PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, panel, title, onBack, topBarComposer, 0, 1);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }

               }
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer)o, ((Number)o1).intValue());
               return Unit.INSTANCE;
            }
         }, composer, 54);
         Modifier screenModifier = modifier;
         // The caller's modifier is passed to Scaffold, and its change bits (dirty & 14) are
         // forwarded unchanged. The content lambda receives the inner paddings that Scaffold
         // computes around the top bar.
         bridges.Material3Bridges.Scaffold(modifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(890796710, true, new Function3() {
            public final void invoke(PaddingValues innerPaddings, Composer contentComposer, int contentChanged) {
               Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
               int contentDirty = contentChanged;
               // Only the innerPaddings slot is tracked. With 18 under the mask 19, unchanged
               // paddings let the content skip.
               if ((contentChanged & 6) == 0) {
                  contentDirty |= contentComposer.changed(innerPaddings) ? 4 : 2;
               }

               if ((contentDirty & 19) != 18 || !contentComposer.getSkipping()) {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(890796710, contentDirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalDestinationHostScreen.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:65)");
                  }

                  // The fragment arguments are rebuilt from wizardData on every non-skipped run of
                  // the content. toBundle is checked for non-null so a null Bundle fails here
                  // rather than inside AndroidFragment.
                  Bundle arguments = (new PortForwardingLocalDestinationHostArgs.Builder(wizardData)).build().toBundle();
                  Intrinsics.checkNotNullExpressionValue(arguments, "toBundle(...)");
                  // The fragment fills the area left after applying Scaffold's inner paddings to
                  // the caller's modifier, so it sits below the top bar.
                  Modifier fragmentModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(PaddingKt.padding(screenModifier, innerPaddings), 1.0F);
                  contentComposer.startReplaceableGroup(1765406104);
                  // AndroidFragment hosts the fragment class inside composition.
                  // rememberFragmentState keeps its state tied to this composition position, and
                  // the trailing update lambda does nothing.
                  AndroidFragmentKt.AndroidFragment(PortForwardingLocalDestinationHost.class, fragmentModifier, FragmentStateKt.rememberFragmentState(contentComposer, 0), arguments, fragment -> Unit.INSTANCE, contentComposer, 0, 0);
                  contentComposer.endReplaceableGroup();
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }

               } else {
                  contentComposer.skipToGroupEnd();
               }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               invoke((PaddingValues)o, (Composer)o1, ((Number)o2).intValue());
               return Unit.INSTANCE;
            }
         }, composer, 54), composer, (dirty & 14) | 805306416, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope means this call can be recomposed on its own. It re-invokes the function
      // with the current parameter values and sets bit 0 in $changed, which takes the restart path
      // in the defaults block.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         Modifier restartModifier = modifier;
         Function0 restartOnDismiss = onDismiss;
         Function1 restartOnEvent = onEvent;
         PortForwardingLocalDestinationHostScreenViewModel restartViewModel = viewModel;
         scope.updateScope((restartComposer, force) -> {
            ComposePortForwardingLocalDestinationHostScreen(restartModifier, inPanel, wizardData, restartOnDismiss, restartOnEvent, restartViewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Registers the DestinationHostForLocalRuleRoute destination on the graph. navigationSuiteType
    * decides whether the screen is shown as a panel. dismissDetailPane is the fallback when there
    * is nothing to pop.
    */
   public static final void registerPortForwardingLocalDestinationHost(NavGraphBuilder $this$registerPortForwardingLocalDestinationHost, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
      Intrinsics.checkNotNullParameter($this$registerPortForwardingLocalDestinationHost, "$this$registerPortForwardingLocalDestinationHost");
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
      Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
      // The type map registers PortForwardingWizardData's nav type, so the route can carry the
      // wizard data as an argument and toRoute can decode it again.
      Map typeMap = MapsKt.mapOf(PortForwardingWizardData.Companion.navTypeMapEntry());
      // Forward and pop navigation use the same ScreenTransitions: both enter lambdas return its
      // enter transition and both exit lambdas return its exit transition.
      Function1 enterTransition = (Function1)scope -> registerPortForwardingLocalDestinationHost$lambda$14((AnimatedContentTransitionScope)scope);
      Function1 exitTransition = (Function1)scope -> registerPortForwardingLocalDestinationHost$lambda$16((AnimatedContentTransitionScope)scope);
      Function1 popEnterTransition = (Function1)scope -> registerPortForwardingLocalDestinationHost$lambda$17((AnimatedContentTransitionScope)scope);
      Function1 popExitTransition = (Function1)scope -> registerPortForwardingLocalDestinationHost$lambda$18((AnimatedContentTransitionScope)scope);
      ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1757764124, true, new Function4() {
         public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
            Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1757764124, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLocalDestinationHost.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:92)");
            }

            // The typed route is decoded from the back stack entry's arguments, using the type map
            // registered with the destination.
            PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute route = (PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute)NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute.class));
            String suiteType = navigationSuiteType;
            // The screen is wrapped by tabletPanelWrapper with the suite type. The String the
            // wrapper passes to the inner lambda is not used.
            TabletPanelWrapperKt.tabletPanelWrapper(suiteType, (Function3) ComposableLambdaKt.rememberComposableLambda(-1578677151, true, new Function3() {
               public final void invoke(String it, Composer panelComposer, int panelChanged) {
                  // 17 masks bit 0 and the bits of the ignored String slot. The value 16 lets the
                  // wrapper's content skip when nothing changed.
                  if ((panelChanged & 17) != 16 || !panelComposer.getSkipping()) {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1578677151, panelChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLocalDestinationHost.<anonymous>.<anonymous> (ComposePortForwardingLocalDestinationHostScreen.kt:94)");
                     }

                     // inPanel is true only when the suite type equals the navigation rail value,
                     // for example a wide layout using a rail. Any other suite type shows the
                     // screen as a normal page.
                     boolean inPanel = bridges.AdaptiveNavigationSuiteBridges.equals(suiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
                     Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                     PortForwardingWizardData wizardData = route.getWizardData();
                     panelComposer.startReplaceGroup(-1633490746);
                     // The back handler is rebuilt when the controller instance or the dismiss
                     // callback changes, so it never calls stale ones.
                     boolean invalidBack = panelComposer.changedInstance(navController) | panelComposer.changed(dismissDetailPane);
                     Object rememberedBack = panelComposer.rememberedValue();
                     if (invalidBack || rememberedBack == Composer.Companion.getEmpty()) {
                        // Pops the back stack when possible, otherwise closes the detail pane
                        rememberedBack = (Function0)() -> {
                           if (navController.getPreviousBackStackEntry() != null) {
                              navController.popBackStack();
                           } else {
                              dismissDetailPane.invoke();
                           }

                           return Unit.INSTANCE;
                        };
                        panelComposer.updateRememberedValue(rememberedBack);
                     }

                     Function0 onBack = (Function0)rememberedBack;
                     panelComposer.endReplaceGroup();
                     panelComposer.startReplaceGroup(5004770);
                     // The navigate handler depends only on the controller. It receives the Result
                     // value from the screen's event handler and navigates to it with no options
                     // or extras.
                     boolean invalidNavigate = panelComposer.changedInstance(navController);
                     Object rememberedNavigate = panelComposer.rememberedValue();
                     if (invalidNavigate || rememberedNavigate == Composer.Companion.getEmpty()) {
                        rememberedNavigate = (Function1)destination -> {
                           Intrinsics.checkNotNullParameter(destination, "it");
                           navController.navigate(destination, (NavOptions)null, (Navigator.Extras)null);
                           return Unit.INSTANCE;
                        };
                        panelComposer.updateRememberedValue(rememberedNavigate);
                     }

                     Function1 onNavigate = (Function1)rememberedNavigate;
                     panelComposer.endReplaceGroup();
                     // $default 32 leaves only viewModel unspecified, so the screen obtains it
                     // through LocalViewModelStoreOwner; the null passed here is not used.
                     // onNavigate is passed as onEvent, which links screen results to navigation.
                     ComposePortForwardingLocalDestinationHostScreen(modifier, inPanel, wizardData, onBack, onNavigate, null, panelComposer, 6, 32);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }

                  } else {
                     panelComposer.skipToGroupEnd();
                  }
               }

               @Override
               public Object invoke(Object o, Object o1, Object o2) {
                  // The wrapper's argument is turned into a String with toString, so a null
                  // argument would throw here.
                  invoke(o.toString(), (Composer)o1, ((Number)o2).intValue());
                  return Unit.INSTANCE;
               }
            }, composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

         }

         @Override
         public Object invoke(Object o, Object o1, Object o2, Object o3) {
            invoke((AnimatedContentScope)o, (NavBackStackEntry)o1, (Composer)o2, ((Number)o3).intValue());
            return Unit.INSTANCE;
         }
      });
      List deepLinks = CollectionsKt.emptyList();
      // No deep links are registered, so this destination is reached only by in-app navigation
      // with the typed route.
      NavGraphBuilderKt.composable($this$registerPortForwardingLocalDestinationHost, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function4) content);
   }

   /**
    * Default onDismiss, used when the caller omits it: closing the screen then does nothing beyond
    * hiding the keyboard.
    */
   private static final Unit emptyAction$lambda$0() {
      return Unit.INSTANCE;
   }

   /**
    * Default onEvent, which ignores every result value. The null check means a null value throws
    * rather than being ignored silently.
    */
   private static final Unit ignoreValue$lambda$1(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   private static final EnterTransition registerPortForwardingLocalDestinationHost$lambda$14(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getEnterTransition();
   }

   private static final ExitTransition registerPortForwardingLocalDestinationHost$lambda$16(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getExitTransition();
   }

   private static final EnterTransition registerPortForwardingLocalDestinationHost$lambda$17(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getEnterTransition();
   }

   private static final ExitTransition registerPortForwardingLocalDestinationHost$lambda$18(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getExitTransition();
   }

   /**
    * Handles every fragment action. Only Event.Result is accepted; any other Event subtype throws
    * NoWhenBranchMatchedException. For a Result the keyboard is hidden if a controller exists, and
    * then its value is passed to onEvent, which in the registered route is navController.navigate.
    */
   private static final Unit ComposePortForwardingLocalDestinationHostScreen$lambda$4$lambda$3(SoftwareKeyboardController keyboardController, Function1 onEvent, PortForwardingLocalDestinationHostScreenViewModel.Event it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (!(it instanceof PortForwardingLocalDestinationHostScreenViewModel.Event.Result)) {
         throw new NoWhenBranchMatchedException();
      } else {
         if (keyboardController != null) {
            keyboardController.hide();
         }

         onEvent.invoke(((PortForwardingLocalDestinationHostScreenViewModel.Event.Result)it).getValue());
         return Unit.INSTANCE;
      }
   }
}
