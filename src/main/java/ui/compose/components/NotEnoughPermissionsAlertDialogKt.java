/*
 * Shows an alert dialog with a single accent button; the message and the button label come from
 * NotEnoughPermissionsAlertDialogComposables. Dismissing the dialog and pressing the button both
 * call the caller's onDismissRequest. Each path goes through a wrapper kept in the composition's
 * remember slots, so the callee sees a stable callback. After the body, a restart lambda is
 * registered so Compose can recompose the dialog on its own.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.components.ComposeButtonKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.AndroidAlertDialog_androidKt;

public abstract class NotEnoughPermissionsAlertDialogKt {
   public static final void NotEnoughPermissionsAlertDialog(Function0 onDismissRequest, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
      $composer = $composer.startRestartGroup(877784639);
      // The dismiss callback has the only change slot. It holds 4 when the callback differs by
      // identity from the last pass, 2 when it is the same, or whatever the caller already put
      // there.
      int $dirty = ($changed & 6) == 0 ? $changed | ($composer.changedInstance(onDismissRequest) ? 4 : 2) : $changed;
      // The body is skipped only when the slot reads "same" (low two bits equal 2, force bit
      // clear) and the composer allows skipping.
      if (($dirty & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(877784639, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NotEnoughPermissionsAlertDialog (NotEnoughPermissionsAlertDialog.kt:19)");
         }

         // Caches the dismiss wrapper so AndroidAlertDialog_androidKt gets the same Function0 instance across
         // recompositions while onDismissRequest is unchanged.
         $composer.startReplaceGroup(5004770);
         // The change is read from $dirty instead of calling changed again. A slot value of 4
         // means a new callback arrived, which forces a fresh wrapper.
         boolean dismissChanged = ($dirty & 14) == 4;
         Object remembered = $composer.rememberedValue();
         if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> invokeDismiss(onDismissRequest);
            $composer.updateRememberedValue(remembered);
         }

         Function0 onDismiss = (Function0) remembered;
         $composer.endReplaceGroup();
         bridges.Material3Bridges.AlertDialog(
            onDismiss,
            (Function2) ComposableLambdaKt.rememberComposableLambda(-59439369, true, new Function2() {
               // Adapts the caller's Function0 to the Unit-returning form that the remembered
               // wrapper calls.
               private static final Unit callDismiss(Function0 $onDismissRequest) {
                  $onDismissRequest.invoke();
                  return Unit.INSTANCE;
               }

               // Content of the confirm button. It runs in its own composition scope with its own
               // flags in it, and skips when they report no change.
               public final void invoke(Composer $composer, int it) {
                  if ((it & 3) == 2 && $composer.getSkipping()) {
                     $composer.skipToGroupEnd();
                  } else {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-59439369, it, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NotEnoughPermissionsAlertDialog.<anonymous> (NotEnoughPermissionsAlertDialog.kt:29)");
                     }

                     $composer.startReplaceGroup(5004770);
                     // This scope has no $dirty entry for onDismissRequest, so it asks the
                     // composer directly whether the captured callback changed.
                     boolean dismissChanged = $composer.changed(onDismissRequest);
                     Object remembered = $composer.rememberedValue();
                     if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> callDismiss(onDismissRequest);
                        $composer.updateRememberedValue(remembered);
                     }

                     $composer.endReplaceGroup();
                     // The button receives the remembered wrapper, so pressing it calls
                     // onDismissRequest, the same callback that dismissal uses.
                     ComposeButtonKt.accentButton((Function0) remembered, null, false, NotEnoughPermissionsAlertDialogComposables.INSTANCE.getAccentButtonContent(), $composer, 3072, 6);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }

               }

               @Override
               public Object invoke(Object composer, Object changed) {
                  // Generic Function2 entry: unboxes the change flags and runs the typed body.
                  this.invoke((Composer) composer, ((Number) changed).intValue());
                  return Unit.INSTANCE;
               }
            }, $composer, 54),
            null,
            null,
            null,
            null,
            NotEnoughPermissionsAlertDialogComposables.INSTANCE.getOwnerOnlyMessageContent(),
            null,
            0L,
            0L,
            0L,
            0L,
            0.0F,
            null,
            $composer,
            1572912,
            0,
            16316
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // Recomposes the dialog with the same arguments.
         scope.updateScope((composer, changed) -> restartNotEnoughPermissionsAlertDialog(onDismissRequest, $changed, composer, changed));
      }

   }

   /**
    * Wrapper target for dismissal: it runs onDismissRequest and returns Unit.
    */
   private static final Unit invokeDismiss(Function0 $onDismissRequest) {
      $onDismissRequest.invoke();
      return Unit.INSTANCE;
   }

   /**
    * Restart entry: sets the force bit so the dialog recomposes with the captured callback.
    */
   private static final Unit restartNotEnoughPermissionsAlertDialog(Function0 $onDismissRequest, int $changed, Composer $composer, int it) {
      NotEnoughPermissionsAlertDialog($onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
