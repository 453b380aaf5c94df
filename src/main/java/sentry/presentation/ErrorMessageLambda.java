/*
 * Draws the fixed hint text for the error-message input as a stateless singleton composable with
 * no parameters. The generic invoke unboxes the change flags and hands them to the typed one.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ErrorMessageLambda implements Function2 {
   public static final ErrorMessageLambda INSTANCE = new ErrorMessageLambda();

   ErrorMessageLambda() {
   }

   public final void invoke(Composer $composer, int $changed) {
      // With no parameters only the low two flag bits count. A masked value of 2 while the
      // composer is skipping means nothing changed, so the call jumps to the group end. For
      // example, $changed 3 masks to 3 and the text is redrawn.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1349109958, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$ChooseSentryTestEventDialogKt.lambda$1349109958.<anonymous> (ChooseSentryTestEventDialog.kt:89)");
         }

         Material3Bridges.Text("Enter error message", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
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
