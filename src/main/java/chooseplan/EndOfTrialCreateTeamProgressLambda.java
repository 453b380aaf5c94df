package chooseplan;

import a1.fb_2;
import a1.we_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import e3.i3_2;

import ru.q_2;

import su.t_2;

import typography.BrandTypography;
import app.theme.TypographyLocal;

import z.a1_2;
import z.p0_2;

final class EndOfTrialCreateTeamProgressLambda implements q_2 {
   public static final EndOfTrialCreateTeamProgressLambda INSTANCE = new EndOfTrialCreateTeamProgressLambda();

   /**
    * Draws a full-width column with a message, spacers, and a 64 dp indicator inside the given
    * paddings.
    */
   public final void content(p0_2 contentPaddings, Composer composer, int changed) {
      t_2.f(contentPaddings, "contentPaddings");
      // Bits 1 and 2 hold the paddings' change state; when the caller left them unknown, compare
      // against the remembered value (4 = changed, 2 = same).
      if ((changed & 6) == 0) {
         int paddingsChanged;
         if (composer.V(contentPaddings)) {
            paddingsChanged = 4;
         } else {
            paddingsChanged = 2;
         }

         changed |= paddingsChanged;
      }

      // If the paddings are unchanged and the composer allows skipping, reuse the previous output
      // instead of rebuilding.
      if ((changed & 19) == 18 && composer.i()) {
         composer.M();
         return;
      }

      if (w_2.R()) {
         w_2.b0(-1799580936, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCreateTeamTrialProgressScreenKt.lambda$-1799580936.<anonymous> (EndOfTrialCreateTeamTrialProgressScreen.kt:118)");
      }

      v1.m_2.a_2 modifier = v1.m_2.a_5;
      v1.m_2 paddedModifier = androidx.compose.foundation.layout.z_2.l(e0_2.f(modifier, 0.0F, 1, null), contentPaddings);
      z.e_2.m_2 verticalArrangement = z.e_2.a.h();
      v1.e_2.a_2 alignment = v1.e_2.a;
      s2.e0_2 measurePolicy = z.m_2.a(verticalArrangement, alignment.k(), composer, 0);
      int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
      i0_2 localMap = composer.s();
      v1.m_2 materializedModifier = v1.k_2.e(composer, paddedModifier);
      androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i;
      ru.a_2 nodeFactory = node.a();
      // The node is only emitted when the composer is attached to an applier.
      if (composer.j() == null) {
         androidx.compose.runtime.h_2.d();
      }

      // Emit the column layout node that holds the progress content
      composer.J();
      // While inserting, a new node is created; otherwise the existing one is reused and updated
      // below.
      if (composer.e()) {
         composer.q(nodeFactory);
      } else {
         composer.t();
      }

      Composer updater = q5_2.b(composer);
      q5_2.e(updater, measurePolicy, node.c());
      q5_2.e(updater, localMap, node.e());
      ru.p_2 setCompositeKeyHash = node.b();
      // The hash is written only on insert or when it differs, avoiding redundant node updates.
      if (updater.e() || !t_2.b(updater.E(), compositeKeyHash)) {
         updater.v(compositeKeyHash);
         updater.u(compositeKeyHash, setCompositeKeyHash);
      }

      q5_2.e(updater, materializedModifier, node.d());
      z.p_2 columnScope = z.q_2.a;
      // A 0.2 weight spacer pushes the message down from the top.
      a1_2.a(e0_2.c(modifier, 0.2F), composer, 6);
      String message = z2.h_2.b(R.string.processing_your_request, composer, 6);
      i3_2 messageStyle = ((BrandTypography) composer.n(TypographyLocal.getLocalTypography())).getMessageStyle();
      int textAlign = p3.j_2.b.a();
      we_2.j(message, e0_2.h(modifier, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, p3.j_2.h(textAlign), 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 130044);
      a1_2.a(e0_2.i(modifier, q3.h_2.k(40)), composer, 6);
      float strokeWidth = q3.h_2.k(6);
      fb_2.e(e0_2.p(columnScope.c(modifier, alignment.g()), q3.h_2.k(64)), 0L, strokeWidth, 0L, 0, 0.0F, composer, 384, 58);
      // Closes the node opened above; it must pair with the J call.
      composer.x();
      if (w_2.R()) {
         w_2.a0();
      }
   }

   @Override
   public Object invoke(Object paddings, Object composer, Object changed) {
      this.content((p0_2)paddings, (Composer)composer, ((Number)changed).intValue());
      return m0_2.a;
   }
}
