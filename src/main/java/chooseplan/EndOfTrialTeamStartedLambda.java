package chooseplan;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.q_2;

import su.t_2;

import z.y0_2;

final class EndOfTrialTeamStartedLambda implements q_2 {
   public static final EndOfTrialTeamStartedLambda INSTANCE = new EndOfTrialTeamStartedLambda();

   /**
    * Draws the "done" label inside the button scope.
    */
   public final void content(y0_2 buttonScope, Composer composer, int changed) {
      t_2.f(buttonScope, "$this$AccentBrandButton");
      // Skips recomposition only when nothing changed (bit pattern 16) and the composer permits
      // skipping.
      if ((changed & 17) != 16 || !composer.i()) {
         if (w_2.R()) {
            w_2.b0(-890078796, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialTeamTrialStartedScreenKt.lambda$-890078796.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:171)");
         }

         we_2.j(z2.h_2.b(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         if (w_2.R()) {
            w_2.a0();
         }

      } else {
         composer.M();
      }
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      this.content((y0_2)scope, (Composer)composer, ((Number)changed).intValue());
      return m0_2.a;
   }
}
