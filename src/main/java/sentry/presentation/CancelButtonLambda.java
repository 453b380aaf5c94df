/*
 * Draws the "Cancel" label as the content of a button row. It is a stateless singleton that the
 * composable-singletons holder wraps once. The generic invoke casts its untyped arguments and
 * passes them to the typed invoke, which does the drawing.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class CancelButtonLambda implements Function3 {
   public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

   CancelButtonLambda() {
   }

   public final void invoke(RowScope $this$TermiusButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TermiusButton, "$this$TermiusButton");
      // The label is drawn unless the flags masked by 17 equal 16 while the composer allows
      // skipping. For example, $changed 16 with skipping on jumps to the group end, while $changed
      // 17 masks to 17 and always redraws.
      if (($changed & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1880509784, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$ChooseSentryTestEventDialogKt.lambda$-1880509784.<anonymous> (ChooseSentryTestEventDialog.kt:62)");
         }

         Material3Bridges.Text("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
