/*
 * A fragment that shows a full-screen Compose confirmation: an illustration with confetti, a
 * message that the user has switched to the starter plan, and a Done button. Its view model is
 * scoped to this fragment and created lazily through the store, extras and factory providers, all
 * of which share one owner lazy. onCreateView builds a ComposeView that applies the app theme and
 * hands control to ActionsContentLambda, which relays back and Done presses to the view model and
 * finishes the activity on a CloseFlow command. The composition is disposed when the view tree's
 * lifecycle is destroyed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.server.auditor.ssh.client.ui.chooseplan.domain.ProSuccessfullyDeactivatedScreenViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

public final class ProSuccessfullyDeactivatedScreen extends Fragment {

   /**
    * Nothing is created until the first getValue call, which happens during composition.
    */
   private final Lazy viewModel;

   {
      // The owner supplier returns this fragment, so the view model's store, extras and factory
      // all come from the fragment itself.
      final Fragment fragment = ProSuccessfullyDeactivatedScreen.this;
      final Function0 provider = new FragmentProvider(fragment);
      // One owner lazy is shared by the store, extras and factory producers
      final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(provider));
      viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            fragment,
            Reflection.getOrCreateKotlinClass(ProSuccessfullyDeactivatedScreenViewModel.class),
            new ViewModelStoreProvider(owner),
            new CreationExtrasProvider(null, owner),
            new FactoryProvider(fragment, owner)
      );
   }

   /**
    * Finishes the entire hosting activity, not just this fragment. requireActivity throws
    * IllegalStateException if the fragment is not attached.
    */
   private void finishActivity() {
      Activity activity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      activity.finish();
   }

   /**
    * Restartable entry point for the screen content. It is skipped when the caller and the
    * instance check both show that onDoneClick is unchanged.
    */
   private final void content(Function0 onDoneClick, Composer composer, int $changed) {
      Composer $composer = composer.startRestartGroup(372804434);
      
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= $composer.changedInstance(onDoneClick) ? 4 : 2;
      }
      if (($dirty & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                  372804434, $dirty, -1,
                  "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.ProSuccessfullyDeactivatedScreenContent (ProSuccessfullyDeactivatedScreen.kt:90)"
            );
         }
         // The surface background comes from AppTheme, while the content color is derived from the
         // MaterialTheme background, so the two colors come from different theme sources.
         long background = AppTheme.INSTANCE.getColors($composer, 6).getBackground();
         long contentColor = Material3Bridges.contentColorFor(
               Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)),
               $composer, 0
         );
         // The surface fills the screen, and its children, built by SurfaceContentLambda, receive
         // the same two colors.
         Material3Bridges.Surface(
               bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null),
               null,
               background,
               contentColor,
               0.0F,
               0.0F,
               null,
               (Function2) ComposableLambdaKt.rememberComposableLambda(
                     1992181037,
                     true,
                     new SurfaceContentLambda(background, contentColor, onDoneClick),
                     $composer,
                     54
               ),
               $composer,
               12582918,
               114
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // When a restart scope exists, Compose can later rerun content on its own with the same
      // callback and flags through renderContent.
      ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope((updatedComposer, force) ->
                     renderContent(this, onDoneClick, $changed, updatedComposer, force)
         );
      }
   }

   /**
    * Re-entry point for recomposition. It passes the stored flags through updateChangedFlags with
    * the lowest bit set.
    */
   private static final Unit renderContent(
         ProSuccessfullyDeactivatedScreen screen,
         Function0 onDoneClick,
         int changed,
         Composer composer,
         int force
   ) {
      screen.content(onDoneClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Static accessors like this one let the lambda classes in this package reach the private
    * members of this fragment.
    */
   public static final void access$ProSuccessfullyDeactivatedScreenContent(ProSuccessfullyDeactivatedScreen $this, Function0 onDoneClick, Composer composer, int $changed) {
      $this.content(onDoneClick, composer, $changed);
   }

   /**
    * Called when a CloseFlow command arrives, and ends up finishing the activity.
    */
   public static final void access$closeFlow(ProSuccessfullyDeactivatedScreen $this) {
      $this.finishActivity();
   }

   public static final ProSuccessfullyDeactivatedScreenViewModel access$getViewModel(ProSuccessfullyDeactivatedScreen $this) {
      return $this.resolveViewModel();
   }

   /**
    * Getting the value may create the view model through the providers set up in the initializer.
    */
   private final ProSuccessfullyDeactivatedScreenViewModel resolveViewModel() {
      return (ProSuccessfullyDeactivatedScreenViewModel) viewModel.getValue();
   }

   /**
    * The view is built in code rather than inflated, so the container and saved state are not
    * used.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");

      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      ComposeView composeView = new ComposeView(context, null, 0);
      // Ties disposal of the composition to the lifecycle of the view tree, which is the
      // fragment's view lifecycle rather than the fragment instance.
      composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
      composeView.setContent(
            (Function2) ComposableLambdaKt.composableLambdaInstance(
                  -915136711,
                  true,
                  new Function2() {

                     // Root composable. It skips when nothing changed, and otherwise wraps
                     // ActionsContentLambda in AppTheme.
                     public final void invoke(Composer composer, int $changed) {
                        if (($changed & 3) == 2 && composer.getSkipping()) {
                           composer.skipToGroupEnd();
                        } else {
                           if (ComposerKt.isTraceInProgress()) {
                              ComposerKt.traceEventStart(
                                    -915136711, $changed, -1,
                                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:64)"
                              );
                           }
                           // The key used here matches the trace key inside
                           // ActionsContentLambda.drawActions.
                           AppThemeKt.AppTheme(
                                 false,
                                 (Function2) ComposableLambdaKt.rememberComposableLambda(
                                       -1794967243,
                                       true,
                                       new ActionsContentLambda(ProSuccessfullyDeactivatedScreen.this),
                                       composer,
                                       54
                                 ),
                                 composer,
                                 48,
                                 1
                           );
                           if (ComposerKt.isTraceInProgress()) {
                              ComposerKt.traceEventEnd();
                           }
                        }
                     }

                     // Unboxes the arguments and delegates to the typed invoke method.
                     @Override
                     public Object invoke(Object composer, Object changed) {
                        this.invoke((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                     }
                  }
            )
      );
      return composeView;
   }
}
