/*
 * Draws the dialog title text as a stateless singleton composable with no parameters. Untyped
 * callers go through the generic invoke, which unboxes the flags and returns Unit.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SendTestEventLambda implements Function2 {
   public static final SendTestEventLambda INSTANCE = new SendTestEventLambda();

   SendTestEventLambda() {
   }

   public final void invoke(Composer $composer, int $changed) {
      // The body is skipped only when the flags masked by 3 equal 2 and the composer is in
      // skipping mode. In that case skipToGroupEnd keeps the title that was drawn before.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1278668807, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$ChooseSentryTestEventDialogKt.lambda$-1278668807.<anonymous> (ChooseSentryTestEventDialog.kt:66)");
         }

         Material3Bridges.Text("Send Sentry test event", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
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
