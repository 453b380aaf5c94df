/*
 * Builds the Scaffold that fills the deactivated-plan screen's surface. It pads the content by 20
 * and keeps it clear of the system bars, then passes the surface colors on as the Scaffold's
 * container and content colors. The Scaffold body is PaddedContentLambda, which receives the
 * Scaffold's inner padding and the Done callback.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.unit.Dp;


final class SurfaceContentLambda implements Function2 {

   /**
    * Reused as the Scaffold background, so the Scaffold matches the surrounding surface.
    */
   final long background;
   final long contentColor;
   /**
    * Only passed through to PaddedContentLambda; nothing here calls it.
    */
   final Function0 onDoneClick;

   SurfaceContentLambda(long background, long contentColor, Function0 onDoneClick) {
      this.background = background;
      this.contentColor = contentColor;
      this.onDoneClick = onDoneClick;
   }

   /**
    * Skips when the caller reports no changes and the composer allows skipping.
    */
   public final void drawContent(Composer composer, int $changed) {
      if (($changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(
               1992181037,
               $changed,
               -1,
               "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.ProSuccessfullyDeactivate" +
                     "dScreenContent.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:100)"
         );
      }
      Modifier scaffoldModifier = FoundationLayoutBridges.padding$default(
            Modifier.Companion,
            20,
            0.0f,
            2,
            null
      );
      // Adds system-bar insets on top of the 20 padding, so content stays clear of the status and
      // navigation bars.
      scaffoldModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(scaffoldModifier);
      // The composable lambda keyed here matches the trace key inside
      // PaddedContentLambda.drawContent.
      Material3Bridges.Scaffold(
            scaffoldModifier,
            null,
            null,
            null,
            null,
            0,
            background,
            contentColor,
            null,
            (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(
                  -208923202,
                  true,
                  new PaddedContentLambda(onDoneClick),
                  composer,
                  54
            ),
            composer,
            805306368,
            318
      );
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.drawContent((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
