package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import a1.we_2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.q5_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.server.auditor.ssh.client.R;

import components.AccentButtonKt;

import h2.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import p3.j_2;

import chooseplan.ProSuccessfullyDeactivatedSingletons;

import t.b1_2;

import theme.AppTheme;

import z.e_2;

/**
 * Scaffold body: a column with a flexible spacer, an illustration box of 140 dp, a title, a second
 * flexible spacer, the Done button and a bottom gap of 40 dp.
 */
final class PaddedContentLambda implements Function3 {

   final Function0 onDoneClick;

   PaddedContentLambda(Function0 onDoneClick) {
      this.onDoneClick = onDoneClick;
   }

   private static final LottieComposition getComposition(LottieCompositionResult composition) {
      return (LottieComposition) composition.getValue();
   }

   public final void drawContent(PaddingValues contentPaddings, Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");

      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= composer.changed(contentPaddings) ? 4 : 2;
      }
      // The mask 19 checks the paddings bit along with the force bit; 18 means the paddings are
      // unchanged and nothing is forced, so the body can be skipped.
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
      // The scaffold's inner paddings are applied on top of filling the full size, so content
      // stays clear of the scaffold's bars and insets.
      Modifier columnModifier = z_2.l(
            e0_2.f(Modifier.Companion, 0.0f, 1, null), contentPaddings
      );
      Function0 callback = onDoneClick;
      e_2.m_2 verticalArrangement = e_2.a.h();
      v1.e_2.a_2 alignment = v1.e_2.a;
      MeasurePolicy columnMeasurePolicy = z.m_2.a(verticalArrangement, alignment.k(), composer, 0);
      // The key hash is written to the node only on insert or when it differs from the remembered
      // value, which avoids redundant applier calls on recomposition.
      int columnKeyHash = Long.hashCode(ComposablesKt.currentCompositeKeyHashCode(composer, 0));
      CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
      Modifier columnMaterialized = v1.k_2.e(composer, columnModifier);
      ComposeUiNode.Companion node = ComposeUiNode.Companion;
      Function0 columnFactory = node.getConstructor();

      // Column node
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
      }
      
      // Reuses the existing node when recomposing and creates one only while inserting. Each
      // startReusableNode must be matched by an endNode; the column closes at the last endNode in
      // this method.
      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(columnFactory);
      } else {
         composer.useNode();
      }
      
      Composer columnUpdater = q5_2.b(composer);
      q5_2.e(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
      q5_2.e(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
      Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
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
      q5_2.e(columnUpdater, columnMaterialized, node.getSetModifier());
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // Two spacers with weight 1 and fill false split the spare height equally, so the title
      // block sits vertically centred between them.
      SpacerKt.Spacer(z.p_2.b(columnScope, Modifier.Companion, 1.0f, false, 2, null), composer, 0);
      v1.e_2 boxAlignment = alignment.e();
      // The box has a fixed height of 140 dp and spans the full width; the confetti then fills
      // this box, not the whole screen.
      Modifier boxModifier = e0_2.i(
            e0_2.h(Modifier.Companion, 0.0f, 1, null), q3.h_2.k(140)
      );
      MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.h_2.i(boxAlignment, false);
      int boxKeyHash = Long.hashCode(ComposablesKt.currentCompositeKeyHashCode(
            composer, 0
      ));
      CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
      Modifier boxMaterialized = v1.k_2.e(composer, boxModifier);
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
      
      Composer boxUpdater = q5_2.b(
            composer
      );
      q5_2.e(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
      q5_2.e(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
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
      q5_2.e(boxUpdater, boxMaterialized, node.getSetModifier());
      BoxScope boxScope = BoxScopeInstance.INSTANCE;
      b1_2.d(
            z2.i_2.b(
                  d_2.k,
                  R.drawable.ic_clouds_with_gradient_checkmark_solid,
                  composer,
                  54
            ),
            null,
            Modifier.Companion,
            null,
            s2.h_2.a.d(),
            0.0f,
            null,
            composer,
            25008,
            104
      );
      // The confetti animation is loaded from the raw resource and sized with matchParentSize, so
      // it overlays the illustration without changing the box's size. The composition value may be
      // absent until loading finishes.
      p9.e_2.b(
            PaddedContentLambda
                  .getComposition(
                        p9.o_2.r(
                              p9.m_2.a_2.a(p9.m_2.a_2.b(R.raw.confetti)),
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
      // Closes the box node; the children that follow belong to the column again.
      composer.endNode();
      SpacerKt.Spacer(e0_2.i(Modifier.Companion, q3.h_2.k(20)), composer, 6);
      String title = StringResources_androidKt.stringResource(R.string.you_have_switched_to_starter_plan, composer, 6);
      TextStyle bodyMedium = AppTheme.INSTANCE.typography(composer, 6).getBodyMedium();
      int textAlign = j_2.b.a();
      we_2.j(
            title, e0_2.h(Modifier.Companion, 0.0f, 1, null), 0L, null, 0L, null, null, null, 0L, null,
            j_2.h(textAlign), 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 130044
      );
      SpacerKt.Spacer(z.p_2.b(columnScope, Modifier.Companion, 1.0f, false, 2, null), composer, 0);
      // The Done button calls the callback from the scaffold chain; its label comes from a shared
      // singleton lambda.
      AccentButtonKt.accentButton(
            callback, e0_2.h(Modifier.Companion, 0.0f, 1, null), false, ProSuccessfullyDeactivatedSingletons.INSTANCE.getLambda2(), composer, 3120, 4
      );
      SpacerKt.Spacer(e0_2.i(Modifier.Companion, q3.h_2.k(40)), composer, 6);
      // Closes the column node opened at the start of the method.
      composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object contentPaddings, Object composer, Object changed) {
      this.drawContent((PaddingValues) contentPaddings, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
