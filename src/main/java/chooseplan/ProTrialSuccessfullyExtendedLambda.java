/*
 * Provides the text of a button: content writes the done string as a Text in the given RowScope.
 * invoke turns the untyped Function3 call into a content call.
 * ProTrialSuccessfullyExtendedSingletons wraps the stateless INSTANCE as a composable lambda.
 */
package chooseplan;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ProTrialSuccessfullyExtendedLambda implements Function3 {
   public static final ProTrialSuccessfullyExtendedLambda INSTANCE = new ProTrialSuccessfullyExtendedLambda();

   public final void content(RowScope buttonScope, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentBrandButton");
      // The label is emitted unless bit 4 is set, bit 0 is clear and the composer is skipping. So
      // 16 during a skipping pass skips, while 17 or 0 always draw it.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1310932375, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ProTrialSuccessfullyExtendedScreenKt.lambda$-1310932375.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:203)");
         }

         // Apart from the string and composer, every argument passed is zero or null.
         Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * Delegates after casting the arguments and unboxing the flags through Number; returns
    * Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      this.content((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
