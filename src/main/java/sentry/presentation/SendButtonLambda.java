/*
 * Draws the "Send" label inside a button row as a stateless singleton, wrapped once by the
 * composable-singletons holder. Its generic invoke casts the untyped scope, composer and boxed
 * flags, forwards them to the typed invoke, and returns Unit.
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

final class SendButtonLambda implements Function3 {
   public static final SendButtonLambda INSTANCE = new SendButtonLambda();

   SendButtonLambda() {
   }

   public final void invoke(RowScope $this$TermiusButton, Composer $composer, int $changed) {
      // The row scope must not be null even though the label never uses it. A null scope throws
      // here, before anything is drawn.
      Intrinsics.checkNotNullParameter($this$TermiusButton, "$this$TermiusButton");
      if (($changed & 17) != 16 || !$composer.getSkipping()) {
         // Trace events bracket the text only while a trace is running, so the start and end calls
         // come in matching pairs.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1808682730, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$ChooseSentryTestEventDialogKt.lambda$1808682730.<anonymous> (ChooseSentryTestEventDialog.kt:55)");
         }

         Material3Bridges.Text("Send", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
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
