/*
 * Lays out the Scaffold body of the deactivated-plan screen. Inside the Scaffold padding, a column
 * stacks the following: a weighted spacer; a 140-high box with a vector illustration and a Lottie
 * confetti animation drawn over it; a 20 spacer; centred text saying the user has switched to the
 * starter plan; a second weighted spacer; a full-width accent button; and a 40 spacer. Both
 * spacers use weight 1, so they split the free height equally, which keeps the illustration and
 * text centred in the space above the button. The column and box are emitted as raw layout nodes:
 * each one is opened, configured and later closed with endNode, and those open and close calls
 * must stay paired.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButtonKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.style.TextAlign;

import chooseplan.ProSuccessfullyDeactivatedSingletons;

import androidx.compose.foundation.ImageKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.Arrangement;

final class PaddedContentLambda implements Function3 {

   /**
    * Callback for the accent button. ProSuccessfullyDeactivatedScreen supplies one that forwards
    * to the view model's onDoneButtonClicked.
    */
   final Function0 onDoneClick;

   PaddedContentLambda(Function0 onDoneClick) {
      this.onDoneClick = onDoneClick;
   }

   /**
    * The result's value is null until the raw confetti resource has been loaded, so the animation
    * receives null on early compositions.
    */
   private static final LottieComposition getComposition(LottieCompositionResult composition) {
      return composition.getValue();
   }

   /**
    * The paddings come from the Scaffold and include the insets it computes, so the column never
    * sits under its bars.
    */
   public final void drawContent(PaddingValues contentPaddings, Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");

      // If the caller did not already report the paddings' state, they are compared with the
      // previous composition: 4 marks them as changed and 2 as unchanged. The body is skipped only
      // when they are unchanged and the composer allows skipping.
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= composer.changed(contentPaddings) ? 4 : 2;
      }
      if (($dirty & 19) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(
               -208923202, $dirty, -1,
               "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.ProSuccessfullyDeactivatedScreenContent.<anonymous>.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:107)"
         );
      }
      // The column fills all available space, minus the Scaffold paddings.
      Modifier columnModifier = PaddingKt.padding(
            FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), contentPaddings
      );
      Function0 callback = onDoneClick;
      Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
      // The column arranges its children from the top, aligned to the start edge.
      MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
      int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
      CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
      Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
      ComposeUiNode.Companion node = ComposeUiNode.Companion;
      Function0 columnFactory = node.getConstructor();

      // Column node
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }
      
      // A new node is created on the first composition; later compositions reuse the existing
      // node.
      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(columnFactory);
      } else {
         composer.useNode();
      }
      
      Composer columnUpdater = composer;
      RuntimeBridges.set(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
      RuntimeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
      Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
      // The key hash is written and applied only on insertion or when it differs from the stored
      // value, which avoids redundant node updates.
      if (
            columnUpdater.getInserting() ||
                  !Intrinsics.areEqual(
                        columnUpdater.rememberedValue(),
                        columnKeyHash
                  )
      ) {
         columnUpdater.updateRememberedValue(
               columnKeyHash
         );
         columnUpdater.apply(
               columnKeyHash, columnSetKeyHash
         );
      }
      RuntimeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // With fill set to true, this spacer takes half of the leftover height, paired with the
      // spacer before the button.
      SpacerKt.Spacer(columnScope.weight(Modifier.Companion, 1.0f, true), composer, 0);
      androidx.compose.ui.Alignment boxAlignment = alignment.getCenter();
      // A fixed 140-high, full-width area that holds both the illustration and the animation.
      Modifier boxModifier = FoundationLayoutBridges.height(
            FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 140
      );
      // Centre alignment places the illustration in the middle of the 140-high box.
      MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
      int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(
            composer, 0
      ));
      CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
      Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
      Function0 boxFactory = node.getConstructor();

      // Box node holding the illustration and the confetti animation
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }
      
      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(boxFactory);
      } else {
         composer.useNode();
      }
      
      Composer boxUpdater = composer;
      RuntimeBridges.set(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
      RuntimeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
      Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
      if (
            boxUpdater.getInserting() ||
                  !Intrinsics.areEqual(
                        boxUpdater.rememberedValue(),
                        boxKeyHash
                  )
      ) {
         boxUpdater.updateRememberedValue(
               boxKeyHash
         );
         boxUpdater.apply(
               boxKeyHash, boxSetKeyHash
         );
      }
      RuntimeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
      BoxScope boxScope = BoxScopeInstance.INSTANCE;
      // A null content description marks the illustration as decorative. ContentScale None draws
      // it at its intrinsic size without scaling.
      ImageKt.Image(
            androidx.compose.ui.res.VectorResources_androidKt.vectorResource(
                  ImageVector.Companion,
                  R.drawable.ic_clouds_with_gradient_checkmark_solid,
                  composer,
                  54
            ),
            null,
            Modifier.Companion,
            null,
            androidx.compose.ui.layout.ContentScale.Companion.getNone(),
            0.0f,
            null,
            composer,
            25008,
            104
      );
      // matchParentSize sizes the confetti to the box after the box has been measured, so the
      // animation never changes the box's 140 height.
      com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(
            PaddedContentLambda
                  .getComposition(
                        com.airbnb.lottie.compose.RememberLottieCompositionKt.rememberLottieComposition(
                              bridges.LottieComposeBridges.RawRes(R.raw.confetti),
                              null,
                              null,
                              null,
                              null,
                              null,
                              composer,
                              6,
                              62
                        )
                  ),
            boxScope.matchParentSize(Modifier.Companion), false, false, null, 0.0f, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, composer, 0, 0, 0, 4194300
      );
      // Closes the box node that was opened above.
      composer.endNode();
      SpacerKt.Spacer(FoundationLayoutBridges.height(Modifier.Companion, 20), composer, 6);
      // The body text is centred across the full width and uses the theme's bodyMedium style.
      String title = StringResources_androidKt.stringResource(R.string.you_have_switched_to_starter_plan, composer, 6);
      TextStyle bodyMedium = AppTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
      int textAlign = bridges.UiTextStyleBridges.getCenter();
      Material3Bridges.Text(
            title, FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0L, null, 0L, null, null, null, 0L, null,
            bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 130044
      );
      // The second weighted spacer pushes the button towards the bottom.
      SpacerKt.Spacer(columnScope.weight(Modifier.Companion, 1.0f, true), composer, 0);
      // The button label comes from a shared composable lambda; pressing the button invokes
      // callback.
      ComposeButtonKt.accentButton(
            callback, FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), false, ProSuccessfullyDeactivatedSingletons.INSTANCE.getLambda(), composer, 3120, 4
      );
      // Bottom margin below the button, inside the Scaffold paddings.
      SpacerKt.Spacer(FoundationLayoutBridges.height(Modifier.Companion, 40), composer, 6);
      // Closes the column node and must pair with the startReusableNode issued for the column.
      composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   /**
    * Unboxes the arguments and delegates to drawContent.
    */
   @Override
   public Object invoke(Object contentPaddings, Object composer, Object changed) {
      this.drawContent((PaddingValues) contentPaddings, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
