/*
 * Shows the test-event chooser dialog with fixed inputs: the account is treated as empty and both
 * callbacks do nothing. Each callback is built on the first composition, stored in the composer
 * and read back on later passes, so the dialog receives the same instances every time. The static
 * bridge and the private helpers supply the callback bodies. The generic invoke unboxes the flags
 * for untyped callers.
 */
package sentry.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import np.SentryTestEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class TestEventDialogLambda implements Function2 {
   public static final TestEventDialogLambda INSTANCE = new TestEventDialogLambda();

   TestEventDialogLambda() {
   }

   /**
    * Called by the remembered item callback. A null item throws from the check in ignoreItem; any
    * other item is discarded.
    */
   public static Unit onItemChangedBridge(SentryTestEvent item) {
      return ignoreItem(item);
   }

   private static final Unit ignoreItem(SentryTestEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   private static final Unit ignoreDismiss() {
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1694760904, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$ChooseSentryTestEventDialogKt.lambda$1694760904.<anonymous> (ChooseSentryTestEventDialog.kt:101)");
         }

         // Always true, so the dialog is told the account is empty.
         boolean isAccountEmpty = true;
         // Remember the no-op callbacks so they keep their identity across recompositions
         $composer.startReplaceGroup(1849434622);
         Object rememberedItemChanged = $composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         // On the first pass rememberedValue returns the Empty marker, so a new callback is built
         // and stored. On later passes the stored callback comes back and nothing new is
         // allocated.
         if (rememberedItemChanged == companion.getEmpty()) {
            rememberedItemChanged = (Function1) item -> onItemChangedBridge((SentryTestEvent) item);
            $composer.updateRememberedValue(rememberedItemChanged);
         }
         Function1 onItemChanged = (Function1) rememberedItemChanged;
         $composer.endReplaceGroup();
         // A second replace group holds the dismiss callback in a slot of its own. Each group
         // keeps one remembered value, which is read back by position on later passes.
         $composer.startReplaceGroup(1849434622);
         Object rememberedDismiss = $composer.rememberedValue();
         if (rememberedDismiss == companion.getEmpty()) {
            rememberedDismiss = (Function0) () -> ignoreDismiss();
            $composer.updateRememberedValue(rememberedDismiss);
         }
         Function0 onDismiss = (Function0) rememberedDismiss;
         $composer.endReplaceGroup();
         // Both callbacks passed here are the remembered instances, so their identity stays the
         // same on every recomposition.
         ChooseSentryTestEventDialogKt.ChooseSentryTestEventDialog(isAccountEmpty, onItemChanged, onDismiss, $composer, 438);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
